/*
 * Tests the plan-1 upgrade screen and AddUserActivity's member picker against the test server.
 * newMemberWithPlans signs in a fresh member and adds each given person to plan 1 through the
 * repository's invite call. openUpgrade then opens the upgrade screen and waits for its nested
 * person list to fill. One test follows the upgrade path to the pay screen and back out; the other
 * walks the refusals and their toasts, in the order the screens check them.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.anticancer.AddUserActivity;
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J12 and the selection checks of J12 and J13, for new members in the free plan 1 (upgrade 9 yuan). */
@Config(qualifiers = "w360dp-h2000dp")
public class UpgradeTest extends ServerTestCase {
    /**
     * Counts new members across calls, so each call signs in with a different phone number.
     */
    private static int members;

    /** A new member whose persons each join plan 1, so each can upgrade. */
    static void newMemberWithPlans(String... names) {
        // Zero-padded to four digits: the first call's number ends in 0001 and the next in 0002.
        SignIn.member("1391000" + String.format("%04d", ++members));
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> params = new HashMap<>();
            ApiParamsKt.addParams(app(), params);
            params.put("pid", "1");
            params.put("username", names[i]);
            // The suffix 1000 + i gives each person of one member a different 18-character number
            // (14 fixed characters plus four digits).
            params.put("idcardno", "11010119800101" + (1000 + i) + "");
            data(repository().invite(params));
        }
    }

    /**
     * Returns the latest toast's text as a String, or null when no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * Opens the upgrade screen for plan 1 and waits until its list has two rows, the second
     * holding a nested list with one row per person.
     */
    private static UpgradeActivity openUpgrade(int users) {
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(app(), UpgradeActivity.class).putExtra("pid", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.upgradeRecycler);
        waitFor(() -> list.getChildCount() == 2 && ((RecyclerView) list.getChildAt(1).findViewById(R.id.listRecycler)).getChildCount() == users);
        return activity;
    }

    /**
     * Returns that nested person list. It needs openUpgrade's wait first, because getChildAt(1)
     * returns null until the rows exist.
     */
    private static RecyclerView users(UpgradeActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.upgradeRecycler)).getChildAt(1).findViewById(R.id.listRecycler);
    }

    @Test
    public void upgradeOpensPayWithEveryUserSelected() {
        newMemberWithPlans("王芳");
        UpgradeActivity activity = openUpgrade(1);
        assertTrue(((CollapsingToolbarLayout) activity.findViewById(R.id.collapsingToolbar)).getTitle().toString().contains("升级"));
        assertEquals("真实姓名：王芳", ((TextView) users(activity).getChildAt(0).findViewById(R.id.upgradeTextName)).getText().toString());

        activity.findViewById(R.id.upgradeImage).performClick();
        Intent project = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), project.getComponent().getClassName());
        assertTrue(project.getStringExtra("url").endsWith("/page/project"));

        activity.findViewById(R.id.upgradeButtonUpgrade).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets an empty pid and the chosen persons as JSON in user_list.
        assertEquals("", pay.getStringExtra("pid"));
        assertTrue(pay.getStringExtra("user_list").contains("\"username\":\"王芳\""));

        activity.findViewById(R.id.upgradeButtonNotUpgrade).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectionChecks() {
        newMemberWithPlans("赵一", "赵二", "赵三", "赵四");
        UpgradeActivity upgrade = openUpgrade(4);
        // All four persons start out selected, so upgrade is refused: at most three can go at a
        // time.
        upgrade.findViewById(R.id.upgradeButtonUpgrade).performClick();
        assertEquals("一次最多选择三位会员", toast());
        // With everyone already selected, select-all clears the selection, so the next upgrade
        // asks for a choice.
        upgrade.findViewById(R.id.upgradeTextSelectAll).performClick();
        waitFor(() -> true);
        upgrade.findViewById(R.id.upgradeButtonUpgrade).performClick();
        assertEquals("请选择要加入的互助人", toast());
        // Selecting only the first person lets upgrade go through to the pay screen.
        users(upgrade).getChildAt(0).performClick();
        upgrade.findViewById(R.id.upgradeButtonUpgrade).performClick();
        assertTrue(shadowOf(upgrade).getNextStartedActivity().getStringExtra("user_list").contains("赵一"));

        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.addUserRecycler);
        // Five rows: the member's four persons and, last, the row that opens the add dialog.
        waitFor(() -> list.getChildCount() == 5);
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).performClick();
        }
        add.findViewById(R.id.addUserButton).performClick();
        assertEquals("请选择加入用户", toast());
        assertNull(shadowOf(add).getNextStartedActivity());

        list.getChildAt(4).performClick();
        // Each save checks name, then phone, then ID number, and toasts about the first empty
        // field it finds.
        AddUserDialogFragmentView dialog = new AddUserDialogFragmentView(add);
        dialog.save();
        assertEquals("请输入真实姓名", toast());
        dialog.name.setText("钱五");
        dialog.save();
        assertEquals("请输入手机号", toast());
        dialog.phone.setText("13900001111");
        dialog.save();
        assertEquals("请输入身份证号", toast());
    }

    /** The add-member dialog that AddUserActivity shows. */
    private static final class AddUserDialogFragmentView {
        final EditText name;
        final EditText phone;
        private final android.view.View root;

        /**
         * Waits until the activity holds exactly one fragment and takes it as the dialog. This
         * must therefore be built after the tap that opens the dialog, while no other fragment is
         * attached.
         */
        AddUserDialogFragmentView(AddUserActivity activity) {
            waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
            root = activity.getSupportFragmentManager().getFragments().get(0).getView();
            name = root.findViewById(R.id.dialogAddUserEditName);
            phone = root.findViewById(R.id.dialogAddUserEditPhoneNumber);
        }

        void save() {
            root.findViewById(R.id.dialogAddUserButtonSave).performClick();
        }
    }
}
