/*
 * Loads the members that can be added for a given pid and publishes them through a
 * SingleLiveEvent. loadData builds a request map from the app's common parameters plus pid and
 * calls the repository's addMemberInfo. A successful Resource with a body pushes the response's
 * user list into userList, and any other result leaves it untouched.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.huijiahealth.data.entity.AddMember;
import com.lansano.app.android.huijiahealth.data.entity.AddMemberInfo;
import com.lansano.app.android.huijiahealth.data.entity.AddMemberInfoData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.network.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 按 pid 加载可添加的成员列表
 */
public final class AddUserModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<ArrayList<AddMember>> userList = new SingleLiveEvent();

    @NotNull
    public final SingleLiveEvent<ArrayList<AddMember>> getUserList() {
        return this.userList;
    }

    public final void loadData(@NotNull String pid) {
        Intrinsics.checkParameterIsNotNull(pid, "pid");
        // A LinkedHashMap keeps insertion order, so the common parameters come first and pid
        // follows them.
        Map linkedHashMap = new LinkedHashMap();
        ApiParamsKt.addParams(getApp(), linkedHashMap);
        // pid is put after addParams, so it replaces any "pid" entry that addParams may have
        // written.
        linkedHashMap.put("pid", pid);
        getMyRepository().addMemberInfo(linkedHashMap).subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object value) {
                onResult((Resource) value);
            }

            public final void onResult(@NotNull Resource<AddMemberInfo> result) {
                Intrinsics.checkParameterIsNotNull(result, "t");
                // Results that are not Resource.Success are dropped, so observers receive nothing
                // and the previous value stays.
                if (result instanceof Resource.Success) {
                    AddMemberInfo info = (AddMemberInfo) ((Resource.Success) result).getData();
                    // A null response body is skipped without emitting anything.
                    if (info != null) {
                        AddMemberInfoData data = info.getData();
                        AddUserModel.this.getUserList().setValue(data.getUserList());
                    }
                }
            }
        });
    }
}
