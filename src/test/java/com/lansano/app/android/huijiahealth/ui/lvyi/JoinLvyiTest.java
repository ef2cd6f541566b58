/*
 * Signs a new member in, opens the Lvyi join screen, checks that an empty form is refused, then
 * fills it and follows the started intent into PayActivity to see the price on the pay button. The
 * two screens are linked only through that intent, which the test hands to Robolectric itself.
 */
package com.lansano.app.android.huijiahealth.ui.lvyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J17: a new member asks for Lvyi (plan 3, 30 yuan) and reaches its payment. */
@Config(qualifiers = "w360dp-h2000dp")
public class JoinLvyiTest extends ServerTestCase {

    @Test
    public void joinLvyiOpensItsPayment() {
        SignIn.member("13940000001");
        JoinLvyiActivity activity = Robolectric.buildActivity(JoinLvyiActivity.class).setup().get();
        // The wait on the ad image lets the screen's load finish before the button is tapped.
        waitFor(() -> activity.findViewById(R.id.joinLvyiImageAd).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.joinLvyiButton).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast().toString());
        // With the name empty the click only toasts; getNextStartedActivity returning null shows
        // no payment screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.joinLvyiEditName)).setText("郑九");
        ((EditText) activity.findViewById(R.id.joinLvyiEditPhoneNumber)).setText("13900005555");
        ((EditText) activity.findViewById(R.id.joinLvyiEditIdNumber)).setText("110101199104041234");
        activity.findViewById(R.id.joinLvyiButton).performClick();
        // The pay intent carries is_add 1, plan id 3 and the person list as JSON text, so only a
        // substring of that text is checked.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", pay.getStringExtra("is_add"));
        assertEquals("3", pay.getStringExtra("pid"));
        assertTrue(pay.getStringExtra("user_list").contains("\"idcardno\":\"110101199104041234\""));

        // Building PayActivity from that same intent checks that its extras alone are enough for
        // the screen to load the 30-yuan price.
        PayActivity payment = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        waitFor(() -> payment.findViewById(R.id.payButton).getVisibility() == View.VISIBLE);
        assertEquals("微信支付 30元", ((Button) payment.findViewById(R.id.payButton)).getText().toString());
    }
}
