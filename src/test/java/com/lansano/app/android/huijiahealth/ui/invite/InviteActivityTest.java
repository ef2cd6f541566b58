/*
 * Checks the invite claim form and what it changes elsewhere. A signed-in member's home screen
 * first shows the mutual-benefit invite image. InviteActivity then rejects an empty name and an
 * empty ID number with toasts. A complete claim finishes the form, opens the invite result page
 * with the member code, and makes the still-running home screen switch to the invite-friends
 * image. The home screen is destroyed at the end.
 */
package com.lansano.app.android.huijiahealth.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class InviteActivityTest extends ServerTestCase {

    @Test
    public void claimsTheInvitationOpensItsPageAndRefreshesHome() {
        Token token = SignIn.member("13800000031");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ImageView homeInvite = home.findViewById(R.id.homeImageInvite);
        waitFor(() -> homeInvite.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.ic_mutual_benefit, shadowOf(homeInvite.getDrawable()).getCreatedFromResId());

        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        View receive = activity.findViewById(R.id.inviteButtonReceive);
        receive.performClick();
        // Validation runs in order, name first and then ID number, and each click with a missing
        // field shows only that field's toast.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.inviteEditName)).setText("王芳");
        receive.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.inviteEditNumber)).setText("110101198803031234");
        receive.performClick();
        // The claim goes to the server, so the test waits until the activity finishes itself.
        waitFor(activity::isFinishing);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The result URL must start with the test server's invite-result page for pid 1 and a
        // nonceStr parameter.
        assertTrue(page.getStringExtra("url").startsWith(server.rootUrl() + "/page/invite-result?pid=1&nonceStr="));
        assertTrue(page.getStringExtra("url").contains("member_code=" + token.getMemberCode()));
        // The home screen was not restarted, so this image change shows that it reacts to the
        // claim while still running.
        waitFor(() -> shadowOf(homeInvite.getDrawable()).getCreatedFromResId() == R.mipmap.ic_invite_friends);
        controller.destroy();
    }
}
