/*
 * Tests the anti-cancer card list and the add-user screen against the stub server on a tall
 * configured screen, where the tests count rows with getChildCount. Each test signs in a new
 * member and invites one person into plan 1 through the repository, so both screens start from
 * that single person. The card test joins plan 6 and pays through the repository and the server,
 * not the UI, then rebuilds the list to see the active card. The add-user test adds a new person
 * and edits the existing one through the dialog, then checks what the join button passes on to
 * PayActivity.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** J16 (the member's anti-cancer cards) and J13 (choosing the members who get one), for new members. */
@Config(qualifiers = "w360dp-h2000dp")
public class AntiCancerCardTest extends ServerTestCase {
    /**
     * Static and shared across tests; it is incremented before formatting, so each new member gets
     * a distinct four-digit phone suffix starting at 0001.
     */
    private static int members;

    /** A new member with one person, 孙六, in the free plan 1. */
    private static String newMember() {
        String code = SignIn.member("1392000" + String.format("%04d", ++members)).getMemberCode();
        Map<String, Object> params = params();
        params.put("pid", "1");
        params.put("username", "孙六");
        params.put("idcardno", "110101198502021234");
        // data fails the test unless the invite ends in Success, so every test starts with this
        // person in place.
        data(repository().invite(params));
        return code;
    }

    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        return params;
    }

    private static AntiCancerCardActivity cards() {
        AntiCancerCardActivity activity = Robolectric.buildActivity(AntiCancerCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.antiCancerCardRecycler);
        // Exactly one child is expected in both states: the empty-state row before joining, or the
        // single card afterwards.
        waitFor(() -> list.getChildCount() == 1);
        return activity;
    }

    @Test
    public void cardsOrTheEmptyRowHotlineAndJoinButton() {
        String code = newMember();
        AntiCancerCardActivity activity = cards();
        View row = ((RecyclerView) activity.findViewById(R.id.antiCancerCardRecycler)).getChildAt(0);
        assertEquals("您还未开通防癌卡", ((TextView) row.findViewById(R.id.itemCouponEmpty)).getText().toString());
        // With no card yet, the join button opens AddUserActivity.
        activity.findViewById(R.id.antiCancerCardButton).performClick();
        assertEquals(AddUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> join = params();
        join.put("pid", "6");
        // Joins plan 6 with the person invited in newMember, creates an Alipay order, and has the
        // server mark this member's latest order paid, which must answer true.
        join.put("user_list", "[{\"username\":\"孙六\",\"idcardno\":\"110101198502021234\",\"mobile\":\"\"}]");
        data(repository().addMember(join));
        Map<String, Object> order = params();
        order.put("pid", "6");
        order.put("pay_type", "alipay");
        data(repository().createOrder(order));
        assertTrue(server.markPaid(server.lastOrderNo(code)));

        // A new activity is built because the first one loaded its list before the payment.
        activity = cards();
        View card = ((RecyclerView) activity.findViewById(R.id.antiCancerCardRecycler)).getChildAt(0);
        assertEquals("孙六", ((TextView) card.findViewById(R.id.antiCancerCardTextUserName)).getText().toString());
        assertEquals("当前状态：生效中", ((TextView) card.findViewById(R.id.antiCancerCardTextStatus)).getText().toString());
        // The apply-service button starts ACTION_DIAL with a fixed tel: URI, which opens the
        // dialer rather than placing a call.
        card.findViewById(R.id.antiCancerCardButtonApplyService).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void addUserJoinsWithEveryMemberSelected() {
        newMember();
        AddUserActivity activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.addUserRecycler);
        // Two rows: the invited person, already checked, and a last row whose click opens the add
        // dialog.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.addUserCheckBox)).isChecked());

        list.getChildAt(1).performClick();
        fillDialog(activity, "周七", "13900002222", "110101199202021234");
        // The new person is added as row 1, ahead of the add row, and is checked as well.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("周七", ((TextView) list.getChildAt(1).findViewById(R.id.addUserTextName)).getText().toString());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.addUserCheckBox)).isChecked());

        list.getChildAt(0).findViewById(R.id.addUserImageEdit).performClick();
        // The edit dialog opens prefilled with the existing person's name; only the phone is
        // changed.
        View dialog = fillDialog(activity, null, "13900003333", null);
        assertEquals("孙六", ((EditText) dialog.findViewById(R.id.dialogAddUserEditName)).getText().toString());

        activity.findViewById(R.id.addUserButton).performClick();
        // The join intent carries is_add "1", pid "6" and a user_list JSON that must hold both the
        // edited phone and the new person, so edits and additions both reach payment.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("is_add"));
        assertEquals("6", pay.getStringExtra("pid"));
        String users = pay.getStringExtra("user_list");
        assertTrue(users, users.contains("\"mobile\":\"13900003333\"") && users.contains("\"username\":\"周七\""));
    }

    /** Fills the add-member dialog's fields that are given and saves it; answers the dialog's view. */
    private static View fillDialog(AddUserActivity activity, String name, String phone, String idNumber) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(AddUserDialogFragment.Companion.getTAG()) != null);
        View root = activity.getSupportFragmentManager().findFragmentByTag(AddUserDialogFragment.Companion.getTAG()).getView();
        // Fields passed as null keep what the dialog already shows, which lets the edit call
        // change the phone alone.
        if (name != null) ((EditText) root.findViewById(R.id.dialogAddUserEditName)).setText(name);
        if (phone != null) ((EditText) root.findViewById(R.id.dialogAddUserEditPhoneNumber)).setText(phone);
        if (idNumber != null) ((EditText) root.findViewById(R.id.dialogAddUserEditIdNumber)).setText(idNumber);
        root.findViewById(R.id.dialogAddUserButtonSave).performClick();
        // The wait ends only when the dialog fragment is gone, so the save must have been accepted
        // and the dialog closed.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(AddUserDialogFragment.Companion.getTAG()) == null);
        return root;
    }
}
