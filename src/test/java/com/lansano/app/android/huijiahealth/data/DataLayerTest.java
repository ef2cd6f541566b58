/*
 * Tests the repository against the stub API server through one login chain: a picture-captcha key,
 * an SMS request answered with that captcha, and a login that trades the SMS code for a Token. The
 * app then holds the Token and the repository stores it. Every request is read through
 * ServerTestCase's await or data, which run the main looper until the Resource stream ends and
 * keep its last state. Each test then checks that state together with the app's token, the toasts
 * shown or the events posted. Login state is built inside each test that needs it, never assumed
 * from another test.
 */
package com.lansano.app.android.huijiahealth.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.event.EventManager;
import com.lansano.app.android.event.EventObserver;
import com.lansano.app.android.event.EventSubscriber;
import com.lansano.app.android.huijiahealth.data.entity.Login;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;
import com.lansano.app.android.huijiahealth.data.local.AppDatabase;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DataLayerTest extends ServerTestCase {

    /**
     * The steps must run in this order: the verify-code reply gives the key the server's captcha
     * is looked up by; the SMS request with that captcha makes the server record a code for the
     * phone; login exchanges that code for the token fields. A step that does not end in Success
     * fails the test inside data.
     */
    private Token login(String phone) {
        MyRepository repository = repository();
        String verifyCode = data(repository.loginVerifyCode()).getData().getVerifyCode();
        data(repository.loginSMSVerifyCode(phone, server.captchaOf(verifyCode), verifyCode));
        Login login = data(repository.login(phone, server.lastSmsCode(phone)));
        Token token = new Token(login.getData().getMemberCode(), login.getNonceStr(), login.getExpire(),
                login.getDigest(), login.getClientId());
        app().setToken(token);
        repository.insertToken(token);
        return token;
    }

    /**
     * A fresh map is built per call, so addParams reads whatever the app holds at that moment,
     * including a token changed after login.
     */
    private Map<String, Object> signedParams() {
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        return params;
    }

    @Test
    public void loginChainStoresTokenThatTheNextViewModelLoads() {
        // Logging in a second member after a first lets the test show that the token read back
        // later is the newer one, not the first row stored.
        login("13800000005");
        Token token = login("13800000001");
        assertEquals(server.memberCodeOf("13800000001"), token.getMemberCode());

        // With the app's token cleared, the values asserted next can only have been loaded by the
        // BaseViewModel constructor from the stored row.
        app().token = null;
        new BaseViewModel();
        assertEquals(token.getMemberCode(), app().getToken().getMemberCode());
        assertEquals(token.getDigest(), app().getToken().getDigest());
    }

    @Test
    public void findUserFindsAStoredRowAndKeepsIt() {
        ContentValues row = new ContentValues();
        row.put("id", "u1");
        new AppDatabase(app()).getWritableDatabase().insert("user", null, row);
        MyRepository repository = repository();
        // Asking twice shows that a found row is still found on a repeated call; an id that was
        // never inserted answers null.
        assertEquals("u1", repository.findUser("u1"));
        assertEquals("u1", repository.findUser("u1"));
        assertNull(repository.findUser("u2"));
    }

    @Test
    public void expiredTokenIsRetriedOnceWithTheFreshFields() {
        Token token = login("13800000002");
        String oldDigest = token.getDigest();
        // The call must still end in Success and the app must hold a different digest afterwards;
        // that change is how the test sees that the request was repeated with fresh token fields.
        server.expireToken(token.getMemberCode());

        Resource<?> result = await(repository().my(signedParams()));

        assertTrue(result instanceof Resource.Success);
        assertNotEquals(oldDigest, app().getToken().getDigest());
    }

    @Test
    public void badSignatureSendsReloginEventWithoutRetry() {
        login("13800000003");
        // Only the digest is overwritten, so the member code stays valid and the server rejects
        // the signature itself.
        app().getToken().setDigest("forged");
        List<Integer> events = new ArrayList<>();
        EventSubscriber subscriber = new EventSubscriber(new EventObserver() {
            @Override
            public int[] listEvents() {
                return new int[]{1};
            }

            @Override
            public void onEvent(int event, Object... args) {
                events.add(event);
            }
        });
        EventManager.INSTANCE.register(subscriber);
        try {
            assertTrue(await(repository().my(signedParams())) instanceof Resource.Failure);
        } finally {
            // Unregistering in finally keeps the subscriber off the shared EventManager singleton
            // even when the assertion above fails.
            EventManager.INSTANCE.unregister(subscriber);
        }
        // Exactly one event 1 must have arrived, alongside the signature-failure toast.
        assertEquals(List.of(1), events);
        assertTrue(ShadowToast.showedToast("签名验证失败，请重新登录"));
    }

    @Test
    public void otherErrorCodeShowsTheServersError() {
        MyRepository repository = repository();
        String verifyCode = data(repository.loginVerifyCode()).getData().getVerifyCode();
        // Picks whichever of two fixed answers differs from the real captcha: if the captcha is
        // "0000" the test sends "1111", otherwise "0000", so the answer is always wrong.
        String wrong = "0000".equals(server.captchaOf(verifyCode)) ? "1111" : "0000";

        Resource<VerifyCode> result = await(repository.loginSMSVerifyCode("13800000004", wrong, verifyCode));

        assertTrue(result instanceof Resource.Failure);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // No SMS code is recorded for this phone, so the rejected captcha stopped the server
        // before it sent one.
        assertSame(null, server.lastSmsCode("13800000004"));
    }
}
