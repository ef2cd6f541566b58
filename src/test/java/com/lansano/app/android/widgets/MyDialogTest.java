package com.lansano.app.android.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansano.app.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    @Test
    public void showsGivenTextsAndHidesCancelOnGone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] clicked = {0};
        MyDialog dialog = new MyDialog.Builder(activity)
                .setMessage("确认退出登录？")
                .setPositiveButton("退出", (d, which) -> clicked[0] = which)
                .setNegativeButton(MyDialog.GONE, (d, which) -> { })
                .create();
        dialog.show();

        assertEquals("确认退出登录？", ((TextView) dialog.findViewById(R.id.dialogTextContent)).getText().toString());
        TextView ok = dialog.findViewById(R.id.dialogTextDetermine);
        assertEquals("退出", ok.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogTextCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.common_dialog_divider).getVisibility());
        ok.performClick();
        assertEquals(android.content.DialogInterface.BUTTON_POSITIVE, clicked[0]);
    }
}
