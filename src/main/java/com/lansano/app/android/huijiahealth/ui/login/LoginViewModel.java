/*
 * Login-screen state: each load method asks the repository for an observable result and turns the
 * resources it emits into values on one of three single-event fields. loadVerifyCode feeds
 * verifyCode, loadSMSVerifyCode feeds sendCodeStatus, and login feeds loadStatus through
 * LoginObserver, IgnoreErrorConsumer and a completion action. The repository comes from
 * BaseViewModel and is also exposed through static accessors for the token-saving tasks.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCodeData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class LoginViewModel extends BaseViewModel {

    /**
     * Receives the code string from loadVerifyCode, or an empty string when the response lacks
     * one.
     */
    @NotNull
    private final SingleLiveEvent<String> verifyCode = new SingleLiveEvent<>();
    /**
     * Gets LOADING and SUCCESS from LoginObserver and COMPLETED when the login stream completes.
     */
    @NotNull
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    /**
     * Gets SUCCESS or FAILURE from loadSMSVerifyCode.
     */
    @NotNull
    private final SingleLiveEvent<LoadStatus> sendCodeStatus = new SingleLiveEvent<>();

    /**
     * Static access to the inherited repository, used by SaveTokenTask and SaveTokenRunnable,
     * which only hold the view model through the observer.
     */
    @NotNull
    public static final MyRepository getRepository(LoginViewModel viewModel) {
        return viewModel.getMyRepository();
    }

    public static final void setRepository(LoginViewModel viewModel, @NotNull MyRepository myRepository) {
        viewModel.setMyRepository(myRepository);
    }

    @NotNull
    public final SingleLiveEvent<String> getVerifyCode() {
        return this.verifyCode;
    }

    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    @NotNull
    public final SingleLiveEvent<LoadStatus> getSendCodeStatus() {
        return this.sendCodeStatus;
    }

    /**
     * Only a Success result reaches verifyCode. Every other resource is dropped and nothing is
     * emitted.
     */
    public final void loadVerifyCode() {
        // Subscribes with only a next-value callback, so an error signal is not handled in this
        // method.
        getMyRepository().loginVerifyCode().subscribe(new Consumer<Resource<VerifyCode>>() {
            @Override
            public final void accept(@NotNull Resource<VerifyCode> resource) {
                Intrinsics.checkParameterIsNotNull(resource, "t");
                if (!(resource instanceof Resource.Success)) {
                    return;
                }
                String str = null;
                Resource.Success success = (Resource.Success) resource;
                VerifyCode verifyCode = (VerifyCode) success.getData();
                if (verifyCode != null) {
                    VerifyCodeData data = verifyCode.getData();
                    if (data != null) {
                        str = data.getVerifyCode();
                    }
                }
                // Missing response, data or code falls back to an empty string
                if (str == null) {
                    str = "";
                }
                LoginViewModel.this.getVerifyCode().setValue(str);
            }
        });
    }

    /**
     * Success maps to SUCCESS and Failure maps to FAILURE on sendCodeStatus. Any other resource
     * emits nothing.
     */
    public final void loadSMSVerifyCode(@NotNull String phone, @NotNull String code, @NotNull String random) {
        // Each check throws before any request is made if its argument is null.
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(random, "random");
        getMyRepository().loginSMSVerifyCode(phone, code, random).subscribe(new Consumer<Resource<VerifyCode>>() {
            @Override
            public final void accept(@NotNull Resource<VerifyCode> resource) {
                Intrinsics.checkParameterIsNotNull(resource, "t");
                if (resource instanceof Resource.Success) {
                    LoginViewModel.this.getSendCodeStatus().setValue(LoadStatus.SUCCESS);
                } else if (resource instanceof Resource.Failure) {
                    LoginViewModel.this.getSendCodeStatus().setValue(LoadStatus.FAILURE);
                }
            }
        });
    }

    /**
     * For a stream that emits Loading and then a non-null Success, loadStatus goes LOADING,
     * SUCCESS, then COMPLETED from the action; if the stream errors, IgnoreErrorConsumer drops it
     * and no COMPLETED follows, since the completion action runs only on normal termination.
     */
    public final void login(@NotNull String phone, @NotNull String smsCode) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        getMyRepository().login(phone, smsCode).subscribe(new LoginObserver(this), IgnoreErrorConsumer.INSTANCE, new Action() {
            @Override
            public final void run() {
                LoginViewModel.this.getLoadStatus().setValue(LoadStatus.COMPLETED);
            }
        });
    }
}
