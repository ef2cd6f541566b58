/*
 * Loads data for a pid through the repository's addMemberInfo call and publishes the head ad from
 * the response on headAd. loadData builds a parameter map, sends it through the repository, and
 * passes only successful results on.
 */
package com.lansano.app.android.huijiahealth.ui.lvyi;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.Ad;
import com.lansano.app.android.huijiahealth.data.entity.AddMemberInfo;
import com.lansano.app.android.huijiahealth.data.entity.AddMemberInfoData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AddMemberModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<Ad> headAd = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Ad> getHeadAd() {
        return this.headAd;
    }

    public final void loadData(@NotNull String pid) {
        Intrinsics.checkParameterIsNotNull(pid, "pid");
        // A LinkedHashMap keeps keys in insertion order, with the entries from
        // ApiParamsKt.addParams first and pid last.
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), linkedHashMap);
        // Put after addParams, so this pid replaces any pid entry that call placed in the map.
        linkedHashMap.put("pid", pid);
        // Only a next-value callback is given, so an error signal is not handled here.
        getMyRepository().addMemberInfo(linkedHashMap).subscribe((Consumer) new Consumer<Resource<AddMemberInfo>>() {
            @Override
            public final void accept(@NotNull Resource<AddMemberInfo> resource) {
                Intrinsics.checkParameterIsNotNull(resource, "t");
                // Only a Success result with non-null info reaches headAd. Loading and failure
                // results are ignored.
                if (resource instanceof Resource.Success) {
                    AddMemberInfo addMemberInfo = (AddMemberInfo) ((Resource.Success) resource).getData();
                    if (addMemberInfo != null) {
                        AddMemberInfoData data = addMemberInfo.getData();
                        // The ad is posted as it is, so observers can receive null when the data
                        // carries no ad.
                        AddMemberModel.this.getHeadAd().setValue(data.getHeadAd());
                    }
                }
            }
        });
    }
}
