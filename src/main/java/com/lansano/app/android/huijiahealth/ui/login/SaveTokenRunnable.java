/*
 * Background task that, when run, writes the given token to the repository of the observer's view
 * model; its constructor takes the observer before the token.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.Token;

final class SaveTokenRunnable implements Runnable {
    final LoginObserver observer;
    final Token token;

    SaveTokenRunnable(LoginObserver observer, Token token) {
        this.observer = observer;
        this.token = token;
    }

    @Override
    public final void run() {
        LoginViewModel.getRepository(this.observer.viewModel).insertToken(this.token);
    }
}
