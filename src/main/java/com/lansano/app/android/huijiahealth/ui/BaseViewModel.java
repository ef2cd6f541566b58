/*
 * Base view model that fills its Gson, application and repository fields from the global
 * AppComponent inside its own constructor. If the application has no token yet, it subscribes to
 * the repository's token lookup and stores each emitted token on the application. Getters and
 * setters expose the three injected fields.
 */
package com.lansano.app.android.huijiahealth.ui;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.huijiahealth.di.components.AppComponent;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public class BaseViewModel extends ViewModel {
    @NotNull
    @Inject
    public Gson gson;


    @Inject
    @NotNull
    public BaseApplication app;


    @Inject
    @NotNull
    protected MyRepository myRepository;

    public BaseViewModel() {
        AppComponent component = AppComponent.Instance.INSTANCE.get();
        if (component != null) {
            component.inject(this);
        }

        // This check must follow injection, because app is one of the injected fields. Each new
        // view model repeats the lookup until a token has been set.
        if (!app.isTokenInitialized()) {
            //初始化Token
            myRepository.findToken().subscribe(new Consumer<Token>() {
                @Override
                public final void accept(Token it) {
                    // The token goes onto the shared application object, so later view models find
                    // it initialised and skip the lookup.
                    app.setToken(it);
                }
            });
        }
    }

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    public final void setGson(@NotNull Gson gson) {
        this.gson = gson;
    }

    public final void setApp(@NotNull BaseApplication app) {
        this.app = app;
    }

    @NotNull
    public final BaseApplication getApp() {
        return app;
    }

    protected final void setMyRepository(@NotNull MyRepository myRepository) {
        this.myRepository = myRepository;
    }

    @NotNull
    protected final MyRepository getMyRepository() {
        return myRepository;
    }
}
