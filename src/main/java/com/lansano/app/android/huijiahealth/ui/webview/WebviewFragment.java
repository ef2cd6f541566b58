/*
 * Hosts one WebView built in code, loading its address once the fragment is first visible and
 * again on pull-to-refresh, with the logged-in member's token appended unless the address already
 * carries member_code=. The page's scripts reach the app through PageBridge, which stores the
 * title, text and link of a share or invite request and opens the matching sheet on the UI thread;
 * share and invite later send that stored info. A file input hands its callback to
 * onShowFileChooser, and onActivityResult answers it with the picked files. onDestroyView destroys
 * the WebView and clears loaded, so a new view loads again.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.Extensions;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.FragmentWebviewBinding;
import com.lansano.app.android.huijiahealth.ui.BaseFragment;
import com.lansano.app.android.huijiahealth.ui.department.DepartmentActivity;
import com.lansano.app.android.huijiahealth.ui.invite.InviteDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one web page: the Home tabs and WebViewActivity. A logged-in member's token goes with the page's address. The page
 * asks the app to share (ShareDialogFragment), to invite (InviteDialogFragment) or for the departments (DepartmentActivity)
 * through the "app" script interface; a file input on the page picks a picture through PictureSelector.
 */
public class WebviewFragment extends BaseFragment<FragmentWebviewBinding> {
    public static final String TAG = WebviewFragment.class.getSimpleName();
    private static final String URL = "url";
    private static final String REFRESH = "refresh";
    /**
     * Request code for the picture picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int CHOOSE_FILE = 188;

    public BaseApplication app;
    public WebView webView;
    public List<LocalMedia> selectList = new ArrayList<>();
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Title, text and link, in that order, from the page's latest request; null until the page
     * asks, and send then does nothing.
     */
    private String[] shareInfo;
    private String[] inviteInfo;
    /**
     * Set when a load is issued and cleared in onDestroyView, so setUserVisibleHint loads at most
     * once per view while reloadUrl can still reload on demand.
     */
    private boolean loaded;

    public static WebviewFragment newInstance(String url) {
        // Pull-to-refresh is on by default.
        return newInstance(url, true);
    }

