/*
 * Shows the app's About screen: a collapsing-toolbar title, the installed version string, a
 * customer phone number and two tappable rows. onCreated looks each view up through
 * findCachedView, which keeps an id-to-view map, so repeated lookups of one id skip the view
 * hierarchy. One click listener hands the same phone number to AppUtils.callPhone and the other
 * opens the privacy page in WebViewActivity. getVerName may throw a checked exception, so
 * onCreated wraps its body and passes any throwable on through rethrow without declaring it.
 */
package com.lansano.app.android.huijiahealth.ui.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.AboutUsBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class AboutUsActivity extends BaseActivity<AboutUsBinding> {
    /**
     * Map from view id to the View found for it; created lazily on the first findCachedView call
     * and emptied by clearViewCache.
     */
    private HashMap viewCache;

    final class HotLineClickListener implements View.OnClickListener {
        HotLineClickListener() {
        }

        @Override
        public final void onClick(View it) {
            // The same number is also written into textConsumerPhone in onCreated, so change both
            // together.
            AppUtils.callPhone((Context) AboutUsActivity.this, "4000000000");
        }
    }

    final class PrivacyAgreementClickListener implements View.OnClickListener {
        PrivacyAgreementClickListener() {
        }

        @Override
        public final void onClick(View it) {
            WebViewActivity.start(AboutUsActivity.this, "http://www.app-site.example/agreement/privacy.html");
        }
    }

    public void clearViewCache() {
        // Nothing to clear when no lookup has happened yet.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null stored for an id missing from the layout reads back as null, so that id is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Cache miss: search the activity's hierarchy once and remember the result for later
        // calls.
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        try {
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findCachedView(R.id.collapsingToolbar);
            // Throws if the layout has no such id, so a missing view fails here rather than at the
            // first method call on it.
            Intrinsics.checkExpressionValueIsNotNull(collapsingToolbar, "collapsingToolbar");
            collapsingToolbar.setTitle(getString(R.string.about_us));
            TextView textVersionCode = (TextView) findCachedView(R.id.textVersionCode);
            Intrinsics.checkExpressionValueIsNotNull(textVersionCode, "textVersionCode");
            textVersionCode.setText(getVerName());
            TextView textConsumerPhone = (TextView) findCachedView(R.id.textConsumerPhone);
            Intrinsics.checkExpressionValueIsNotNull(textConsumerPhone, "textConsumerPhone");
            textConsumerPhone.setText("4000000000");
            ((TextView) findCachedView(R.id.textConsumerHotLine)).setOnClickListener(new HotLineClickListener());
            ((TextView) findCachedView(R.id.textPrivacyAgreement)).setOnClickListener(new PrivacyAgreementClickListener());
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    private final String getVerName() throws PackageManager.NameNotFoundException {
        // Looks up this app's own package, so a NameNotFoundException is not expected in normal
        // runs.
        PackageInfo pI = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
        StringBuilder append = new StringBuilder().append("V");
        String str = pI.versionName;
        // For example, a versionName of "1.2.0" gives "V1.2.0"; a null versionName is appended as
        // the text "null".
        return append.append(str).toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable, checked or not, leaves
        // unchanged.
        throw (T) thrown;
    }
}
