package com.lansano.app.android.huijiahealth.ui.recharge;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.Recharge;
import com.lansano.app.android.huijiahealth.data.entity.RechargeData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\u000eR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007\u00a8\u0006\u0011", d2 = {"Lcom/lansano/app/android/huijiahealth/ui/recharge/RechargeUserViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "loadStatus", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/entity/LoadStatus;", "getLoadStatus", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "rechargeData", "Lcom/lansano/app/android/huijiahealth/data/entity/RechargeData;", "getRechargeData", "recharge", "", "type", "", "pid", "my_pid", "app_xiaomiRelease"})
public final class RechargeUserViewModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<RechargeData> rechargeData = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    @NotNull
    public final SingleLiveEvent<RechargeData> getRechargeData() {
        return this.rechargeData;
    }

    public final void recharge(@NotNull String type, @NotNull String pid, @NotNull String myPid) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(pid, "pid");
        Intrinsics.checkParameterIsNotNull(myPid, "my_pid");
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), linkedHashMap);
        linkedHashMap.put("type", type);
        linkedHashMap.put("pid", pid);
        // Only a plain recharge carries the caller's own pid.
        if (Intrinsics.areEqual((Object) type, (Object) "recharge")) {
            linkedHashMap.put("my_pid", myPid);
        }
        getMyRepository().recharge(linkedHashMap).subscribe(new Consumer<Resource<Recharge>>() {
            @Override
            public final void accept(@NotNull Resource<Recharge> resource) {
                Intrinsics.checkParameterIsNotNull(resource, "t");
                if (resource instanceof Resource.Loading) {
                    RechargeUserViewModel.this.getLoadStatus().setValue(LoadStatus.LOADING);
                } else if (resource instanceof Resource.Success) {
                    Recharge recharge = (Recharge) ((Resource.Success) resource).getData();
                    RechargeUserViewModel.this.getLoadStatus().setValue(LoadStatus.SUCCESS);
                    RechargeUserViewModel.this.getRechargeData().setValue(recharge != null ? recharge.getData() : null);
                } else if (resource instanceof Resource.Failure) {
                    RechargeUserViewModel.this.getLoadStatus().setValue(LoadStatus.FAILURE);
                }
            }
        }, ErrorIgnorer.INSTANCE, new Action() {
            @Override
            public final void run() {
                RechargeUserViewModel.this.getLoadStatus().setValue(LoadStatus.COMPLETED);
            }
        });
    }
}
