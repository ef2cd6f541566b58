/*
 * Runs the join payment screen against the test server: package taps and the pay method change the
 * label on the pay button, an Alipay answer set through PayTask decides whether the order
 * succeeds, and a chosen coupon lowers or zeroes the total. Each openPay signs a brand new member
 * in, and orders are looked up per member code on the server; payAndWait ties a button tap to the
 * order it creates and the outcome the screen shows. Coupon choice goes through CouponActivity,
 * whose result the test hands back to the pay screen by hand.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Coupon;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.coupon.CouponActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J14 and J15: a new member pays for one anti-cancer card (20 yuan), as AddUserActivity asks. */
@Config(qualifiers = "w360dp-h2000dp")
public class PayTest extends ServerTestCase {
    /**
     * Static, so the count is not reset with each new test instance; every openPay gets the next
     * phone number.
     */
    private static int members;
    /**
     * Member code of the member last signed in by openPay; payAndWait and the order checks use it.
     */
    private String memberCode;

    private PayActivity openPay() {
        // Plan 6 is the 20-yuan card the class comment describes.
        return openPay("6");
    }

    private PayActivity openPay(String pid) {
        // The counter is zero-padded to four digits: the first call signs in 13930000001, the
        // second 13930000002.
        memberCode = SignIn.member("1393000" + String.format("%04d", ++members)).getMemberCode();
        Intent intent = new Intent(app(), PayActivity.class).putExtra("is_add", "1").putExtra("pid", pid)
                .putExtra("user_list", "[{\"username\":\"吴八\",\"idcardno\":\"110101199003031234\",\"mobile\":\"13900004444\"}]");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The wait also requires the Alipay row to be laid out, since the tests tap it through
        // find right after.
        waitFor(() -> activity.findViewById(R.id.payButton).getVisibility() == View.VISIBLE && find(activity, R.id.payAlipay) != null);
        return activity;
    }

