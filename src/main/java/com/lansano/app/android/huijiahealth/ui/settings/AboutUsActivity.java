package com.lansano.app.android.huijiahealth.ui.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.TextView;

import c.ac;
import c.k.b.ai;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.AboutUsBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.utils.AppUtils;

import java.util.HashMap;

import org.c.a.e_2;

@ac(a = 1, b = {1, 1, 13}, c = {1, 0, 3}, d = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0014J\b\u0010\u0006\u001a\u00020\u0007H\u0002J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014\u00a8\u0006\f", e = {"Lcom/lansano/app/android/huijiahealth/ui/settings/AboutUsActivity;", "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;", "Lcom/lansano/app/android/huijiahealth/databinding/ActivityAboutUsBinding;", "()V", "getLayoutId", "", "getVerName", "", "onCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "app_xiaomiRelease"})
public final class AboutUsActivity extends BaseActivity<AboutUsBinding> {
    private HashMap _$_findViewCache;

    final class HotLineClickListener implements View.OnClickListener {
        HotLineClickListener() {
        }

        @Override
        public final void onClick(View it) {
            AppUtils.callPhone((Context) AboutUsActivity.this, "4000000000");
        }
    }

    final class PrivacyAgreementClickListener implements View.OnClickListener {
        PrivacyAgreementClickListener() {
        }

        @Override
        public final void onClick(View it) {
            WebViewActivity.Companion.start$default(WebViewActivity.Companion, (Context) AboutUsActivity.this, "http://www.app-site.example/agreement/privacy.html", false, 4, null);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreated(@e_2 Bundle savedInstanceState) {
        try {
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.collapsingToolbar);
            ai.b(collapsingToolbar, "collapsingToolbar");
            collapsingToolbar.setTitle(getString(R.string.about_us));
            TextView textVersionCode = (TextView) _$_findCachedViewById(R.id.textVersionCode);
            ai.b(textVersionCode, "textVersionCode");
            textVersionCode.setText(getVerName());
            TextView textConsumerPhone = (TextView) _$_findCachedViewById(R.id.textConsumerPhone);
            ai.b(textConsumerPhone, "textConsumerPhone");
            textConsumerPhone.setText("4000000000");
            ((TextView) _$_findCachedViewById(R.id.textConsumerHotLine)).setOnClickListener(new HotLineClickListener());
            ((TextView) _$_findCachedViewById(R.id.textPrivacyAgreement)).setOnClickListener(new PrivacyAgreementClickListener());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private final String getVerName() throws PackageManager.NameNotFoundException {
        PackageInfo pI = getPackageManager().getPackageInfo(getPackageName(), 16384);
        StringBuilder append = new StringBuilder().append("V");
        String str = pI.versionName;
        return append.append(str).toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
