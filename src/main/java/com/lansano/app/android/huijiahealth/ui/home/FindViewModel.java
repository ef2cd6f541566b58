/*
 * Loads a page of Find content from the repository and republishes each successful result through
 * the find event, which the UI observes. Login state decides whether account parameters join the
 * request. The page number is sent either way, so logged-out users still get data.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.Find;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FindViewModel extends BaseViewModel {
   @NotNull
   private final SingleLiveEvent<Find> find = new SingleLiveEvent<>();

   @NotNull
   public final SingleLiveEvent<Find> getFind() {
      return this.find;
   }

   public final boolean isNotLogin() {
      boolean notLogin;
      // The initialized check comes first so the token is only read once it exists. An empty or
      // null member code also counts as logged out.
      if(!this.getApp().isTokenInitialized()) {
         notLogin = true;
      } else {
         CharSequence memberCode = this.getApp().getToken().getMemberCode();
         notLogin = TextUtils.isEmpty(memberCode);
      }

      return notLogin;
   }

   public final void loadFind(int page) {
      Map<String, Object> params = new LinkedHashMap<>();
      if(!this.isNotLogin()) {
         ApiParamsKt.addParams(this.getApp(), params);
      }

      params.put("page", Integer.valueOf(page));
      this.getMyRepository().find(params).subscribe(new Consumer<Resource<Find>>() {
         @Override
         public final void accept(@NotNull Resource<Find> t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            // Failures and any other states are dropped, so observers never hear about errors.
            if(t instanceof Resource.Success) {
               Find data = (Find)((Resource.Success)t).getData();
               FindViewModel.this.getFind().setValue(data);
            }

         }
      });
   }
}
