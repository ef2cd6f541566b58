/*
 * Drives the home screen against the test server. It covers the four tabs and the action extra
 * that picks one, the double back press that exits, and the invite button and offer dialog in
 * three states: offer on for a guest, offer on for a member, and offer already taken. It also
 * covers token restore at start, push token upload after login, and the return to login on a
 * rejected signature. Every HomeActivity is built through start, so destroyHomes can destroy it
 * after the test. Sign-in happens through SignIn before start, except where the test checks a
 * later login.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.invite.InviteActivity;
import com.lansano.app.android.huijiahealth.ui.invite.InviteOfferDialog;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;
import com.lansano.app.android.huijiahealth.ui.webview.ShareDialogFragment;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebviewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends ServerTestCase {
    /**
     * Controllers of every home screen the current test built. JUnit makes a new test instance per
     * test, so the list starts empty each time.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    /** Home screens stay subscribed to app events until destroyed, so each test's screens go with it. */
    @After
    public void destroyHomes() {
        homes.forEach(ActivityController::destroy);
    }

    /**
     * Builds and sets up a home screen and records its controller for teardown. Tests that need
     * newIntent keep the controller; others only take get().
     */
    private ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        homes.add(controller);
        return controller;
    }

    /**
     * newIntent hands HomeActivity this action extra, which switches tabs or reacts to a login.
     */
    private static Intent action(String action) {
        return new Intent(app(), HomeActivity.class).putExtra("action", action);
    }

    /**
     * Returns the class name of the next started activity, or null if none was started. Each call
     * consumes one Intent from the shadow's queue.
     */
    private static String nextScreen(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsActionsAndDoubleBackToLeave() {
        ActivityController<HomeActivity> controller = start();
        HomeActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.homeViewPager);
        ViewGroup tabs = home.findViewById(R.id.pageNavigationView);
        // Four pages and four tab views must match, since tab indexes are used as pager indexes
        // below.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getChildCount());

        // Tab 2 must select page 2. The loop then collects the URL each web view fragment last
        // loaded, which must include both the index page and the help page.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        List<String> pages = new ArrayList<>();
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof WebviewFragment) pages.add(shadowOf(((WebviewFragment) page).webView).getLastLoadedUrl());
        }
        assertTrue(pages.contains("http://h5.site.example/wap/index?v=11"));
        assertTrue(pages.contains("http://h5.site.example/wap/helpIndex"));
        // The first web view fragment's JavaScript bridge named app is called directly, as page
        // script would call it; inside HomeActivity no share dialog may appear.
        WebviewFragment tab = (WebviewFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(WebviewFragment.class::isInstance).findFirst().get();
        ((WebviewFragment.PageBridge) shadowOf(tab.webView).getJavascriptInterface("app")).share("互助计划", "一起加入", "http://h5.site.example/wap/index");
        waitFor(() -> true);
        assertNull("the share sheet acts only in WebViewActivity", home.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.Companion.getTAG()));
        assertEquals(View.GONE, home.findViewById(R.id.homeImageInvite).getVisibility());
        // The last tab needs a signed-in member. For a guest it opens LoginActivity, and the pager
        // stays on page 2.
        tabs.getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        assertEquals(2, pager.getCurrentItem());

        // Each pair is an action extra and the pager index it must select, delivered to the
        // running activity through newIntent. For example, discover selects 1 and myIndex selects
        // 3.
        String[][] actions = {{"discover", "1"}, {"back_to_home", "0"}, {"helpShow", "2"}, {"myIndex", "3"}};
        for (String[] a : actions) {
            controller.newIntent(action(a[0]));
            assertEquals(Integer.parseInt(a[1]), pager.getCurrentItem());
        }

        // The first back press is consumed (onKeyDown returns true) and only shows the exit toast.
        // The second press right after finishes the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出健康会员", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void inviteOfferShowsItsDialogAndButtonThatLeadToLoginThenToTheInvite() {
        HomeActivity home = start().get();
        ImageView invite = home.findViewById(R.id.homeImageInvite);
        // The invite state comes from the server, so visibility is awaited. For a guest with the
        // offer on, the button uses the mutual-benefit image, the offer dialog is shown, and
        // tapping the button asks for login.
        waitFor(() -> invite.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.ic_mutual_benefit, shadowOf(invite.getDrawable()).getCreatedFromResId());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(InviteOfferDialog.TAG));
        invite.performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(home));

        // After sign-in, a fresh home screen shows the dialog again. Its receive button now leads
        // to InviteActivity instead of login.
        SignIn.member("13800000021");
        HomeActivity member = start().get();
        waitFor(() -> member.getSupportFragmentManager().findFragmentByTag(InviteOfferDialog.TAG) != null);
        InviteOfferDialog dialog = (InviteOfferDialog) member.getSupportFragmentManager().findFragmentByTag(InviteOfferDialog.TAG);
        dialog.findView(R.id.inviteOfferButtonReceive).performClick();
        assertEquals(InviteActivity.class.getName(), nextScreen(member));
    }

    /** With the offer off, the home tab shows no invite button, also after a tab switch. */
    @Test
    public void inviteOfferOffShowsNoButtonOnTheHomeTab() {
        // The offer flag lives on the shared test server, so the finally block turns it back on
        // for other tests even when an assertion fails.
        server.offerInvites(false);
        try {
            HomeActivity off = start().get();
            ViewGroup tabs = off.findViewById(R.id.pageNavigationView);
            // Switching away and back checks that a tab change does not bring the button back.
            tabs.getChildAt(1).performClick();
            tabs.getChildAt(0).performClick();
            assertEquals(View.GONE, off.findViewById(R.id.homeImageInvite).getVisibility());
        } finally {
            server.offerInvites(true);
        }
    }

    @Test
    public void takenOfferOpensTheWebInvitePageAndPidOnePagesOfferItToo() {
        // The member claims the pid 1 invite through the repository before the home screen starts.
        // The claim carries the app's common parameters plus pid, name and ID number, so the
        // screen starts in the offer-taken state.
        Token token = SignIn.member("13800000025");
        Map<String, Object> claim = new HashMap<>();
        ApiParamsKt.addParams(app(), claim);
        claim.put("pid", "1");
        claim.put("username", "李华");
        claim.put("idcardno", "110101199202021234");
        data(repository().invite(claim));
        HomeActivity home = start().get();
        ImageView invite = home.findViewById(R.id.homeImageInvite);
        waitFor(() -> invite.getVisibility() == View.VISIBLE);
        // A taken offer swaps the image to invite-friends and shows no dialog. The button then
        // opens a web page keyed by member code.
        assertEquals(R.mipmap.ic_invite_friends, shadowOf(invite.getDrawable()).getCreatedFromResId());
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(InviteOfferDialog.TAG));
        invite.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("member_code=" + token.getMemberCode()));

        // A web page whose URL carries pid=1 shows its own invite button, which leads to the API
        // invite-index page.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", "http://h5.site.example/wap/detail?pid=1")).setup().get();
        View webInvite = web.findViewById(R.id.webviewImageInvite);
        assertEquals(View.VISIBLE, webInvite.getVisibility());
        webInvite.performClick();
        assertTrue(shadowOf(web).getNextStartedActivity().getStringExtra("url").startsWith("https://api.example/api/invite/invite-index?"));
    }

    @Test
    public void storedTokenIsLoadedAtTheNextStart() {
        Token token = SignIn.member("13800000022");
        // Clearing the in-memory token leaves only the stored one. isLogin being true and the
        // digest matching therefore show that the home screen reloaded it.
        app().token = null;
        HomeActivity home = start().get();
        assertTrue(home.viewModel.isLogin());
        assertEquals(token.getDigest(), app().getToken().getDigest());
    }

    @Test
    public void pushTokenReachesTheServerAfterLogin() {
        ActivityController<HomeActivity> controller = start();
        // Signing in after the home screen started leaves the server without this member's push
        // token until the login action arrives through newIntent.
        Token token = SignIn.member("13800000023");
        assertNotEquals(app().getPushToken(), server.pushTokenOf(token.getMemberCode()));
        controller.newIntent(action("login"));
        waitFor(() -> app().getPushToken().equals(server.pushTokenOf(token.getMemberCode())));
    }

    @Test
    public void rejectedSignatureSendsTheMemberToLogIn() {
        SignIn.member("13800000024");
        // A forged digest makes the server reject the request signature. The home screen then
        // opens LoginActivity and toasts the signature-failure text.
        app().getToken().setDigest("forged");
        HomeActivity home = start().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        assertTrue(ShadowToast.showedToast("签名验证失败，请重新登录"));
    }
}
