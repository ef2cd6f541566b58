/*
 * Drives Settings for a signed-in member, reached the way a user reaches it: Home is set up, its
 * My tab opened and the settings entry tapped. The Home controller and the My fragment are kept in
 * fields for the test to read and for teardown. Each test then works one screen: the avatar picker
 * and upload, the nickname editor and its length cap, the about page's links, and logout. Results
 * are checked on the screens and, through serverUser, against the server's copy of the member.
 */
package com.lansano.app.android.huijiahealth.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.User;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.home.MyFragment;
import com.lansano.app.android.huijiahealth.ui.home.MyPageTest;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w400dp-h3000dp")
public class SettingsTest extends ServerTestCase {
    /**
     * Set by openSettings and read by user(), the tests and closeHome. Home stays null in a test
     * that never opens Settings, which closeHome allows for.
     */
    private ActivityController<HomeActivity> home;
    private MyFragment my;

    /** Logs in, opens Home's My tab and taps its settings entry. */
    private SettingsActivity openSettings(String phone) {
        // Each test passes its own phone, so the tests don't share one member's name, face or
        // token.
        SignIn.member(phone);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        my = MyPageTest.openMyTab(home.get());
        MyPageTest.view(my, User.class, R.id.textSettings).performClick();
        // Settings is built from the very intent Home started, so any extras the tap put on it
        // reach the activity.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    /** Home unregisters from EventManager (a process-wide object) only when destroyed. */
    @After
    public void closeHome() {
        if (home != null) home.pause().stop().destroy();
    }

    /**
     * Row 1 of the My page's list, cast to User. It is read again on each call, so a waitFor loop
     * sees each new value.
     */
    private User user() {
        return (User) MyPageTest.rows(my).get(1);
    }

    /**
     * Fetches the member from the server with the common parameters the app adds to its requests,
     * so it can be compared with what the screens show.
     */
    private User serverUser() {
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        return data(repository().my(params)).getData().getUser();
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesTheFace() {
        SettingsActivity settings = openSettings("13800000072");
        settings.findViewById(R.id.textHeadPortrait).performClick();
        // The picker is only created, never driven. Its result code and intent, whatever it has
        // set by then, are handed to Settings as if it had returned.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).create().get();
        shadowOf(settings).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Event 5 reaches the My page; the server has the uploaded picture as the face.
        waitFor(() -> user().getFace().startsWith(server.rootUrl() + "/upload/"));
        assertEquals(user().getFace(), serverUser().getFace());
    }

    @Test
    public void nicknameIsCheckedCappedAndSaved() {
        SettingsActivity settings = openSettings("13800000073");
        settings.findViewById(R.id.textNickname).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The editor opens with the current name in the "username" extra.
        assertEquals(user().getUsername(), intent.getStringExtra("username"));
        UpdateNameActivity update = Robolectric.buildActivity(UpdateNameActivity.class, intent).setup().get();
        EditText edit = update.findViewById(R.id.updateNameEdt);
        TextView count = update.findViewById(R.id.updateNameTextCount);

        // Both the empty name and the blank-only name give the same toast, and the editor stays
        // open.
        for (String empty : new String[]{"", "   "}) {
            edit.setText("");
            edit.append(empty);
            shadowOf(update).clickMenuItem(R.id.action_save);
            assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(update.isFinishing());

        // 16 units: CJK characters count two, so typing ten keeps eight; ASCII keeps sixteen.
        edit.setText("");
        edit.append("一二三四五六七八九十");
        assertEquals("一二三四五六七八", edit.getText().toString());
        // The counter shows the units used over the 16-unit cap.
        assertEquals("16/16", count.getText().toString());
        edit.setText("");
        edit.append("abcdefghijklmnopqrst");
        assertEquals("abcdefghijklmnop", edit.getText().toString());
        // A stored name already over the limit: a character typed at its start is dropped again.
        UpdateNameActivity longName = Robolectric.buildActivity(UpdateNameActivity.class,
                new Intent(app(), UpdateNameActivity.class).putExtra("username", "一二三四五六七八九十")).setup().get();
        EditText longEdit = longName.findViewById(R.id.updateNameEdt);
        // Ten CJK characters are 20 units, four over the cap, so the insert is refused and the old
        // name is left as it was.
        longEdit.setSelection(0);
        longEdit.getText().insert(0, "a");
        assertEquals("一二三四五六七八九十", longEdit.getText().toString());

        edit.setText("");
        edit.append("新昵称");
        shadowOf(update).clickMenuItem(R.id.action_save);
        // The editor finishing marks the end of the save. After it, the server, the My page row
        // and the Settings label must all show the new name.
        waitFor(update::isFinishing);
        assertEquals("新昵称", serverUser().getUsername());
        assertEquals("新昵称", user().getUsername());
        assertEquals("新昵称", ((TextView) settings.findViewById(R.id.textNicknameValue)).getText().toString());
    }

    @Test
    public void aboutUsShowsVersionHotlineAndPrivacy() {
        SettingsActivity settings = openSettings("13800000074");
        settings.findViewById(R.id.textAboutUs).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        // Only the V prefix is checked, so the test holds for any version.
        assertTrue(((TextView) about.findViewById(R.id.textVersionCode)).getText().toString().startsWith("V"));
        assertEquals("4000000000", ((TextView) about.findViewById(R.id.textConsumerPhone)).getText().toString());
        // The hotline tap builds a tel: URI from the number shown and sends it with ACTION_DIAL,
        // which opens the dialer without placing the call.
        about.findViewById(R.id.textConsumerHotLine).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        about.findViewById(R.id.textPrivacyAgreement).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").contains("privacy"));
    }

    @Test
    public void logoutLeavesNoTokenAndTheMyTabAsksForLogin() {
        SettingsActivity settings = openSettings("13800000075");
        settings.findViewById(R.id.textSignOut).performClick();
        // A one-slot array lets the waiting lambda keep the intent it found.
        // getNextStartedActivity removes the intent from the queue, so a second call would not see
        // it.
        Intent[] exit = {null};
        waitFor(() -> (exit[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), exit[0].getComponent().getClassName());
        assertEquals("exit", exit[0].getStringExtra("action"));
        assertTrue(settings.isFinishing());
        // Logout clears both the stored token and the app's in-memory one.
        assertTrue(repository().findToken().toList().blockingGet().isEmpty());
        assertFalse(app().isTokenInitialized());

        // Home gets the exit intent as if relaunched with it. Tapping its My tab then asks for
        // login, because no token is left.
        home.newIntent(exit[0]);
        waitFor(() -> true);
        ((android.view.ViewGroup) home.get().findViewById(R.id.pageNavigationView)).getChildAt(HomeActivity.myIndex).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
