/*
 * Fetches the current user's My data and publishes successful results through the my event for the
 * UI to observe. loadMy only runs once the token is initialized. It always sends the account
 * parameters plus a fixed v value of 1, and it ignores any non-success response.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.My;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyViewModel extends BaseViewModel {
   @NotNull
   private final SingleLiveEvent<My> my = new SingleLiveEvent<>();

   @NotNull
   public final SingleLiveEvent<My> getMy() {
      return this.my;
   }

   public final void loadMy() {
      // Home builds this page before anyone logs in; with no token there is nothing to load.
      if(!this.getApp().isTokenInitialized()) return;
      Map<String, Object> params = new LinkedHashMap<>();
      // Account parameters are added unconditionally because the early return already guarantees a
      // token.
      ApiParamsKt.addParams(this.getApp(), params);
      params.put("v", Integer.valueOf(1));
      this.getMyRepository().my(params).subscribe(new Consumer<Resource<My>>() {
         @Override
         public final void accept(@NotNull Resource<My> t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            // Loading and error states are ignored, so a failed request publishes nothing.
            if(t instanceof Resource.Success) {
               My data = (My)((Resource.Success)t).getData();
               MyViewModel.this.getMy().setValue(data);
            }

         }
      });
   }
}
