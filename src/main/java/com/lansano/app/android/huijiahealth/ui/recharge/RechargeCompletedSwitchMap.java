package com.lansano.app.android.huijiahealth.ui.recharge;

import kotlin.Metadata;

import com.lansano.app.android.entity.LoadStatus;

// Maps only the COMPLETED load status to a case index.
@Metadata(k = 3, mv = {1, 1, 13}, bv = {1, 0, 3})
public final class RechargeCompletedSwitchMap {
    // Every status but COMPLETED keeps 0, so only COMPLETED selects a case.
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 1;
    }
}
