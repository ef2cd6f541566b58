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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nJ\u0006\u0010\u000b\u001a\u00020\fR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\r"},
   d2 = {"Lcom/lansano/app/android/huijiahealth/ui/home/FindViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "find", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/Find;", "getFind", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "", "page", "", "isNotLogin", "", "app_xiaomiRelease"}
)
public final class FindViewModel extends BaseViewModel {
   @NotNull
   private final SingleLiveEvent<Find> find = new SingleLiveEvent<>();

   @NotNull
   public final SingleLiveEvent<Find> getFind() {
      return this.find;
   }

   public final boolean isNotLogin() {
      boolean notLogin;
      if(!this.getApp().initializationToken()) {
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
            if(t instanceof Resource.Success) {
               Find data = (Find)((Resource.Success)t).getData();
               FindViewModel.this.getFind().setValue(data);
            }

         }
      });
   }
}
