/*
 * Lookup tables from LoadStatus ordinals to small case numbers, filled once in the static
 * initializer so a switch can index them by ordinal.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.LoadStatus;

public final class LoadStatusSwitchMap {
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus$;

    static {
        // LOADING, COMPLETED, FAILURE and SUCCESS get 1 to 4 in that order; any other constant
        // stays 0.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus$ = new int[LoadStatus.values().length];
        // Only SUCCESS gets 1 here, so every other status reads 0.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus$[LoadStatus.SUCCESS.ordinal()] = 1;
    }
}
