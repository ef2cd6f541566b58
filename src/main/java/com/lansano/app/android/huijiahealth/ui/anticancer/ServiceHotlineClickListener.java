/*
 * Click handler for a card's apply-service button that dials a fixed hotline number through
 * AppUtils.callPhone, using the button's own context.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.huijiahealth.util.AppUtils;

final class ServiceHotlineClickListener implements View.OnClickListener {
    final Button button;

    ServiceHotlineClickListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The context comes from the stored button, not from the clicked view argument.
        Context context = this.button.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        AppUtils.callPhone(context, "4001234567");
    }
}