    /** refresh: whether the page may be pulled down to reload (on the Home tabs, not on WebViewActivity). */
    public static WebviewFragment newInstance(String url, boolean refresh) {
        Bundle arguments = new Bundle();
        arguments.putString(URL, url);
        arguments.putBoolean(REFRESH, refresh);
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    static WebView access$getWebView$p(WebviewFragment fragment) {
        return fragment.webView;
    }

    static List access$getSelectList$p(WebviewFragment fragment) {
        return fragment.selectList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // app must be set here, before initData, because pageUrl reads the token from it.
        WebviewFragmentMembersInjector.injectApp(this, (BaseApplication) context.getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initData() {
        // Made in code and added to webviewContainer, so onDestroyView can destroy it along with
        // the view.
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Scripts on the page see PageBridge as the object app, e.g. app.share(title, content,
        // url).
        webView.addJavascriptInterface(new PageBridge(), "app");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every load, so it also ends a pull-to-refresh started by the listener
                // below.
                getBinding().webviewRefresh.finishRefresh();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only WebViewActivity shows the page title; the Home tabs keep their own.
                if (getActivity() instanceof WebViewActivity) getActivity().setTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true obliges the app to answer this callback; onActivityResult answers
                // it once and then drops it.
                fileCallback = callback;
                PictureSelector.create(requireActivity()).forResult(CHOOSE_FILE);
                return true;
            }
        });
        getBinding().webviewContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        getBinding().webviewRefresh.setEnableLoadMore(false);
        getBinding().webviewRefresh.setEnableRefresh(getArguments().getBoolean(REFRESH));
        getBinding().webviewRefresh.setOnRefreshListener(refreshLayout -> reloadUrl());
        // Already visible when the view is built: load now; otherwise setUserVisibleHint loads it
        // when it is shown.
        if (getUserVisibleHint()) reloadUrl();
    }

    /** Pages of a pager are loaded once they are first shown. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // webView is null before initData and after onDestroyView, so a hint arriving then loads
        // nothing; initData covers the first case.
        if (isVisibleToUser && webView != null && !loaded) reloadUrl();
    }

    /** Loads the page again, with the token the member holds now. */
    public void reloadUrl() {
        if (webView == null) return;
        loaded = true;
        webView.loadUrl(pageUrl());
    }

    private String pageUrl() {
        String url = getArguments().getString(URL, "");
        // Logged out, or with member_code= already present, the address goes as it is, so the
        // token is never added twice.
        if (!app.isTokenInitialized() || url.contains("member_code=")) return url;
        // page gets ?, page?id=1 gets &, and page? or page?id=1& get nothing, so the token's
        // parameters never follow a doubled or missing separator.
        String separator = url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?";
        return url + separator + ApiParamsKt.addParams(app.getToken());
    }

    /** Back goes back through the page's history first. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when it stepped back in the page history; false leaves Back to the
        // caller, e.g. to close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Shares what the page last asked to share (the name of a SHARE_MEDIA, from ShareDialogFragment). */
    public void share(String shareMedia) {
        send(shareMedia, shareInfo);
    }

    /** Sends the invitation the page last offered (from InviteDialogFragment). */
    public void invite(String shareMedia) {
        send(shareMedia, inviteInfo);
    }

    private void send(String shareMedia, String[] info) {
        // Nothing is sent if the page never asked or the fragment is detached.
        if (info == null || getActivity() == null) return;
        UMWeb web = new UMWeb(info[2]);
        web.setTitle(info[0]);
        web.setDescription(info[1]);
        // shareMedia must be the exact name of a SHARE_MEDIA constant, since valueOf throws for
        // any other.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.valueOf(shareMedia)).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Extensions.toast(app, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable error) {
                        Extensions.toast(app, "分享失败");
                    }
                }).share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, or ones arriving after the callback was answered, are
        // ignored.
        if (requestCode != CHOOSE_FILE || fileCallback == null) return;
        Uri[] uris = null;
        // A cancelled or empty pick leaves uris null, which tells the page that nothing was
        // chosen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // selectList keeps the picks; each path becomes a file Uri, so two pictures give an
            // array of length 2.
            selectList = PictureSelector.obtainMultipleResult(data);
            uris = new Uri[selectList.size()];
            for (int i = 0; i < uris.length; i++) uris[i] = Uri.fromFile(new File(selectList.get(i).getPath()));
        }
        fileCallback.onReceiveValue(uris);
        // Cleared so the same callback is never answered twice.
        fileCallback = null;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) webView.destroy();
        webView = null;
        loaded = false;
        super.onDestroyView();
    }

    /** What the page can ask of the app (scripts call it on a background thread). */
    public final class PageBridge {
        @JavascriptInterface
        public void share(String title, String content, String url) {
            // Stored before the sheet opens so share can read it when the sheet calls back; a
            // later request replaces it.
            shareInfo = new String[]{title, content, url};
            show(ShareDialogFragment.Companion.newInstance(), ShareDialogFragment.Companion.getTAG());
        }

        @JavascriptInterface
        public void invite(String title, String content, String url) {
            inviteInfo = new String[]{title, content, url};
            show(InviteDialogFragment.Companion.newInstance(), InviteDialogFragment.Companion.getTAG());
        }

        @JavascriptInterface
        public void department() {
            Activity activity = getActivity();
            // Script calls arrive on a background thread, so the activity is started on the UI
            // thread.
            if (activity != null) activity.runOnUiThread(() -> DepartmentActivity.start(activity));
        }

        /** The sheets act only in WebViewActivity (ShareDialogFragment and InviteDialogFragment call back through it). */
        private void show(DialogFragment dialog, String tag) {
            Activity activity = getActivity();
            // On the Home tabs the info is still stored, but no sheet opens.
            if (activity instanceof WebViewActivity) activity.runOnUiThread(() -> {
                // The fragment may detach before the posted task runs; isAdded guards
                // requireFragmentManager, which throws once detached.
                if (isAdded()) dialog.show(requireFragmentManager(), tag);
            });
        }
    }
}
