/*
 * Runs the recharge flow for freshly created members: joining the free plan 1 through the
 * repository, going from plan details through the user list to RechargeActivity, and paying with
 * Alipay, WeChat or nothing chosen. Each test calls newMemberWithPlan first, since openRecharge
 * and the order checks depend on memberCode and on the plan id it returns. Alipay outcomes are set
 * through PayTask, server-side payment is settled with markPaid, and the WeChat result screen is
 * driven by calling onResp directly while the recharge screen is still open.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity;
import com.lansano.app.android.huijiahealth.ui.pay.PayStatusActivity;
import com.lansano.app.android.huijiahealth.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J11 for a new member who has just joined the free plan 1 (recharge amounts 10, 30 and 50 yuan; package three 15 yuan). */
public class RechargeTest extends ServerTestCase {
    /**
     * Static, so each test in this class signs in a member not used before.
     */
    private static int members;
    /**
     * Member code of the member newMemberWithPlan signed in; payAndWait and the order lookups are
     * per member.
     */
    private String memberCode;

    /** Logs a new member in and joins the free plan; answers the plan's id (the member's my_pid). */
    private String newMemberWithPlan() {
        // Phone numbers are 1390000 plus the counter padded to four digits, for example
        // 13900000001 for the first member.
        memberCode = SignIn.member("1390000" + String.format("%04d", ++members)).getMemberCode();
        joinFreePlan("李华", "110101198001011234");
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        // A new member has only the one disease-plan row from joinFreePlan, so the first row's id
        // is the plan's my_pid.
        return data(repository().my(params)).getData().getCard().getDiseaseMutualAid().getList().get(0).getId();
    }

    /** Joins this person to the free plan 1 for the member logged in. */
    private static void joinFreePlan(String username, String idcardno) {
        // The request carries the logged-in member's parameters from addParams plus plan 1 and the
        // person's name and ID number.
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        params.put("pid", "1");
        params.put("username", username);
        params.put("idcardno", idcardno);
        // Called again mid-test it adds a second person under the same member, which the user list
        // shows after a refresh.
        data(repository().invite(params));
    }

