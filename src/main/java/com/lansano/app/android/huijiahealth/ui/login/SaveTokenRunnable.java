package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.Token;

/**
 * Does the same repository write as SaveTokenTask, taking its arguments in reverse order.
 */
final class SaveTokenRunnable implements Runnable {
    final LoginObserver $receiver;
    final Token $token;

    SaveTokenRunnable(LoginObserver $receiver, Token token) {
        this.$receiver = $receiver;
        this.$token = token;
    }

    @Override
    public final void run() {
        LoginViewModel.getRepository(this.$receiver.viewModel).insertToken(this.$token);
    }
}
