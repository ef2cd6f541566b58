/*
 * Starts the app: after the base setup it stores an app component, built on the base network
 * component, in a shared holder, then registers the device for push and keeps the device token the
 * push service returns.
 */
package com.lansano.app.android.huijiahealth;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.huijiahealth.di.components.AppComponent;
import com.lansano.app.android.huijiahealth.di.components.DaggerAppComponent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/** The app: builds the base network component (in BaseApplication), then the app component, and registers for push. */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs first, because the base network component handed to the app component comes from
        // BaseApplication's setup.
        super.onCreate();
        AppComponent.Instance.INSTANCE.set(DaggerAppComponent.builder()
                .baseNetworkComponent(getBaseDaggerNetworkComponent()).build());
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                setPushToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }
}
