/*
 * Lookup table from LoadStatus ordinals to case numbers, built once in the static initializer, for
 * switching over a load status.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import kotlin.Metadata;

import com.lansano.app.android.entity.LoadStatus;

// Maps LoadStatus constants to case indices for switches over the load status.
@Metadata(k = 3, mv = {1, 1, 13}, bv = {1, 0, 3})
public final class RechargeLoadStatusSwitchMap {
    // Holds one slot per LoadStatus constant; unset constants keep 0 and fall through to no case.
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        // Here FAILURE is case 3 and SUCCESS case 4, the reverse of the pay table, where SUCCESS
        // maps to 3.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
    }
}
