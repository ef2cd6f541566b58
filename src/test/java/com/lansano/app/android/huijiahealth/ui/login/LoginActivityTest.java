/*
 * Drives the login screen under Robolectric against the test server from ServerTestCase: a full
 * login through captcha and SMS code, the order of its input checks, and the two agreement links
 * in the consent checkbox. Each test builds a fresh LoginActivity, fills fields by id through
 * type, and reads results from the server's records, the toast shadow and the next started intent.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.widgets.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestCase {

    /**
     * Replaces the whole text of the EditText with this id; an empty string clears a field left
     * filled by an earlier case.
     */
    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithCaptchaAndSmsCodeAndReturnsHome() {
        String phone = "13800000011";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        VerificationCodeView captcha = activity.findViewById(R.id.verificationCode);
        // The captcha view makes its code asynchronously, so the test waits for it and then types
        // the code the view itself holds, which passes the screen's captcha check.
        waitFor(() -> captcha.getVerCode() != null);

        type(activity, R.id.editPhone, phone);
        type(activity, R.id.editCode, captcha.getVerCode());
        ((CheckBox) activity.findViewById(R.id.checkBoxPact)).setChecked(true);
        TextView smsButton = activity.findViewById(R.id.textSMSCode);
        smsButton.performClick();
        // The button is disabled on subscribe; the first second arrives from the timer thread after that.
        waitFor(() -> !smsButton.isEnabled() && !"获取验证码".contentEquals(smsButton.getText()));
        // After the first tick the label reads the 60-second countdown text, so this holds only if
        // the check runs before the next tick.
        assertEquals("60秒后重发", smsButton.getText().toString());

        // The SMS code comes from what the test server recorded as sent to this phone, not from
        // the screen.
        type(activity, R.id.editSMSCode, server.lastSmsCode(phone));
        activity.findViewById(R.id.buttonLogin).performClick();
        // Login finishes off the main thread; the wait peeks at the shadow without consuming the
        // intent, which the next line then takes.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("login", home.getStringExtra("action"));
        // The stored token's member code must match the one the server gave this phone, showing
        // the token was saved from the login reply.
        assertEquals(server.memberCodeOf(phone), app().getToken().getMemberCode());
    }

    /**
     * Each row holds phone, captcha, SMS code and the expected toast; each row fixes the field
     * that failed before and breaks the next one, so the rows walk the checks in the screen's
     * order. The captcha 1234 is never read from the view yet gets past the captcha checks, so at
     * this stage it is not compared with the view's code.
     */
    @Test
    public void eachInputCheckToastsAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] cases = {
                {"", "", "", "请输入手机号"},
                {"138", "", "", "请输入正确的手机号"},
                {"13800000012", "", "", "请输入图形验证码"},
                {"13800000012", "12", "", "请输入正确的图形验证码"},
                {"13800000012", "1234", "", "请输入验证码"},
                {"13800000012", "1234", "123", "请输入正确的验证码"},
                {"13800000012", "1234", "12345", "请勾选隐私协议"},
        };
        // The same activity serves every row; all three fields are rewritten each time so no value
        // carries over.
        for (String[] c : cases) {
            type(activity, R.id.editPhone, c[0]);
            type(activity, R.id.editCode, c[1]);
            type(activity, R.id.editSMSCode, c[2]);
            activity.findViewById(R.id.buttonLogin).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No row got past the checks: the server recorded no SMS for the phone and no screen was
        // started.
        assertEquals(null, server.lastSmsCode("13800000012"));
        assertFalse(shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void covenantAndPrivacySpansOpenTheirPages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CheckBox pact = activity.findViewById(R.id.checkBoxPact);
        // The checkbox label is a Spanned whose two agreement names carry ClickableSpans.
        Spanned text = (Spanned) pact.getText();
        String[][] links = {{"会员公约", "https://covenant.example/member-covenant.html"},
                {"隐私协议", "http://www.privacy.example/agreement/privacy.html"}};
        for (String[] link : links) {
            int at = text.toString().indexOf(link[0]);
            // Looking at one character from the name's start finds the span covering that name;
            // exactly one is expected, so overlapping spans would fail here.
            ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
            assertTrue(spans.length == 1);
            // onClick is called directly with the checkbox as the view, as a tap on the span
            // would.
            spans[0].onClick(pact);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[1], page.getStringExtra("url"));
            // The started intent is then used to build the web screen, checking that the page's
            // WebView loads the same url it was handed.
            WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            WebView webView = WebViewActivity.getFragment(screen).webView;
            assertEquals(link[1], shadowOf(webView).getLastLoadedUrl());
        }
    }
}
