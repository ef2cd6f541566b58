package com.lansano.app.android.huijiahealth.ui.home;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.My;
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
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\bR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\t"},
   d2 = {"Lcom/lansano/app/android/huijiahealth/ui/home/MyViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "my", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/My;", "getMy", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "", "app_xiaomiRelease"}
)
public final class MyViewModel extends BaseViewModel {
   @NotNull
   private final SingleLiveEvent<My> my = new SingleLiveEvent<>();

   @NotNull
   public final SingleLiveEvent<My> getMy() {
      return this.my;
   }

   public final void loadMy() {
      // Home builds this page before anyone logs in; with no token there is nothing to load.
      if(!this.getApp().initializationToken()) return;
      Map<String, Object> params = new LinkedHashMap<>();
      ApiParamsKt.addParams(this.getApp(), params);
      params.put("v", Integer.valueOf(1));
      this.getMyRepository().my(params).subscribe(new Consumer<Resource<My>>() {
         @Override
         public final void accept(@NotNull Resource<My> t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            if(t instanceof Resource.Success) {
               My data = (My)((Resource.Success)t).getData();
               MyViewModel.this.getMy().setValue(data);
            }

         }
      });
   }
}
