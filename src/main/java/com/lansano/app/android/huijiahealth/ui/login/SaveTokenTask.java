/*
 * Task started on a new thread by LoginObserver to store the token through the view model's
 * repository, off the thread delivering login results.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.Token;

final class SaveTokenTask implements Runnable {
    final Token token;
    final LoginObserver observer;

    SaveTokenTask(Token token, LoginObserver observer) {
        this.token = token;
        this.observer = observer;
    }

    @Override
    public final void run() {
        LoginViewModel.getRepository(this.observer.viewModel).insertToken(this.token);
    }
}
