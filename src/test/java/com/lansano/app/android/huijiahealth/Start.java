package com.lansano.app.android.huijiahealth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start (README): the stub API server on 127.0.0.1, then the launcher HomeActivity under
 * Robolectric, printing what its screen shows. Run with -Dtest=Start; the normal test run skips it.
 */
public class Start extends ServerTestCase {

    @Test
    public void home() {
        System.out.println("API server: " + server.baseUrl());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        long shown = System.currentTimeMillis() + 1_000;
        waitFor(() -> System.currentTimeMillis() > shown);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException generated) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
