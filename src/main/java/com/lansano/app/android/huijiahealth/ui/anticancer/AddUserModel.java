package com.lansano.app.android.huijiahealth.ui.anticancer;

import a.a.f.g;

import c.k.b.ai;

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

import org.c.a.d_2;

/**
 * 按 pid 加载可添加的成员列表
 */
public final class AddUserModel extends BaseViewModel {
    @d_2
    private final SingleLiveEvent<ArrayList<AddMember>> userList = new SingleLiveEvent();

    @d_2
    public final SingleLiveEvent<ArrayList<AddMember>> getUserList() {
        return this.userList;
    }

    /**
     * Requests the member list for pid and posts it to userList. Callers observe userList rather
     * than getting a return value.
     */
    public final void loadData(@d_2 String pid) {
        ai.f(pid, "pid");
        Map linkedHashMap = new LinkedHashMap();
        ApiParamsKt.addParams(getApp(), linkedHashMap);
        // This is put after the common params, so pid replaces any same-named key that addParams
        // may have added.
        linkedHashMap.put("pid", pid);
        getMyRepository().getMemberInfo(linkedHashMap).k((g) new g() {
            @Override
            public void a(Object value) {
                onResult((Resource) value);
            }

            public final void onResult(@d_2 Resource<AddMemberInfo> result) {
                ai.f(result, "t");
                // Non-success results, and a success with null data, post nothing, so observers
                // see no update for them.
                if (result instanceof Resource.Success) {
                    AddMemberInfo info = (AddMemberInfo) ((Resource.Success) result).getData();
                    if (info != null) {
                        AddMemberInfoData data = info.getData();
                        AddUserModel.this.getUserList().b(data.getUserList());
                    }
                }
            }
        });
    }
}
