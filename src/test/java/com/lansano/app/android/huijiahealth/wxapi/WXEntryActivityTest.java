/*
 * Checks that the callback screen is exported in the manifest, so other apps can start it, and
 * that it finishes itself as soon as it has been set up.
 */
package com.lansano.app.android.huijiahealth.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.lansano.app.android.huijiahealth.ui.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends ServerTestCase {

    @Test
    public void weChatCallbackScreenIsDeclaredAndStarts() throws PackageManager.NameNotFoundException {
        assertTrue(app().getPackageManager().getActivityInfo(new ComponentName(app(), WXEntryActivity.class), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
