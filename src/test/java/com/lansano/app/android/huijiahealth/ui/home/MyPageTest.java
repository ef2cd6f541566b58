/*
 * Checks the My tab of the home screen against the test server: which row types it builds and in
 * what order, the values in the user and plan rows, and reload on pull down. It also checks the
 * screen each control in a row opens as the member moves from new, to joined on the free plan, to
 * paid with Lvyi. The helpers openMyTab, rows and view are public static and usable from other
 * tests. view scrolls a row into place before returning one of its views. Each test keeps its home
 * controller in one field so closeHome can tear it down.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.BodyAd;
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidList;
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidSubject;
import com.lansano.app.android.huijiahealth.data.entity.ElderlyMutualAidList;
import com.lansano.app.android.huijiahealth.data.entity.ElderlyMutualAidSubject;
import com.lansano.app.android.huijiahealth.data.entity.HeadAd;
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidList;
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidSubject;
import com.lansano.app.android.huijiahealth.data.entity.Subject;
import com.lansano.app.android.huijiahealth.data.entity.User;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.anticancer.AntiCancerCardActivity;
import com.lansano.app.android.huijiahealth.ui.coupon.WenyiCouponActivity;
import com.lansano.app.android.huijiahealth.ui.dialog.PopupTwoDialog;
import com.lansano.app.android.huijiahealth.ui.lvyi.JoinLvyiActivity;
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeUserActivity;
import com.lansano.app.android.huijiahealth.ui.settings.SettingsActivity;
import com.lansano.app.android.huijiahealth.ui.upgrade.UpgradeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h3000dp")
public class MyPageTest extends ServerTestCase {
    /**
     * Set by each test. closeHome skips teardown when a test failed before building one.
     */
    private ActivityController<HomeActivity> controller;

    /** Home unregisters from EventManager (a process-wide object) only when destroyed. */
    @After
    public void closeHome() {
        // Runs pause, stop and destroy in lifecycle order, so the home screen is fully torn down.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Taps Home's My tab and waits for the page's rows. */
    public static MyFragment openMyTab(HomeActivity home) {
        ((ViewGroup) home.findViewById(R.id.pageNavigationView)).getChildAt(HomeActivity.myIndex).performClick();
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        MyFragment[] my = {null};
        waitFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyFragment) my[0] = (MyFragment) fragment;
            }
            // The wait ends only when the fragment exists, its adapter is set and it holds at
            // least one row, so callers can read rows right away.
            return my[0] != null && my[0].getBinding().myRecycler.getAdapter() != null
                    && my[0].getBinding().myRecycler.getAdapter().getItemCount() > 0;
        });
        return my[0];
    }

    public static List<Object> rows(MyFragment my) {
        // Unchecked cast to the wuhenzhizao RecyclerViewAdapter, whose getItems gives the row
        // objects themselves rather than views.
        return ((RecyclerViewAdapter<Object>) my.getBinding().myRecycler.getAdapter()).getItems();
    }

    /** The view with this id in the first row of this type. */
    public static View view(MyFragment my, Class<?> type, int id) {
        RecyclerView recycler = my.getBinding().myRecycler;
        List<Object> rows = rows(my);
        for (int i = 0; i < rows.size(); i++) {
            if (type.isInstance(rows.get(i))) {
                // Scrolling and waiting lets the layout bind the row's view holder. Without it,
                // findViewHolderForAdapterPosition returns null for an off-screen row.
                recycler.scrollToPosition(i);
                waitFor(() -> true);
                return recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            }
        }
        // Throwing AssertionError makes a missing row type fail the test like a failed assertion.
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    private static List<Class<?>> types(List<Object> rows) {
        List<Class<?>> types = new ArrayList<>();
        for (Object row : rows) types.add(row.getClass());
        return types;
    }

    /**
     * Fails the test if nothing was started, and consumes the Intent so the next check sees only
     * the next one.
     */
    private static Intent next(FragmentActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void myTabShowsTheServersRowsInOrderAndReloadsOnPull() {
        SignIn.member("13800000001");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        MyFragment my = openMyTab(home);

        // Expected layout for this member: two disease-aid list rows, then one row each for
        // millions and elderly aid, each group under its subject header.
        assertEquals(List.of(HeadAd.class, User.class, BodyAd.class,
                DiseaseMutualAidSubject.class, DiseaseMutualAidList.class, DiseaseMutualAidList.class,
                MillionsMutualAidSubject.class, MillionsMutualAidList.class,
                ElderlyMutualAidSubject.class, ElderlyMutualAidList.class), types(rows(my)));
        // view takes the first row of the given type, so the balance and validity values come from
        // the first disease-aid row.
        assertEquals("张明", ((TextView) view(my, User.class, R.id.textName)).getText().toString());
        assertEquals("余额：25.00", ((TextView) view(my, DiseaseMutualAidList.class, R.id.textBalance)).getText().toString());
        assertEquals("有效期至2099-12-31", ((TextView) view(my, DiseaseMutualAidList.class, R.id.textValidityPeriod)).getText().toString());

        // A change on the server shows after a pull down.
        Map<String, Object> params = new HashMap<>();
        // The update request needs the app's common parameters. The name changes on the server,
        // not locally, so only a pull refresh shows it.
        ApiParamsKt.addParams(app(), params);
        params.put("username", "张明明");
        data(repository().updateUserInfo(params));
        pull(my.getBinding().myRefresh, 400);
        // The user row sits at index 1, after the head ad.
        waitFor(() -> "张明明".equals(((User) rows(my).get(1)).getUsername()));
        // Restoring the original name on the shared server keeps the opening assertions of this
        // test true on a later run.
        params.put("username", "张明");
        data(repository().updateUserInfo(params));
    }

    @Test
    public void eachRowControlOpensItsScreen() {
        SignIn.member("13800000071");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        MyFragment my = openMyTab(home);

        // A new member: the "join now" row, whose button opens the join page signed with the token.
        PopupTwoDialog gift = (PopupTwoDialog) home.getSupportFragmentManager().findFragmentByTag(PopupTwoDialog.Companion.getTAG());
        // A popup is shown to this new member, and its button opens the Wenyi coupon list.
        gift.getView().findViewById(R.id.popupButton).performClick();
        assertEquals(WenyiCouponActivity.class.getName(), next(home).getComponent().getClassName());
        // With no plan, the last row is a Subject. Its join-now button opens the join web page
        // with the member code in the URL.
        assertTrue(rows(my).get(rows(my).size() - 1) instanceof Subject);
        view(my, Subject.class, R.id.myEmptyJoinNow).performClick();
        Intent join = next(home);
        assertEquals(WebViewActivity.class.getName(), join.getComponent().getClassName());
        assertTrue(join.getStringExtra("url").contains("/page/join?") && join.getStringExtra("url").contains("member_code=" + app().getToken().getMemberCode()));

        // The user row.
        view(my, User.class, R.id.buttonRecharge).performClick();
        assertEquals(RechargeUserActivity.class.getName(), next(home).getComponent().getClassName());
        // The customer-service text fires ACTION_DIAL for the fixed number, which opens the dialer
        // without placing a call.
        view(my, User.class, R.id.textCustomerService).performClick();
        Intent dial = next(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        view(my, User.class, R.id.textSettings).performClick();
        Intent settings = next(home);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Settings receives the username shown in the user row.
        assertEquals(((User) rows(my).get(1)).getUsername(), settings.getStringExtra("username"));
        view(my, User.class, R.id.buttonJoin).performClick();
        // The join button switches the pager to the home tab instead of starting a screen.
        waitFor(() -> ((android.support.v4.view.ViewPager) home.findViewById(R.id.homeViewPager)).getCurrentItem() == HomeActivity.homeIndex);

        // Joined to the free plan: its row has a low balance, the anti-cancer icon, "未开通绿医 >" and the upgrade button.
        Map<String, Object> params = new HashMap<>();
        // Claiming the pid 1 invite joins the free plan on the server. After a pull the last row
        // becomes a DiseaseMutualAidList, whose aid id is kept for the extras checks below.
        ApiParamsKt.addParams(app(), params);
        params.put("pid", "1");
        params.put("username", "李华");
        params.put("idcardno", "110101199202021235");
        data(repository().invite(params));
        pull(my.getBinding().myRefresh, 400);
        waitFor(() -> rows(my).get(rows(my).size() - 1) instanceof DiseaseMutualAidList);
        DiseaseMutualAidList row = (DiseaseMutualAidList) rows(my).get(rows(my).size() - 1);
        String id = row.getDiseaseMutualAid().getId();

        View waiting = view(my, DiseaseMutualAidList.class, R.id.textWaitingPeriod);
        // findContainingItemView climbs from the waiting-period text to the whole row. The click
        // is therefore the row's own click, which opens details with the id and join_lvyi 0.
        my.getBinding().myRecycler.findContainingItemView(waiting).performClick();
        Intent details = next(home);
        assertEquals(MutualAidDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("id"));
        assertEquals("0", details.getStringExtra("join_lvyi"));
        // Recharge from the plan row carries both the plan pid 1 and the aid id as my_pids.
        view(my, DiseaseMutualAidList.class, R.id.textGoRecharge).performClick();
        Intent recharge = next(home);
        assertEquals(RechargeUserActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("1", recharge.getStringExtra("pid"));
        assertEquals(id, recharge.getStringExtra("my_pids"));
        view(my, DiseaseMutualAidList.class, R.id.imageAntiCancer).performClick();
        assertEquals(AntiCancerCardActivity.class.getName(), next(home).getComponent().getClassName());
        view(my, DiseaseMutualAidList.class, R.id.textJoinLvyi).performClick();
        assertEquals(JoinLvyiActivity.class.getName(), next(home).getComponent().getClassName());
        view(my, DiseaseMutualAidList.class, R.id.buttonAction).performClick();
        Intent upgrade = next(home);
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("1", upgrade.getStringExtra("pid"));
        // Nothing else was started, so each click above opened exactly one screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A paid recharge with Lvyi: the rebound row reads "已开通绿医" and its label opens nothing.
        params = new HashMap<>();
        // Creates an order with pay_type 1, pid 1, this aid as my_pids, money 10 and pay_mode 1.
        // markPaid then settles the member's last order on the server, and the test asserts that
        // it succeeded.
        ApiParamsKt.addParams(app(), params);
        params.put("pay_type", "1");
        params.put("pid", "1");
        params.put("my_pids", id);
        params.put("money", "10");
        params.put("pay_mode", "1");
        data(repository().createOrder(params));
        assertTrue(server.markPaid(server.lastOrderNo(app().getToken().getMemberCode())));
        pull(my.getBinding().myRefresh, 400);
        // After the pull, the last row's join_lvyi value turns from 0 to 1.
        waitFor(() -> "1".equals(((DiseaseMutualAidList) rows(my).get(rows(my).size() - 1)).getDiseaseMutualAid().getJoinLvyi()));
        TextView lvyi = (TextView) view(my, DiseaseMutualAidList.class, R.id.textJoinLvyi);
        assertEquals("已开通绿医", lvyi.getText().toString());
        lvyi.performClick();
        // Once Lvyi is on, a click on the label starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
