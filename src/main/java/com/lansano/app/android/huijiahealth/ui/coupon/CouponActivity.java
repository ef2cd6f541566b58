/*
 * Shows a list of coupons handed in by the caller and returns the one the user picks.
 * Companion.start launches the screen for a result, with the list under EXTRA_COUPONS. onCreated
 * reads the list back and fills the adapter with the coupons, or with a single Empty placeholder
 * when the list is empty. Both a row click and a coupon's use button call returnCoupon, which
 * sends that coupon back and finishes. findView keeps a lazily created view cache that clearViews
 * empties.
 */
package com.lansano.app.android.huijiahealth.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansano.app.android.TextSpans;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.CouponBinding;
import com.lansano.app.android.huijiahealth.data.entity.Coupon;
import com.lansano.app.android.huijiahealth.data.entity.Empty;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CouponActivity extends BaseActivity<CouponBinding> {
    public static final String EXTRA_COUPONS = "coupons";
    /**
     * Companion.start asks for the result with this request code.
     */
    private static final int REQUEST_CODE_COUPONS = 1;
    /**
     * Callers match this code to recognise a returned coupon; it is the only result code this
     * screen itself sets.
     */
    public static final int RESULT_CODE_COUPONS = 2;
    public static final Companion Companion = new Companion();
    private RecyclerViewAdapter<Object> adapter;
    private HashMap _$_findViewCache;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        ((CollapsingToolbarLayout) findView(R.id.collapsingToolbar)).setTitle(getString(R.string.coupon));
        ((RecyclerView) findView(R.id.couponRecycler)).setLayoutManager(new LinearLayoutManager(this));
        // The intent must carry this list, as Companion.start does. getParcelableArrayListExtra
        // returns null when the extra is absent, and the isEmpty call below would then throw.
        ArrayList<Coupon> coupons = getIntent().getParcelableArrayListExtra(EXTRA_COUPONS);
        // setupAdapter must run before putItems, because setupAdapter is what assigns
        // this.adapter.
        setupAdapter();
        ArrayList<Object> items = new ArrayList<>();
        // An empty list becomes one Empty item, so the screen shows the item_coupon_empty layout
        // instead of nothing. For example, two coupons give two Coupon items, and zero coupons
        // give a single Empty.
        if (!coupons.isEmpty()) {
            Iterator it = coupons.iterator();
            while (it.hasNext()) {
                Coupon coupon = (Coupon) it.next();
                items.add(coupon);
            }
        } else {
            items.add(new Empty());
        }
        com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) this.adapter, (Collection) items);
    }

    private void setupAdapter() {
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this);
        // The factory and both listeners read this.adapter. That field is assigned only at the end
        // of this method, from the value attach returns, so they depend on being called after that
        // assignment.
        adapter.setFactory((com.wuhenzhizao.adapter.interfaces.Factory) new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {
            @Override
            public int getLayoutId(int position) {
                Object item = CouponActivity.this.adapter.c(position);
                if (item instanceof Empty) {
                    return R.layout.item_coupon_empty;
                }
                if (item instanceof Coupon) {
                    return R.layout.item_coupon;
                }
                return 0;
            }
        });
        adapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object holder, int position, List payloads) {
                CouponActivity.this.bindCouponView((RecyclerViewHolder) holder, position);
            }
        });
        adapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new com.wuhenzhizao.adapter.interfaces.ClickListener() {
            @Override
            public void onClick(Object holder, int position) {
                Object item = CouponActivity.this.adapter.c(position);
                // Clicking the Empty placeholder does nothing, since only Coupon items are
                // returned.
                if (item instanceof Coupon) {
                    CouponActivity.this.returnCoupon((Coupon) item);
                }
            }
        });
        this.adapter = (RecyclerViewAdapter) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) adapter, ((CouponBinding) getBinding()).recycler);
    }

    private void bindCouponView(RecyclerViewHolder holder, int position) {
        Object item = this.adapter.c(position);
        // Holders are reused across positions, so every bind rewrites all three texts and replaces
        // the button listener, so that the button returns the coupon now at this position. The
        // amount text is also passed to TextSpans.hl with the view's current color and size 30.
        if (item instanceof Coupon) {
            ((TextView) holder.b_(R.id.itemCouponMoney)).setText(TextSpans.hl(getString(R.string.format_yuan, new Object[]{((Coupon) item).getGiftMoney()}), new cn.iwgang.simplifyspan.unit.SpecialTextUnit[]{TextSpans.hlColor(((Coupon) item).getGiftMoney(), ((TextView) holder.b_(R.id.itemCouponMoney)).getCurrentTextColor()).setTextSize(30.0f)}));
            ((TextView) holder.b_(R.id.itemCouponTitle)).setText(((Coupon) item).getGiftTtitle());
            ((TextView) holder.b_(R.id.itemCouponContent)).setText(getString(R.string.format_use, new Object[]{((Coupon) item).getValidTime()}));
            ((Button) holder.b_(R.id.itemCouponGoToUse)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CouponActivity.this.returnCoupon((Coupon) item);
                }
            });
        }
    }

    private void returnCoupon(Coupon coupon) {
        // A single coupon goes back under the same key that carried the incoming list.
        setResult(RESULT_CODE_COUPONS, new Intent().putExtra(EXTRA_COUPONS, (Parcelable) coupon));
        // setResult has to come before finish for the caller to receive the coupon with result
        // code 2.
        finish();
    }

    @Override
    public View findView(int id)
    {
        // The cache is created on the first lookup, which is why clearViews checks for null.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View localView = (View)this._$_findViewCache.get(Integer.valueOf(id));
        // A null lookup is stored as null too, so an id with no view is searched again on every
        // call.
        if (localView == null)
        {
            localView = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), localView);
        }
        return localView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void clearViews() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public static final class Companion
    {
        private Companion() {}

        /**
         * context must be an Activity, since it is cast for startActivityForResult. The result
         * arrives in that Activity's onActivityResult with request code 1.
         */
        public final void start(Context context, ArrayList<Coupon> coupons)
        {
            ((Activity)context).startActivityForResult(new Intent(context, CouponActivity.class).putParcelableArrayListExtra(EXTRA_COUPONS, coupons), REQUEST_CODE_COUPONS);
        }
    }
}
