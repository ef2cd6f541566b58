/*
 * Click handler for the select-all check box: it reads the box's new checked state, stores it as
 * the activity's select-all flag, and then applies it to the selection through the activity's
 * static accessors.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import android.view.View;
import android.widget.CheckBox;

final class SelectAllClickListener implements View.OnClickListener {
    final CheckBox checkBox;
    final UpgradeActivity activity;

    SelectAllClickListener(CheckBox checkBox, UpgradeActivity activity) {
        this.checkBox = checkBox;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both calls read the box rather than toggling it, because a CheckBox flips its own state
        // before its click listener runs.
        UpgradeActivity.setSelectAll(this.activity, this.checkBox.isChecked());
        UpgradeActivity.dispatchSelectAll(this.activity, this.checkBox.isChecked());
    }
}
