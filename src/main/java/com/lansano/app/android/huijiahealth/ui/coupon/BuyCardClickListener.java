package com.lansano.app.android.huijiahealth.ui.coupon;

import android.view.View;
import android.widget.Button;

import kotlin.Metadata;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 3, d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"}, d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "com/lansano/app/android/huijiahealth/ui/coupon/WenyiCouponActivity$onViewHolderBind$3$1"})
final class BuyCardClickListener implements View.OnClickListener {
    final Button button;
    final WenyiCouponActivity activity;

    @Override
    public final void onClick(View it) {
        WebViewActivity.Companion.start(button.getContext(),
                "https://shop-api.example/api/medicine/buy-card-index?v=1.1&"
                + ApiParamsKt.addParams(WenyiCouponActivity.getViewModel(activity).getApp().getToken()), false);
    }
    
    BuyCardClickListener(Button button, WenyiCouponActivity activity) {
        super();
        this.button = button;
        this.activity = activity;
    }
}
