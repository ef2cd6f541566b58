/*
 * Drives WebViewActivity's script bridge. The page's share and invite calls open dialogs whose
 * options either toast or send text to an installed app, and the invite's QR option opens the
 * download dialog. An activity opened with an empty URL survives the paid-order event. The package
 * manager shadow decides which share targets count as installed.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;

import com.lansano.app.android.event.EventManager;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.invite.DownloadDialogFragment;
import com.lansano.app.android.huijiahealth.ui.invite.InviteDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WebViewActivityTest extends ServerTestCase {

    /**
     * Waits until a fragment with the tag is attached, then returns it as a DialogFragment.
     */
    private static DialogFragment shown(WebViewActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void pageOpensShareAndInviteDialogsThatShareThroughInstalledApps() {
        String url = "http://h5.site.example/wap/detail?pid=6";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", url)).setup().get();
        WebviewFragment fragment = WebViewActivity.getFragment(activity);
        assertEquals(url, shadowOf(fragment.webView).getLastLoadedUrl());
        // The object the page reaches as its "app" interface; calling it directly does what the
        // page's script would.
        WebviewFragment.PageBridge page = (WebviewFragment.PageBridge) shadowOf(fragment.webView).getJavascriptInterface("app");

        page.share("互助计划", "一起加入", url);
        // With no package installed, one share target asks for installation first and the other
        // reports failure.
        shown(activity, ShareDialogFragment.Companion.getTAG()).getView().findViewById(R.id.shareTextWeChat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        shown(activity, ShareDialogFragment.Companion.getTAG()).getView().findViewById(R.id.shareTextWb).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Installing a package under that name in the shadow package manager is enough for the
        // invite to send straight to it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
        page.invite("邀请好友", "免费领取", url);
        DialogFragment invite = shown(activity, InviteDialogFragment.Companion.getTAG());
        invite.getView().findViewById(R.id.inviteTextWechat).performClick();
        // The invite sends plain text through ACTION_SEND, aimed at that package and ending with
        // the page URL.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));

        page.invite("邀请好友", "免费领取", url);
        // The QR code option of a fresh invite dialog opens the download dialog.
        shown(activity, InviteDialogFragment.Companion.getTAG()).getView().findViewById(R.id.inviteTextQrCode).performClick();
        assertNotNull(shown(activity, DownloadDialogFragment.getTAG()));
        // Opened with no page, the paid-order event (3) finds nothing to reload.
        ActivityController<WebViewActivity> empty = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", "")).setup();
        // Destroyed in finally so the activity does not outlive the test, even when the check
        // fails.
        try {
            EventManager.INSTANCE.notify(3);
            assertFalse(empty.get().isFinishing());
        } finally {
            empty.destroy();
        }
    }
}
