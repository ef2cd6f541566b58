/*
 * Drives two home-screen requests on top of the web-view view model's login state. uploadPushToken
 * sends the registered push token and the device's UTDID with the account parameters, then toasts
 * the token on success. loadInviteInfo fetches invite data and forwards it to the inviteInfo event
 * only when the server marks it as shown. Both calls return at once and deliver their results from
 * their subscribe callbacks.
 */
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

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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
      // Before push registration the method does nothing, and nothing here retries it later.
      if(this.getApp().isPushRegistered()) {
         Map<String, Object> params = new LinkedHashMap<>();
         ApiParamsKt.addParams(this.getApp(), params);
         String pushToken = this.getApp().getPushToken();
         params.put("device_token", pushToken);
         String utdid = UTDevice.getUtdid(this.getApp());
         // The Kotlin intrinsic throws if UTDevice returns null, so a request is never built
         // without a device id.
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
         // Account parameters are added only when logged in, so anonymous users send an empty map.
         if(this.isLogin()) {
            ApiParamsKt.addParams(this.getApp(), params);
         }

         this.getMyRepository().loadInviteInfo(params).subscribe(new Consumer<Resource<InviteInfo>>() {
            @Override
            public final void accept(@NotNull Resource<InviteInfo> t) {
               Intrinsics.checkParameterIsNotNull(t, "t");
               if(t instanceof Resource.Success) {
                  InviteInfo data = (InviteInfo)((Resource.Success)t).getData();
                  // Only a show flag of exactly 1 publishes. A value of 0 or any other value
                  // leaves inviteInfo untouched, as do null data and non-success results.
                  if(data != null && data.getData().getShow() == 1) {
                     HomeViewModel.this.getInviteInfo().setValue(data.getData());
                  }
               }

            }
         });
      }

   }
}