    /** The view with this id in one of the pay screen's rows. */
    private static View find(PayActivity activity, int id) {
        // Only rows currently laid out as children are searched, so a view in a row that is not
        // bound gives null; the tall screen set on the class gives the rows room.
        RecyclerView rows = activity.findViewById(R.id.payRecycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    private static String button(PayActivity activity) {
        waitFor(() -> true);
        return ((Button) activity.findViewById(R.id.payButton)).getText().toString();
    }

    private static String toast() {
        // Returns null when no toast has been shown, instead of failing on toString.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private void payAndWait(PayActivity activity) {
        // The last order number is taken before the tap so the wait can tell a new order from an
        // older one of the same member.
        String before = server.lastOrderNo(memberCode);
        activity.findViewById(R.id.payButton).performClick();
        // Both a new order and an outcome are needed: the order alone could be seen before the
        // payment answer is handled, and the outcome alone could belong to an earlier payment.
        waitFor(() -> server.lastOrderNo(memberCode) != null && !server.lastOrderNo(memberCode).equals(before)
                && (shadowOf(activity).peekNextStartedActivity() != null || "支付失败".equals(toast())));
    }

    @Test
    public void packageTapChangesTheTotalAndPaidAlipayShowsSuccess() {
        PayActivity activity = openPay();
        assertEquals("吴八", ((TextView) find(activity, R.id.payUserTextRealName)).getText().toString());
        assertEquals("微信支付 20元", button(activity));
        // The Wenyi package adds 15 yuan: 20 becomes 35.
        find(activity, R.id.payPackageWenyiImageDesc).performClick();
        assertEquals("微信支付 35元", button(activity));
        find(activity, R.id.payAlipay).performClick();
        // Choosing Alipay changes only the method in the label; the amount stays 35.
        assertEquals("支付宝支付 35元", button(activity));
        // 9000 is the answer these tests treat as paid; the finally block sets 6001 back even if
        // the wait fails, so a later payment that sets no answer does not succeed.
        PayTask.answer("9000");
        try {
            payAndWait(activity);
        } finally {
            PayTask.answer("6001");
        }
        // The server order holds the same 35 the button showed.
        assertEquals(35, server.orderAmount(server.lastOrderNo(memberCode)));
        Intent status = shadowOf(activity).getNextStartedActivity();
        // pay_type true on the status intent goes with a join payment; RechargeTest's WeChat
        // result gets false.
        assertTrue(status.getBooleanExtra("pay_type", false));
        PayStatusActivity done = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.payStatusText)).getText().toString());
        // Plan 2 offers both packages: each ticked one adds its price to the total.
        PayActivity both = openPay("2");
        // Plan 2 starts at 10; anti-cancer adds 15 to make 25, Wenyi another 15 to make 40.
        assertEquals("微信支付 10元", button(both));
        find(both, R.id.payPackageAntiCancerImageDesc).performClick();
        assertEquals("微信支付 25元", button(both));
        find(both, R.id.payPackageWenyiImageDesc).performClick();
        assertEquals("微信支付 40元", button(both));
    }

    @Test
    public void couponLowersTheTotal() {
        PayActivity activity = openPay();
        find(activity, R.id.payAlipay).performClick();
        // Tapping the coupon count starts CouponActivity with the member's usable coupons as a
        // parcelable list; this new member has two.
        find(activity, R.id.payTextCouponCount).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ArrayList<Coupon> coupons = pick.getParcelableArrayListExtra("coupons");
        assertEquals(2, coupons.size());

        CouponActivity list = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.couponRecycler);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("免费加入券", ((TextView) rows.getChildAt(1).findViewById(R.id.itemCouponTitle)).getText().toString());
        // Using the first coupon finishes the list with a result, which receiveResult then
        // delivers to the pay screen.
        rows.getChildAt(0).findViewById(R.id.itemCouponGoToUse).performClick();
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The first coupon takes 10 off: 20 becomes 10.
        assertEquals("支付宝支付 10元", button(activity));
        PayTask.answer("9000");
        try {
            payAndWait(activity);
        } finally {
            PayTask.answer("6001");
        }
        // The order on the server carries the reduced 10, not the 20 list price.
        assertEquals(10, server.orderAmount(server.lastOrderNo(memberCode)));
        assertEquals(PayStatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The free-join coupon: nothing to pay, the order is paid at once.
        PayActivity free = openPay();
        find(free, R.id.payAlipay).performClick();
        find(free, R.id.payTextCouponCount).performClick();
        Intent pickFree = shadowOf(free).getNextStartedActivity();
        CouponActivity freeList = Robolectric.buildActivity(CouponActivity.class, pickFree).setup().get();
        RecyclerView freeRows = freeList.findViewById(R.id.couponRecycler);
        waitFor(() -> freeRows.getChildCount() == 2);
        assertEquals("免费加入券", ((TextView) freeRows.getChildAt(1).findViewById(R.id.itemCouponTitle)).getText().toString());
        // Here the whole row is tapped, not its use button, and the free-join coupon still comes
        // back as the result.
        freeRows.getChildAt(1).performClick();
        shadowOf(free).receiveResult(pickFree, shadowOf(freeList).getResultCode(), shadowOf(freeList).getResultIntent());
        // With nothing to pay the button label drops both method and amount.
        assertEquals("免费加入", button(free));
        free.findViewById(R.id.payButton).performClick();
        // No PayTask answer is set for this order, yet a status screen starts and the server holds
        // it paid with amount 0.
        waitFor(() -> shadowOf(free).peekNextStartedActivity() != null);
        assertTrue(shadowOf(free).getNextStartedActivity().getBooleanExtra("pay_type", false));
        assertEquals(0, server.orderAmount(server.lastOrderNo(memberCode)));
        assertTrue(server.isPaid(server.lastOrderNo(memberCode)));

        // An empty coupon list still yields one row, the empty-state message.
        Intent none = new Intent(app(), CouponActivity.class).putParcelableArrayListExtra("coupons", new ArrayList<Coupon>());
        CouponActivity empty = Robolectric.buildActivity(CouponActivity.class, none).setup().get();
        RecyclerView emptyRows = empty.findViewById(R.id.couponRecycler);
        waitFor(() -> emptyRows.getChildCount() == 1);
        assertEquals("暂无可用优惠券", ((TextView) emptyRows.getChildAt(0).findViewById(R.id.itemCouponEmpty)).getText().toString());
    }

    @Test
    public void payChecks() {
        PayActivity activity = openPay();
        // WeChat is the initial method; the click gets the install-WeChat toast and no order
        // reaches the server.
        activity.findViewById(R.id.payButton).performClick();
        assertEquals("请先安装微信", toast());
        assertNull(server.lastOrderNo(memberCode));

        find(activity, R.id.payAlipay).performClick();
        // No paid answer is set, so the order is created but the payment fails: no status screen,
        // and the order stays unpaid.
        payAndWait(activity);
        assertEquals("支付失败", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(server.isPaid(server.lastOrderNo(memberCode)));
    }
}
