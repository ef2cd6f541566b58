package com.lansano.app.android.huijiahealth.ui.coupon;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.CouponDetail;
import com.lansano.app.android.huijiahealth.data.entity.CouponDetailData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007\u00a8\u0006\u000f"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/coupon/WenyiCouponDetailViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "coupon", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/CouponDetailData;", "getCoupon", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "loadStatus", "Lcom/lansano/app/android/entity/LoadStatus;", "getLoadStatus", "couponDetail", "", "id", "", "app_xiaomiRelease"})
public final class WenyiCouponDetailViewModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<CouponDetailData> coupon = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    
    @NotNull
    public final SingleLiveEvent<CouponDetailData> getCoupon() {
        return coupon;
    }
    
    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return loadStatus;
    }
    
    public final void loadCouponDetail(@NotNull String id) {
        Map<String, Object> map = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), map);
        map.put("gift_id", id);
        getMyRepository().couponDetail(map).subscribe(new Consumer<Resource<CouponDetail>>() {
            @Override
            public void accept(@NotNull Resource<CouponDetail> t) {
                if (t instanceof Resource.Loading) {
                    WenyiCouponDetailViewModel.this.getLoadStatus().setValue(LoadStatus.LOADING);
                } else if (t instanceof Resource.Success) {
                    CouponDetail detail = (CouponDetail) ((Resource.Success) t).getData();
                    if (detail != null) {
                        WenyiCouponDetailViewModel.this.getLoadStatus().setValue(LoadStatus.SUCCESS);
                        WenyiCouponDetailViewModel.this.getCoupon().setValue(detail.getData());
                    }
                } else if (t instanceof Resource.Failure) {
                    WenyiCouponDetailViewModel.this.getLoadStatus().setValue(LoadStatus.FAILURE);
                }
            }
        }, DetailErrorConsumer.INSTANCE, new Action() {
            @Override
            public final void run() {
                WenyiCouponDetailViewModel.this.getLoadStatus().setValue(LoadStatus.COMPLETED);
            }
        });
    }
    
    public WenyiCouponDetailViewModel() {
        super();
    }
}
