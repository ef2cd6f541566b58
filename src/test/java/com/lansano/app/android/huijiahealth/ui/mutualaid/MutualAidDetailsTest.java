/*
 * Exercises the plan details screen for the seeded member: what it shows, the fill-in flow for
 * name and ID, and the links to transaction and recharge records. Each test signs in again, looks
 * up a plan row in the repository's My-page data by pid and holder name, opens
 * MutualAidDetailsActivity on that row's id and waits until its scroll view appears. Later screens
 * are built by hand from the intents the details screen starts, and their lists are read only once
 * rows are laid out.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Card;
import com.lansano.app.android.huijiahealth.data.entity.Disease;
import com.lansano.app.android.huijiahealth.data.entity.MutualAid;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeUserActivity;
import com.lansano.app.android.huijiahealth.ui.record.RechargeRecordActivity;
import com.lansano.app.android.huijiahealth.ui.record.TransactionRecordActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;

/**
 * J8-J10 on the seed member: the plan of 子女 (pid 4) lacks name and ID number until J9 fills them in, so the
 * tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MutualAidDetailsTest extends ServerTestCase {

    @Before
    public void login() {
        // Runs before every test, so each one starts signed in as the seeded member before plan
        // queries the repository.
        SignIn.member("13800000001");
    }

    /** The member's plan rows of the My page with this pid and name. */
    private Disease plan(String pid, String username) {
        // addParams fills the request map from the app object before the My query is sent.
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        Card card = data(repository().my(params)).getData().getCard();
        List<Disease> rows = new ArrayList<>();
        // The plan rows are spread over three sections of the card; a section the server leaves
        // null is skipped rather than failing.
        for (MutualAid section : new MutualAid[]{card.getDiseaseMutualAid(), card.getMillionsMutualAid(), card.getElderlyMutualAid()}) {
            if (section != null) rows.addAll(section.getList());
        }
        // The first row matching both pid and holder name wins, which is how j08 and j09 find the
        // unfilled 子女 row by the placeholder name 待填写.
        for (Disease row : rows) {
            if (row.getPid().equals(pid) && row.getUsername().equals(username)) return row;
        }
        // No match fails the test here instead of returning null, so a missing seed row stops the
        // test at the lookup.
        throw new AssertionError("no plan " + pid + " of " + username);
    }

    private MutualAidDetailsActivity details(String id) {
        // join_lvyi is 0 here, the same value the recharge tests pass.
        Intent intent = new Intent(app(), MutualAidDetailsActivity.class).putExtra("id", id).putExtra("join_lvyi", "0");
        MutualAidDetailsActivity activity = Robolectric.buildActivity(MutualAidDetailsActivity.class, intent).setup().get();
        // The scroll view is awaited until visible, so later reads of its text see loaded server
        // data.
        waitFor(() -> activity.findViewById(R.id.aidDetailsScroll).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void j08_detailsShowThePlanTheBalanceStateAndTheLinksToFillIn() {
        // Before j09 runs, the pid 4 row still carries the placeholder name, so this lookup finds
        // it.
        String id = plan("4", "待填写").getId();
        MutualAidDetailsActivity activity = details(id);
        View root = activity.getWindow().getDecorView();

        assertEquals("子女", text(root, R.id.aidDetailsTextRelation));
        assertEquals("2.00", text(root, R.id.aidDetailsTextBalance));
        assertEquals("1.00", text(root, R.id.aidDetailsTextFreeze));
        // The lack radio button marks the missing details; both fields then show the fill-in link
        // text.
        assertTrue(((RadioButton) activity.findViewById(R.id.aidDetailsRadioLack)).isChecked());
        assertEquals("去填写>", text(root, R.id.aidDetailsTextName));
        assertEquals("去填写>", text(root, R.id.aidDetailsTextIDCard));

        activity.findViewById(R.id.aidDetailsExplanation).performClick();
        // The dialog fragment is added by a fragment transaction that commits later, hence the
        // wait on its tag before its view is read.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ExplanationDialogFragment.getTAG()) != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(ExplanationDialogFragment.getTAG()).getView();
        assertEquals("余额说明", text(dialog, R.id.explanationTextTitle));

        activity.findViewById(R.id.aidDetailsButtonRecharge).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("pid"));
        // The recharge intent passes the plan id as pid and this row's id as my_pids.
        assertEquals(id, next.getStringExtra("my_pids"));
    }

    @Test
    public void j09_fillingInNameAndIdReloadsTheDetails() {
        String id = plan("4", "待填写").getId();
        MutualAidDetailsActivity details = details(id);
        // Tapping the name link opens the input screen with the relation passed along.
        details.findViewById(R.id.aidDetailsTextName).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(InputUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("子女", next.getStringExtra("relation"));

        InputUserInfoActivity input = Robolectric.buildActivity(InputUserInfoActivity.class, next).setup().get();
        ((EditText) input.findViewById(R.id.inputUserInfoEditName)).setText("张小明");
        ((EditText) input.findViewById(R.id.inputUserInfoEditIdNumber)).setText("110101201501011236");
        // The test then waits on the still-open details screen, whose name text must change to the
        // new value with no receiveResult call in between.
        input.findViewById(R.id.inputUserInfoButton).performClick();

        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.aidDetailsTextName).equals("张小明"));
        // The input screen finishes itself after a successful submit.
        assertTrue(input.isFinishing());
        // The ID is shown masked, keeping the first four and last four digits: 110101201501011236
        // becomes 1101****1236.
        assertEquals("1101****1236", text(root, R.id.aidDetailsTextIDCard));
    }

    @Test
    public void j10_recordsListTheTransactionsAndRechargesOfAPlan() {
        String id = plan("2", "张明").getId();
        MutualAidDetailsActivity details = details(id);

        details.findViewById(R.id.aidDetailsTextTransaction).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(TransactionRecordActivity.class.getName(), next.getComponent().getClassName());
        View transactions = Robolectric.buildActivity(TransactionRecordActivity.class, next).setup().get().getWindow().getDecorView();
        RecyclerView list = transactions.findViewById(R.id.recordRecycler);
        // Both item count and child count must reach 2: the adapter can hold rows before the
        // RecyclerView lays them out, and getChildAt needs laid-out children.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The first row is a 1.50-yuan sharing charge, shown with a minus sign and two decimals.
        assertEquals("互助分摊（第13期）", text(list.getChildAt(0), R.id.recordTextTitle));
        assertEquals("-1.50元", text(list.getChildAt(0), R.id.recordTextMoney));

        details.findViewById(R.id.aidDetailsTextRecharge).performClick();
        next = shadowOf(details).getNextStartedActivity();
        assertEquals(RechargeRecordActivity.class.getName(), next.getComponent().getClassName());
        View recharges = Robolectric.buildActivity(RechargeRecordActivity.class, next).setup().get().getWindow().getDecorView();
        RecyclerView rechargeList = recharges.findViewById(R.id.recordRecycler);
        waitFor(() -> rechargeList.getAdapter() != null && rechargeList.getChildCount() > 0);
        // Only the last laid-out recharge row is checked, so the number of recharges does not
        // matter here.
        assertEquals("微信充值", text(rechargeList.getChildAt(rechargeList.getChildCount() - 1), R.id.recordTextTitle));
    }
}
