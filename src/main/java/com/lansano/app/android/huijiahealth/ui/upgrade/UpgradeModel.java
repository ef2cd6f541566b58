/*
 * View model that asks the repository whether an upgrade applies and publishes the answer through
 * three observable events. upgrade builds the request parameters and subscribes an
 * UpgradeConsumer, which remembers the caller's isUpgrade flag. When a successful result with data
 * arrives, the consumer always sets the title, then sets either the upgrade data or the user list,
 * never both. Observers of these events therefore receive the title in every case but only one of
 * the other two values per call.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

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

import org.jetbrains.annotations.NotNull;

public final class UpgradeModel extends BaseViewModel {

    /**
     * Receives repository results; the flag chosen at subscribe time decides which event gets the
     * payload.
     */
    final class UpgradeConsumer implements Consumer<Resource<Upgradeable>> {
        final boolean isUpgrade;

        UpgradeConsumer(boolean isUpgrade) {
            this.isUpgrade = isUpgrade;
        }

        @Override
        public void accept(@NotNull Resource<Upgradeable> t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            // Other Resource states such as errors or loading are ignored, and nothing is
            // published for them.
            if (t instanceof Resource.Success) {
                Upgradeable upgradeable = (Upgradeable) ((Resource.Success) t).getData();
                if (upgradeable != null) {
                    UpgradeableData data = upgradeable.getData();
                    UpgradeModel.this.getTitle().setValue(data.getTitle());
                    // True publishes the whole UpgradeableData; false publishes only its user
                    // list.
                    if (this.isUpgrade) {
                        UpgradeModel.this.getUpgradeable().setValue(data);
                    } else {
                        UpgradeModel.this.getUsers().setValue(data.getUserList());
                    }
                }
            }
        }
    }

    @NotNull
    public final SingleLiveEvent<String> getTitle() {
        return this.title;
    }

    @NotNull
    public final SingleLiveEvent<List<UpgradeUser>> getUsers() {
        return this.users;
    }

    @NotNull
    public final SingleLiveEvent<UpgradeableData> getUpgradeable() {
        return this.upgradeable;
    }

    /**
     * Set only from UpgradeConsumer.accept; each upgrade call may set a new value.
     */
    @NotNull
    private final SingleLiveEvent<String> title = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<List<UpgradeUser>> users = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<UpgradeableData> upgradeable = new SingleLiveEvent<>();

    /**
     * Default-argument bridge: bit 2 of mask stands for the second parameter, so mask 2 makes
     * isUpgrade false whatever was passed; pid has no default and no bit is tested for it.
     */
    public static void upgrade$default(UpgradeModel upgradeModel, String pid, boolean isUpgrade, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isUpgrade = false;
        }
        upgradeModel.upgrade(pid, isUpgrade);
    }

    public final void upgrade(@NotNull String pid, boolean isUpgrade) {
        Intrinsics.checkParameterIsNotNull(pid, "pid");
        // Common parameters go in first, so a pid or v already added by addParams would be
        // replaced by the values put below.
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("pid", pid);
        params.put("v", 2);
        // Only a success consumer is given; how errors from the stream are handled depends on the
        // returned type and any global handler.
        getMyRepository().upgradeable(params).subscribe((Consumer) new UpgradeConsumer(isUpgrade));
    }
}
