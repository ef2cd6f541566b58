package com.lansano.app.android.huijiahealth.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.PayStatusBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \n2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0014J\u0012\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014\u00a8\u0006\u000b", d2 = {"Lcom/lansano/app/android/huijiahealth/ui/pay/PayStatusActivity;", "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;", "Lcom/lansano/app/android/huijiahealth/databinding/ActivityPayStatusBinding;", "()V", "getLayoutId", "", "onCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_xiaomiRelease"})
public final class PayStatusActivity extends BaseActivity<PayStatusBinding> {
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;

    @Override
    protected void onCreated(@Nullable Bundle bundle) {
        boolean isPay = getIntent().getBooleanExtra("pay_type", false);
        String title = new StringBuilder().append(isPay ? "支付" : "充值").append("成功").toString();
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapsingToolbar);
        Intrinsics.checkExpressionValueIsNotNull(collapsingToolbarLayout, "collapsingToolbar");
        collapsingToolbarLayout.setTitle(title);
        TextView textView = (TextView) findView(R.id.payStatusText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "payStatusText");
        textView.setText(title);
        ((Button) findView(R.id.payStatusButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = PayStatusActivity.this;
                Pair[] pairs = {TuplesKt.to("action", "refresh")};
                Intent intent = new Intent(context, HomeActivity.class);
                for (Pair pair : pairs) {
                    intent.putExtra((String) pair.getFirst(), (String) pair.getSecond());
                }
                context.startActivity(intent);
                PayStatusActivity.this.finish();
            }
        });
    }

    // Looks up a view by id, caching the result.
    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Metadata(k = 1, mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\b\u0002\u0010\u0007\u001a\u00020\b\u00a8\u0006\t", d2 = {"Lcom/lansano/app/android/huijiahealth/ui/pay/PayStatusActivity$Companion;", "", "()V", "start", "", "context", "Landroid/content/Context;", "isPay", "", "app_xiaomiRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument bridge: isPay falls back to false when bit 2 of the mask is set.
        public static void start$default(Companion companion, Context context, boolean isPay, int mask, Object marker) {
            companion.start(context, (mask & 2) != 0 ? false : isPay);
        }

        public final void start(@NotNull Context context, boolean isPay) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PayStatusActivity.class);
            intent.putExtra("pay_type", isPay);
            context.startActivity(intent);
        }
    }
}
