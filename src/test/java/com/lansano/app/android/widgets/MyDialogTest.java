/*
 * Checks MyDialog.Builder. Given plain texts, the dialog shows them, hides the cancel button and
 * its divider when the negative text is MyDialog.GONE, and passes BUTTON_POSITIVE to the positive
 * listener. Given string resource ids, it reads them as styled text through the context's
 * resources.
 */
package com.lansano.app.android.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.Html;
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
        // Starts at 0, so the assertion shows that the listener ran and got BUTTON_POSITIVE (-1).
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

    @Test
    public void takesStyledStringResources() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Resources base = activity.getResources();
        // Ids 1 and 2 are not real resources. This Resources answers them with HTML-styled text
        // and passes every other id on to the activity's resources.
        Resources styled = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public CharSequence getText(int id) {
                return id == 1 ? Html.fromHtml("<b>确认</b>退出登录？") : id == 2 ? Html.fromHtml("<b>退出</b>") : super.getText(id);
            }
        };
        // Wraps the activity so the builder gets the overriding Resources through getResources.
        Context context = new ContextWrapper(activity) {
            @Override
            public Resources getResources() {
                return styled;
            }
        };
        MyDialog dialog = new MyDialog.Builder(context)
                .setMessage(1)
                .setPositiveButton(2, (d, which) -> { })
                .setNegativeButton(2, (d, which) -> { })
                .create();
        dialog.show();

        // toString drops the bold markup, so only the characters are compared.
        assertEquals("确认退出登录？", ((TextView) dialog.findViewById(R.id.dialogTextContent)).getText().toString());
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.dialogTextDetermine)).getText().toString());
        // The same id 2 serves both buttons.
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.dialogTextCancel)).getText().toString());
    }
}