    private static Intent next(Activity activity) {
        // Takes and removes the next started intent, so a second call sees the one after it or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** From the details' recharge button to the user list, then on to RechargeActivity, loaded. */
    private RechargeActivity openRecharge(String myPid) {
        Intent intent = new Intent(app(), MutualAidDetailsActivity.class).putExtra("id", myPid).putExtra("join_lvyi", "0");
        MutualAidDetailsActivity details = Robolectric.buildActivity(MutualAidDetailsActivity.class, intent).setup().get();
        // The recharge button is tapped only once visible, after the details have loaded.
        waitFor(() -> details.findViewById(R.id.aidDetailsButtonRecharge).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.aidDetailsButtonRecharge).performClick();
        RechargeUserActivity users = Robolectric.buildActivity(RechargeUserActivity.class, next(details)).setup().get();
        RecyclerView list = users.findViewById(R.id.rechargeUserRecycler);
        // Three children for a member with one person in the plan; after a second joins there are
        // four, as rechargeChecks shows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        ImageView status = list.findViewById(R.id.rechargeUserImageStatus);
        // findViewById on the list returns the first status image; for a new member it shows the
        // low-balance icon.
        assertEquals("a low balance", R.mipmap.ic_short, shadowOf(status.getDrawable()).getCreatedFromResId());
        users.findViewById(R.id.rechargeUserButton).performClick();
        Intent recharge = next(users);
        // The selected plan ids travel on as my_pids; with one person selected it is just that
        // person's plan id.
        assertEquals(myPid, recharge.getStringExtra("my_pids"));
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();
        waitFor(() -> activity.findViewById(R.id.rechargeButton).getVisibility() == View.VISIBLE);
        return activity;
    }

    private void payAndWait(RechargeActivity activity) {
        // Same wait as in PayTest: a new order for this member plus either a started screen or the
        // failure toast.
        String before = server.lastOrderNo(memberCode);
        activity.findViewById(R.id.rechargeButton).performClick();
        waitFor(() -> server.lastOrderNo(memberCode) != null && !server.lastOrderNo(memberCode).equals(before)
                && (shadowOf(activity).peekNextStartedActivity() != null || "支付失败".equals(toast())));
    }

    @Test
    public void paidAlipayRechargeShowsSuccessAndRaisesTheBalance() {
        String myPid = newMemberWithPlan();
        RechargeActivity activity = openRecharge(myPid);
        TextView total = activity.findViewById(R.id.rechargeTextTotalMoney);
        // The first amount, 10 yuan, is selected when the screen opens.
        assertEquals("10元", total.getText().toString());
        activity.findViewById(R.id.rechargeImagePackageThreeDesc).performClick();
        // Package three adds 15: 10 becomes 25.
        assertEquals("25元", total.getText().toString());
        activity.findViewById(R.id.rechargeAlipay).performClick();
        // 9000 is the answer treated as paid; finally restores 6001 so a failed wait cannot leave
        // later tests with a paid answer.
        PayTask.answer("9000");
        try {
            payAndWait(activity);
        } finally {
            PayTask.answer("6001");
        }
        String order = server.lastOrderNo(memberCode);
        // The order holds the 25 shown as total, recharge plus package.
        assertEquals(25, server.orderAmount(order));

        Intent status = next(activity);
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        PayStatusActivity done = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        assertEquals("充值成功", ((TextView) done.findViewById(R.id.payStatusText)).getText().toString());
        done.findViewById(R.id.payStatusButton).performClick();
        // Leaving the status screen returns home with action refresh, where login sends action
        // login.
        Intent home = next(done);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("refresh", home.getStringExtra("action"));

        // markPaid settles the order on the test server before the balance is read; it must return
        // true for this order.
        assertTrue(server.markPaid(order));
        Intent intent = new Intent(app(), MutualAidDetailsActivity.class).putExtra("id", myPid).putExtra("join_lvyi", "0");
        MutualAidDetailsActivity details = Robolectric.buildActivity(MutualAidDetailsActivity.class, intent).setup().get();
        TextView balance = details.findViewById(R.id.aidDetailsTextBalance);
        // The balance waits for 10.00, matching the amount chosen rather than the 25-yuan order
        // total that included the package.
        waitFor(() -> balance.getText().toString().equals("10.00"));
        details.findViewById(R.id.aidDetailsButtonRecharge).performClick();
        RecyclerView users = Robolectric.buildActivity(RechargeUserActivity.class, next(details)).setup().get().findViewById(R.id.rechargeUserRecycler);
        waitFor(() -> users.getAdapter() != null && users.getChildCount() == 3);
        // With the balance no longer short, the first user's status image is hidden.
        assertEquals("valid, balance not low", View.GONE, users.findViewById(R.id.rechargeUserImageStatus).getVisibility());
    }

    @Test
    public void unpaidAlipayAnswerSaysPaymentFailed() {
        // No paid answer is set, so the order is created and the payment fails.
        RechargeActivity activity = openRecharge(newMemberWithPlan());
        activity.findViewById(R.id.rechargeAlipay).performClick();
        payAndWait(activity);
        assertEquals("支付失败", toast());
        assertNull(next(activity));
        // The failed order stays unpaid on the server.
        assertFalse(server.isPaid(server.lastOrderNo(memberCode)));
    }

    @Test
    public void rechargeChecks() {
        String myPid = newMemberWithPlan();
        // The user list is opened straight with pid 1 and the member's my_pid, without the details
        // screen.
        Intent intent = new Intent(app(), RechargeUserActivity.class).putExtra("pid", "1").putExtra("my_pids", myPid)
                .putExtra("recharge_type", "recharge");
        RechargeUserActivity users = Robolectric.buildActivity(RechargeUserActivity.class, intent).setup().get();
        RecyclerView list = users.findViewById(R.id.rechargeUserRecycler);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        // The single user starts selected, so the header's select-all click clears it and the
        // button then refuses with a toast.
        list.getChildAt(0).findViewById(R.id.rechargeCheckSelectAll).performClick();
        users.findViewById(R.id.rechargeUserButton).performClick();
        assertEquals("请选择充值用户", toast());
        assertNull(next(users));

        RechargeActivity activity = openRecharge(myPid);
        // WeChat is the initial method, so the first tap only gets the install-WeChat toast.
        activity.findViewById(R.id.rechargeButton).performClick();
        assertEquals("请先安装微信", toast());

        RecyclerView amounts = activity.findViewById(R.id.rechargeMoneyRecycler);
        // Four amount rows: the three amounts 10, 30 and 50 and, last, the custom entry that shows
        // the money field.
        waitFor(() -> amounts.getChildCount() == 4);
        amounts.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rechargeEditMoney).getVisibility());
        // The custom entry is picked but the field left empty, so there is no amount to pay and
        // nothing is started.
        activity.findViewById(R.id.rechargeButton).performClick();
        assertEquals("请选择或输入充值金额", toast());
        assertNull(next(activity));
        // The one user selected checks the header; once a second joins, the refresh selects one of two and clears it.
        RechargeUserActivity again = Robolectric.buildActivity(RechargeUserActivity.class, intent).setup().get();
        RecyclerView rows = again.findViewById(R.id.rechargeUserRecycler);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.rechargeCheckSelectAll)).isChecked());
        joinFreePlan("李明", "110101198503031234");
        // pull is handed the refresh view and 400, after which the list must show four rows with
        // the second person.
        pull(again.findViewById(R.id.rechargeUserRefresh), 400);
        waitFor(() -> rows.getChildCount() == 4);
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.rechargeCheckSelectAll)).isChecked());
    }

    @Test
    public void weChatPayResultSendsPaymentDoneWhichOpensPayStatus() {
        RechargeActivity activity = openRecharge(newMemberWithPlan());
        // The WeChat result screen is built on its own, with no intent, and onResp is called
        // directly with errCode 0.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        result.onResp(resp);
        // It finishes after handling the reply, while the recharge screen, still open, starts the
        // status screen.
        assertTrue(result.isFinishing());
        Intent status = next(activity);
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        // pay_type is false here, where PayTest's join payments carry true; the recharge status
        // screen shows 充值成功 in the Alipay test.
        assertFalse(status.getBooleanExtra("pay_type", true));
    }
}
