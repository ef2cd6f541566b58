/*
 * Shows one coupon's detail as a list of at most two rows: the coupon card and, when present, its
 * text terms. onCreated wires pull-to-refresh to loadCouponDetail with the gift id extra and
 * starts a refresh at once. The coupon observer rebuilds the rows, and the load-status observer
 * stops the spinner. bindAdapter picks each row's layout by the item's type, and onViewHolderBind
 * fills the row by the same test, so an item's type decides both.
 */
package com.lansano.app.android.huijiahealth.ui.coupon;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.TextSpans;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.WenyiCouponDetailBinding;
import com.lansano.app.android.huijiahealth.data.entity.CouponDetailData;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One Wenyi coupon (extra gift_id): couponDetail's name, value, validity and terms; its button
 * opens the buy-card page, where the coupon is spent.
 */
public final class WenyiCouponDetailActivity extends BaseActivity<WenyiCouponDetailBinding> {
    /**
     * A single static instance holds start, so callers reach it as Companion.start, the way Kotlin
     * code reaches a companion object.
     */
    public static final Companion Companion = new Companion();
    public static final String GIFT_ID = "gift_id";
    private RecyclerViewAdapter<Object> adapter;
    private WenyiCouponDetailViewModel viewModel;

    /**
     * These static accessors let code outside this class read or replace the adapter field of a
     * given activity.
     */
    public static final RecyclerViewAdapter getAdapter(WenyiCouponDetailActivity activity) {
        return activity.adapter;
    }

    public static final void setAdapter(WenyiCouponDetailActivity activity, RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wenyi_coupon_detail;
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(WenyiCouponDetailViewModel.class);
        ((CollapsingToolbarLayout) findView(R.id.collapsingToolbar)).setTitle(getString(R.string.coupon_detail));
        getBinding().wenyiCouponDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is off, since one coupon has no further pages.
        getBinding().wenyiCouponDetailRefresh.setEnableLoadMore(false);
        getBinding().wenyiCouponDetailRefresh.setOnRefreshListener(it -> viewModel.loadCouponDetail(getIntent().getStringExtra(GIFT_ID)));
        bindAdapter();
        viewModel.getCoupon().observe(this, coupon -> {
            // A null coupon leaves the current rows in place.
            if (coupon == null) return;
            List<Object> items = new ArrayList<>();
            items.add(coupon);
            // The terms row appears only for non-empty content, so the list holds one or two rows.
            // putItems replaces whatever was shown before.
            if (!coupon.getContent().isEmpty()) items.add(coupon.getContent());
            com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(adapter, items);
        });
        viewModel.getLoadStatus().observe(this, status -> {
            // Only COMPLETED or FAILURE end the refresh; any other status leaves the spinner
            // running.
            if (status == LoadStatus.COMPLETED || status == LoadStatus.FAILURE) {
                getBinding().wenyiCouponDetailRefresh.finishRefresh();
            }
        });
        // autoRefresh fires the refresh listener, which makes the first load.
        getBinding().wenyiCouponDetailRefresh.autoRefresh();
    }

    private void bindAdapter() {
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter recyclerAdapter = new RecyclerViewAdapter<Object>(this);
        recyclerAdapter.setFactory(new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {
            @Override
            public int getLayoutId(int position) {
                // A CouponDetailData row uses the coupon card layout; every other item, in
                // practice the terms string, uses the detail-text layout.
                return adapter.c(position) instanceof CouponDetailData ? R.layout.item_wenyi_coupon : R.layout.item_wenyi_coupon_detail;
            }
        });
        recyclerAdapter.setListener(new com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object holder, int position, List payloads) {
                onViewHolderBind((RecyclerViewHolder) holder, position);
            }
        });
        // attach connects the adapter to the recycler, and the cast result becomes the adapter
        // field. The layout factory and the bind code read that field, not recyclerAdapter.
        adapter = (RecyclerViewAdapter<Object>) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(recyclerAdapter, getBinding().wenyiCouponDetailRecycler);
    }

    private void onViewHolderBind(RecyclerViewHolder holder, int position) {
        Object item = adapter.c(position);
        if (item instanceof CouponDetailData) {
            CouponDetailData coupon = (CouponDetailData) item;
            ((TextView) holder.b_(R.id.wenyiCouponTextTitle)).setText(coupon.getGiftName());
            ((TextView) holder.b_(R.id.wenyiCouponTextDate)).setText(coupon.getValidDate());
            ((TextView) holder.b_(R.id.wenyiCouponTextMoney))
                    .setText(TextSpans.setStyle("\uffe5" + coupon.getGiftMoney(), coupon.getGiftMoney(), 0, 40));
            // The card layout's use button is made visible here. It opens the buy-card web page
            // with parameters built from the app's token.
            Button button = (Button) holder.b_(R.id.wenyiCouponButtonUse);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> WebViewActivity.Companion.start(this,
                    "https://shop-api.example/api/medicine/buy-card-index?v=1.1&" + ApiParamsKt.addParams(viewModel.getApp().getToken()), false));
        } else if (item instanceof String) {
            ((TextView) holder.b_(R.id.wenyiCouponDetailTextContent)).setText((String) item);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String giftId) {
            context.startActivity(new Intent(context, WenyiCouponDetailActivity.class).putExtra(GIFT_ID, giftId));
        }
    }
}
