package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.Token;

/**
 * Writes the token through the repository of the observer's view model.
 */
final class SaveTokenTask implements Runnable {
    final Token $token;
    final LoginObserver $receiver;

    SaveTokenTask(Token token, LoginObserver $receiver) {
        this.$token = token;
        this.$receiver = $receiver;
    }

    @Override
    public final void run() {
        LoginViewModel.getRepository(this.$receiver.viewModel).insertToken(this.$token);
    }
}
