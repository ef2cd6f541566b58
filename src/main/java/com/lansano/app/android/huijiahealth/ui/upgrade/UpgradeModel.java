package com.lansano.app.android.huijiahealth.ui.upgrade;

import a.a.f.g;

import c.ac;
import c.k.b.ai;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;
import com.lansano.app.android.huijiahealth.data.entity.Upgradeable;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeableData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.c.a.d_2;

@ac(a = 1, b = {1, 1, 13}, c = {1, 0, 3}, d = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00052\b\b\u0002\u0010\u0012\u001a\u00020\u0013R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007R\u001d\u0010\u000b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0007\u00a8\u0006\u0014", e = {"Lcom/lansano/app/android/huijiahealth/ui/upgrade/UpgradeModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "title", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "", "getTitle", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "upgradeable", "Lcom/lansano/app/android/huijiahealth/data/entity/UpgradeableData;", "getUpgradeable", "users", "", "Lcom/lansano/app/android/huijiahealth/data/entity/UpgradeUser;", "getUsers", "upgrade", "", "pid", "isUpgrade", "", "app_xiaomiRelease"})
public final class UpgradeModel extends BaseViewModel {

    final class UpgradeConsumer implements g<Resource<Upgradeable>> {
        final boolean $isUpgrade;

        UpgradeConsumer(boolean isUpgrade) {
            this.$isUpgrade = isUpgrade;
        }

        @Override
        public void a(@d_2 Resource<Upgradeable> t) {
            ai.f(t, "t");
            if (t instanceof Resource.Success) {
                Upgradeable upgradeable = (Upgradeable) ((Resource.Success) t).getData();
                if (upgradeable != null) {
                    UpgradeableData data = upgradeable.getData();
                    UpgradeModel.this.getTitle().b(data.getTitle());
                    if (this.$isUpgrade) {
                        UpgradeModel.this.getUpgradeable().b(data);
                    } else {
                        UpgradeModel.this.getUsers().b(data.getUserList());
                    }
                }
            }
        }
    }

    @d_2
    public final SingleLiveEvent<String> getTitle() {
        return this.title;
    }

    @d_2
    public final SingleLiveEvent<List<UpgradeUser>> getUsers() {
        return this.users;
    }

    @d_2
    public final SingleLiveEvent<UpgradeableData> getUpgradeable() {
        return this.upgradeable;
    }

    @d_2
    private final SingleLiveEvent<String> title = new SingleLiveEvent<>();
    @d_2
    private final SingleLiveEvent<List<UpgradeUser>> users = new SingleLiveEvent<>();
    @d_2
    private final SingleLiveEvent<UpgradeableData> upgradeable = new SingleLiveEvent<>();

    public static void upgrade$default(UpgradeModel upgradeModel, String str, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        upgradeModel.upgrade(str, z);
    }

    public final void upgrade(@d_2 String pid, boolean isUpgrade) {
        ai.f(pid, "pid");
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("pid", pid);
        params.put("v", 2);
        getMyRepository().upgrade(params).k((g) new UpgradeConsumer(isUpgrade));
    }
}
