/*
 * Handles each login result from the repository. A successful login becomes a Token, which goes
 * onto the app object and is stored through the repository on a background thread. Progress is
 * reported on the view model's loadStatus.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.Login;

import org.jetbrains.annotations.NotNull;

/**
 * Loading maps to LOADING. A non-null Success stores the token and then maps to SUCCESS. Every
 * other resource emits nothing.
 */
final class LoginObserver<T> implements Consumer<Resource<Login>> {
    /**
     * View model whose app, repository and loadStatus this callback uses; SaveTokenTask also reads
     * it from its background thread.
     */
    final LoginViewModel viewModel;

    LoginObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(@NotNull Resource<Login> resource) {
        Intrinsics.checkParameterIsNotNull(resource, "t");
        if (resource instanceof Resource.Loading) {
            this.viewModel.getLoadStatus().setValue(LoadStatus.LOADING);
            return;
        }
        if (resource instanceof Resource.Success) {
            Login login = (Login) ((Resource.Success) resource).getData();
            if (login != null) {
                Token token = new Token(login.getData().getMemberCode(), login.getNonceStr(), login.getExpire(), login.getDigest(), login.getClientId());
                this.viewModel.getApp().setToken(token);
                // Persist the token off the calling thread
                new Thread(new SaveTokenTask(token, this)).start();
                // SUCCESS is set right after the thread starts, so observers may see it before the
                // token is stored, though the app already holds it.
                this.viewModel.getLoadStatus().setValue(LoadStatus.SUCCESS);
            }
        }
    }
}
