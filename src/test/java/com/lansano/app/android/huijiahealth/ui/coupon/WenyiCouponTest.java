/*
 * Signs in a new member, opens the Wenyi coupon list and checks that its single row, the row's use
 * button and the detail screen it leads to all end at the buy-card web page. The list activity is
 * driven first. The Intent it starts on a row click is then passed to Robolectric to build the
 * detail activity, so the detail half depends on the list's row click. The last URL checks tie the
 * page to the signed-in member through the member code captured at sign-in.
 */
package com.lansano.app.android.huijiahealth.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** J23: a new member's Wenyi coupon (20 yuan), its detail, and the buy-card page where it is spent. */
@Config(qualifiers = "w360dp-h2000dp")
public class WenyiCouponTest extends ServerTestCase {

    @Test
    public void couponListDetailAndBuyCardPage() {
        // The member code is kept so the buy-card URL at the end can be matched to this sign-in.
        String code = SignIn.member("13950000001").getMemberCode();
        WenyiCouponActivity activity = Robolectric.buildActivity(WenyiCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.wenyiCouponRecycler);
        // Rows arrive from the server after setup, so the test waits until exactly one row is
        // bound instead of reading the list at once.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("问医抵用券", ((TextView) row.findViewById(R.id.wenyiCouponTextTitle)).getText().toString());
        row.findViewById(R.id.wenyiCouponButtonUse).performClick();
        // getNextStartedActivity consumes the Intent it returns, so the row click below is checked
        // on its own Intent.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("buy-card-index"));

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WenyiCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail activity is built from the captured Intent, so it gets whatever extras the
        // list put on it.
        WenyiCouponDetailActivity page = Robolectric.buildActivity(WenyiCouponDetailActivity.class, detail).setup().get();
        RecyclerView rows = page.findViewById(R.id.wenyiCouponDetailRecycler);
        // The detail list has two rows: a coupon card that reuses the list's title id, and a
        // content row whose text must mention the 20-yuan deduction.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("问医抵用券", ((TextView) rows.getChildAt(0).findViewById(R.id.wenyiCouponTextTitle)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.wenyiCouponDetailTextContent)).getText().toString().contains("抵扣20元"));
        rows.getChildAt(0).findViewById(R.id.wenyiCouponButtonUse).performClick();
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), buy.getComponent().getClassName());
        // The buy URL must start with the shop API path and its version parameter, and carry this
        // member's code as a query parameter.
        assertTrue(buy.getStringExtra("url").startsWith("https://shop-api.example/api/medicine/buy-card-index?v=1.1&"));
        assertTrue(buy.getStringExtra("url").contains("member_code=" + code));
    }
}
