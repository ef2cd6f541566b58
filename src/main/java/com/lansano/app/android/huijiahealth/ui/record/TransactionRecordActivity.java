package com.lansano.app.android.huijiahealth.ui.record;

/** A plan's transactions: the shares it paid and what came in (transactionRecord). */
public final class TransactionRecordActivity extends RecordActivity {
    @Override
    protected boolean isRecharge() {
        return false;
    }
}
