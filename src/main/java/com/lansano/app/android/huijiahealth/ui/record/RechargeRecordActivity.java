/*
 * Answers true, so RecordActivity shows the recharge title and loads rechargeRecord.
 */
package com.lansano.app.android.huijiahealth.ui.record;

/** A plan's recharges (rechargeRecord). */
public final class RechargeRecordActivity extends RecordActivity {
    @Override
    protected boolean isRecharge() {
        return true;
    }
}
