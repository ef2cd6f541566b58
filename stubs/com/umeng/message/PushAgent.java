// Stand-in for Umeng push's PushAgent: registration needs the vendor's push server, which is out of reach here,
// so this registers locally and hands back a device token made on this machine (kept across starts).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        String deviceToken = preferences.getString("device_token", null);
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", deviceToken).apply();
        }
        callback.onSuccess(deviceToken);
    }

    public void onAppStart() {
    }
}
