/*
 * Sends my_pid, username and idcardno to the repository's submitNameId, after addParams has filled
 * the map. Each Resource the call emits becomes a LoadStatus on loadStatus: LOADING, SUCCESS or
 * FAILURE. COMPLETED follows when the stream completes.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/** Submits the name and ID number of a plan's member (submitNameId) for InputUserInfoActivity. */
public final class InputUserInfoViewModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    /** myPid is the plan whose member lacks them; the server checks both values and tells what is wrong. */
    public final void submitNameId(@NotNull String myPid, @NotNull String username, @NotNull String idNumber) {
        // LinkedHashMap keeps insertion order, so addParams's entries come before the three own
        // keys, and a later put of the same key would replace its value.
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("my_pid", myPid);
        params.put("username", username);
        params.put("idcardno", idNumber);
        getMyRepository().submitNameId(params).subscribe(new Consumer<Resource<BaseEntity>>() {
            @Override
            public void accept(@NotNull Resource<BaseEntity> resource) {
                // Resources other than Loading, Success and Failure leave loadStatus unchanged.
                if (resource instanceof Resource.Loading) {
                    loadStatus.setValue(LoadStatus.LOADING);
                } else if (resource instanceof Resource.Success) {
                    loadStatus.setValue(LoadStatus.SUCCESS);
                } else if (resource instanceof Resource.Failure) {
                    loadStatus.setValue(LoadStatus.FAILURE);
                }
            }
        }, IgnoreErrorConsumer.INSTANCE, new Action() {
            @Override
            public void run() {
                // Set after the last resource, so the activity re-enables its button only once the
                // call is over.
                loadStatus.setValue(LoadStatus.COMPLETED);
            }
        });
    }
}
