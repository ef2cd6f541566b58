/*
 * Signs a member in from a phone number by running the verify-code, captcha-checked SMS and login
 * requests in that order against the stub server. It then builds a Token from the login reply,
 * gives it to the app and stores it through the repository. The class has only static members and
 * cannot be instantiated, so any ServerTestCase test can call it to create a fresh member before
 * it drives screens.
 */
package com.lansano.app.android.huijiahealth.ui;

import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.huijiahealth.data.entity.Login;

/** Logs a member in through the repository as LoginActivity does: the token is held by the app and stored. */
public final class SignIn {
    private SignIn() {
    }

    public static Token member(String phone) {
        MyRepository repository = ServerTestCase.repository();
        String verifyCode = ServerTestCase.data(repository.loginVerifyCode()).getData().getVerifyCode();
        ServerTestCase.data(repository.loginSMSVerifyCode(phone, ServerTestCase.server.captchaOf(verifyCode), verifyCode));
        Login login = ServerTestCase.data(repository.login(phone, ServerTestCase.server.lastSmsCode(phone)));
        Token token = new Token(login.getData().getMemberCode(), login.getNonceStr(), login.getExpire(),
                login.getDigest(), login.getClientId());
        ServerTestCase.app().setToken(token);
        repository.insertToken(token);
        return token;
    }
}
