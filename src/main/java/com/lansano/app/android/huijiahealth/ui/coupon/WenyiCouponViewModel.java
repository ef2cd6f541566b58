package com.lansano.app.android.huijiahealth.ui.coupon;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.CouponList;
import com.lansano.app.android.huijiahealth.data.entity.Gift;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\fR\u001d\u0010\u0003\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\b\u00a8\u0006\r"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/coupon/WenyiCouponViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "couponList", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "", "Lcom/lansano/app/android/huijiahealth/data/entity/Gift;", "getCouponList", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "loadStatus", "Lcom/lansano/app/android/entity/LoadStatus;", "getLoadStatus", "", "app_xiaomiRelease"})
public final class WenyiCouponViewModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<List<Gift>> couponList = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    
    @NotNull
    public final SingleLiveEvent<List<Gift>> getCouponList() {
        return couponList;
    }
    
    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return loadStatus;
    }
    
    public final void loadCouponList() {
        Map<String, Object> map = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), map);
        getMyRepository().couponList(map).subscribe(new Consumer<Resource<CouponList>>() {
            @Override
            public void accept(@NotNull Resource<CouponList> t) {
                if (t instanceof Resource.Loading) {
                    WenyiCouponViewModel.this.getLoadStatus().setValue(LoadStatus.LOADING);
                } else if (t instanceof Resource.Success) {
                    CouponList list = (CouponList) ((Resource.Success) t).getData();
                    if (list != null) {
                        WenyiCouponViewModel.this.getLoadStatus().setValue(LoadStatus.SUCCESS);
                        WenyiCouponViewModel.this.getCouponList().setValue(list.getData().getGiftList());
                    }
                } else if (t instanceof Resource.Failure) {
                    WenyiCouponViewModel.this.getLoadStatus().setValue(LoadStatus.FAILURE);
                }
            }
        }, ListErrorConsumer.INSTANCE, new Action() {
            @Override
            public final void run() {
                WenyiCouponViewModel.this.getLoadStatus().setValue(LoadStatus.COMPLETED);
            }
        });
    }
    
    public WenyiCouponViewModel() {
        super();
    }
}
