package com.lansano.app.android.huijiahealth.ui.home;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.Extensions;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.huijiahealth.data.entity.InviteInfo;
import com.lansano.app.android.huijiahealth.data.entity.InviteInfoData;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewViewModel;
import com.ut.device.UTDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\b\u001a\u00020\tJ\u0006\u0010\n\u001a\u00020\u000bJ\u0006\u0010\f\u001a\u00020\u000bR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\r"},
   d2 = {"Lcom/lansano/app/android/huijiahealth/ui/home/HomeViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/webview/WebViewViewModel;", "()V", "inviteInfo", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/InviteInfoData;", "getInviteInfo", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "isNotLogin", "", "loadInviteInfo", "", "uploadPushToken", "app_xiaomiRelease"}
)
public final class HomeViewModel extends WebViewViewModel {
   @NotNull
   private final SingleLiveEvent<InviteInfoData> inviteInfo = new SingleLiveEvent<>();

   @NotNull
   public final SingleLiveEvent<InviteInfoData> getInviteInfo() {
      return this.inviteInfo;
   }

   public final boolean isNotLogin() {
      return !this.isLogin();
   }

   public final void uploadPushToken() {
      if(this.getApp().isRegisterPush()) {
         Map<String, Object> params = new LinkedHashMap<>();
         ApiParamsKt.addParams(this.getApp(), params);
         String pushToken = this.getApp().getPushToken();
         params.put("device_token", pushToken);
         String utdid = UTDevice.getUtdid(this.getApp());
         Intrinsics.checkExpressionValueIsNotNull(utdid, "UTDevice.getUtdid(app)");
         params.put("device_uuid", utdid);
         this.getMyRepository().uploadPushToken(params).subscribe(new Consumer<Resource<? extends BaseEntity>>() {
            @Override
            public final void accept(@NotNull Resource<? extends BaseEntity> t) {
               Intrinsics.checkParameterIsNotNull(t, "t");
               if(t instanceof Resource.Success) {
                  Extensions.toast(HomeViewModel.this.getApp(), "已提交pushToken=" + HomeViewModel.this.getApp().getPushToken());
               }

            }
         });
      }

   }

   public final void loadInviteInfo() {
      {
         final Map<String, Object> params = new LinkedHashMap<>();
         if(this.isLogin()) {
            ApiParamsKt.addParams(this.getApp(), params);
         }

         this.getMyRepository().loadInviteInfo(params).subscribe(new Consumer<Resource<InviteInfo>>() {
            @Override
            public final void accept(@NotNull Resource<InviteInfo> t) {
               Intrinsics.checkParameterIsNotNull(t, "t");
               if(t instanceof Resource.Success) {
                  InviteInfo data = (InviteInfo)((Resource.Success)t).getData();
                  if(data != null && data.getData().getShow() == 1) {
                     HomeViewModel.this.getInviteInfo().setValue(data.getData());
                  }
               }

            }
         });
      }

   }
}
