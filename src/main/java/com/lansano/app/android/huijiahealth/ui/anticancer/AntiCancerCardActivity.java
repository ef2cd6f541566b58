/*
 * Shows the user's anti-cancer cards in a RecyclerView and opens AddUserActivity from a button.
 * onCreated obtains AntiCancerCardModel, sets the toolbar title and list padding, and turns off
 * both refresh and load-more. It then calls loadData and observes cardList. Each emission replaces
 * the list contents, and the first one builds the adapter; a null or empty list becomes a single
 * Empty placeholder. The adapter's layout factory and bind listener pick the layout and fill the
 * views by item type, and the static accessors let the anonymous classes and the property
 * reference reach the private adapter field.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.AntiCancerCardBinding;
import com.lansano.app.android.huijiahealth.data.entity.AntiCancerCard;
import com.lansano.app.android.huijiahealth.data.entity.Empty;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的防癌卡界面
 */
public final class AntiCancerCardActivity extends BaseActivity<AntiCancerCardBinding> {

    /**
     * Maps view ids to views for findView; created lazily and emptied by clearViews.
     */
    private HashMap viewCache;
    /**
     * Stays null until setUpAdapter runs on the first cardList emission; getAdapter throws if it
     * is read before then.
     */
    private RecyclerViewAdapter<Object> adapter;
    /**
     * Assigned in onCreated; later reads check it and throw if it is still unset.
     */
    private AntiCancerCardModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts the activity and returns Unit.INSTANCE. With a null context nothing starts and null is
         * returned.
         */
        @Nullable
        public final Unit start(@Nullable Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, AntiCancerCardActivity.class));
                return Unit.INSTANCE;
            }
            return null;
        }

        /**
         * The marker argument is ignored; the shared companion is built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The single Companion instance; its start method launches this screen from any non-null
     * context.
     */
    public static final Companion companion = new Companion(null);

    /**
     * 取 adapter，未初始化时抛出异常
     */
    @NotNull
    public static final RecyclerViewAdapter getAdapter(AntiCancerCardActivity activity) {
        // Throws when the field is still null, but returns the field either way.
        RecyclerViewAdapter<Object> adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return adapter;
    }

    /**
     * Static bridge so the bind listener created in setUpAdapter can call the private
     * bindCardItem.
     */
    public static final void bindCardItem(AntiCancerCardActivity activity, @NotNull com.wuhenzhizao.adapter.holder.RecyclerViewHolder holder, int position) {
        activity.bindCardItem(holder, position);
    }

    public static final void setAdapter(AntiCancerCardActivity activity, @NotNull RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * 取 adapter，不做初始化检查
     */
    @NotNull
    public static final RecyclerViewAdapter peekAdapter(AntiCancerCardActivity activity) {
        // The observer uses this to test whether the adapter exists yet without triggering
        // getAdapter's throw.
        return activity.adapter;
    }

    /**
     * Has the same effect as setAdapter.
     */
    public static final void setAdapterField(AntiCancerCardActivity activity, @NotNull RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * Static bridge so the cardList observer can call the private setUpAdapter.
     */
    public static final void setUpAdapter(AntiCancerCardActivity activity) {
        activity.setUpAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anti_cancer_card;
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached hit returns at once. A miss calls findViewById and caches the result, even a
        // null one, and a cached null is looked up again on the next call because get returns null
        // for it too.
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void clearViews() {
        // Nothing to clear if findView has never run.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private final void setUpAdapter() {
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter baseAdapter = (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) new RecyclerViewAdapter<>((Context) this);
        // The layout factory maps item types to layouts: AntiCancerCard gives
        // item_anti_cancer_card, Empty gives item_coupon_empty, and any other item gives 0.
        baseAdapter.setFactory((com.wuhenzhizao.adapter.interfaces.Factory) new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {
            @Override
            public int getLayoutId(int position) {
                // Reads the item through getAdapter, so this relies on this.adapter having been
                // assigned at the end of this method.
                Object item = AntiCancerCardActivity.getAdapter(AntiCancerCardActivity.this).c(position);
                return item instanceof AntiCancerCard ? R.layout.item_anti_cancer_card
                        : item instanceof Empty ? R.layout.item_coupon_empty : 0;
            }
        });
        baseAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object holder, int position, @Nullable List payloads) {
                com.wuhenzhizao.adapter.holder.RecyclerViewHolder viewHolder = (com.wuhenzhizao.adapter.holder.RecyclerViewHolder) holder;
                AntiCancerCardActivity.bindCardItem(AntiCancerCardActivity.this, viewHolder, position);
            }
        });
        // attach binds the adapter to the recycler view, and the returned adapter is kept so that
        // later clear and putItems calls reach the attached instance.
        this.adapter = (RecyclerViewAdapter) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(baseAdapter, (RecyclerView) findView(R.id.antiCancerCardRecycler));
    }

    /**
     * Fills a row by the type of item at position i. A card gets its name, ID number, expiry date,
     * formatted status and a hotline button; Empty gets a fixed message; any other type is left as
     * it is.
     */
    private final void bindCardItem(com.wuhenzhizao.adapter.holder.RecyclerViewHolder recyclerViewHolder, int i) {
        RecyclerViewAdapter<Object> recyclerViewAdapter = this.adapter;
        if (recyclerViewAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        Object item = recyclerViewAdapter.c(i);
        if (item instanceof AntiCancerCard) {
            TextView textView = (TextView) recyclerViewHolder.b_(R.id.antiCancerCardTextUserName);
            AntiCancerCard antiCancerCard = (AntiCancerCard) item;
            textView.setText((CharSequence) antiCancerCard.getUsername());
            ((TextView) recyclerViewHolder.b_(R.id.antiCancerCardTextIdNumber)).setText((CharSequence) antiCancerCard.getIdCardNo());
            ((TextView) recyclerViewHolder.b_(R.id.antiCancerCardTextValidityPeriod)).setText((CharSequence) antiCancerCard.getExpiryDate());
            ((TextView) recyclerViewHolder.b_(R.id.antiCancerCardTextStatus)).setText((CharSequence) getString(R.string.current_state, antiCancerCard.getStatus()));
            Button button = (Button) recyclerViewHolder.b_(R.id.antiCancerCardButtonApplyService);
            // setOnClickListener replaces any earlier listener, so a recycled row keeps one
            // handler instead of stacking them.
            button.setOnClickListener(new ServiceHotlineClickListener(button));
        } else if (item instanceof Empty) {
            ((TextView) recyclerViewHolder.b_(R.id.itemCouponEmpty)).setText((CharSequence) "您还未开通防癌卡");
        }
    }

    @Override
    protected void onCreated(@Nullable Bundle bundle) {
        // ViewModelProviders scopes the model to this activity, so a recreated activity receives
        // the same model instance.
        ViewModel model = ViewModelProviders.of(this).get(AntiCancerCardModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(this).get(T::class.java)");
        this.viewModel = (AntiCancerCardModel) model;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapsingToolbar);
        Intrinsics.checkExpressionValueIsNotNull(collapsingToolbarLayout, "collapsingToolbar");
        collapsingToolbarLayout.setTitle(getString(R.string.my_anti_cancer_card));
        RecyclerView recyclerView = (RecyclerView) findView(R.id.antiCancerCardRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "antiCancerCardRecycler");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Padding is dp6 on each side, dp10 on top and dp100 at the bottom; with clipToPadding
        // false, rows scroll through the padded area instead of being cut off at it.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp6);
        ((RecyclerView) findView(R.id.antiCancerCardRecycler)).setPadding(dimensionPixelSize, getResources().getDimensionPixelSize(R.dimen.dp10), dimensionPixelSize, getResources().getDimensionPixelSize(R.dimen.dp100));
        RecyclerView recyclerView2 = (RecyclerView) findView(R.id.antiCancerCardRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "antiCancerCardRecycler");
        recyclerView2.setClipToPadding(false);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findView(R.id.antiCancerCardRefresh);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "antiCancerCardRefresh");
        // Both pull gestures are off, so cards are fetched only by the loadData call below.
        smartRefreshLayout.setEnableRefresh(false);
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findView(R.id.antiCancerCardRefresh);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout2, "antiCancerCardRefresh");
        smartRefreshLayout2.setEnableLoadMore(false);
        AntiCancerCardModel antiCancerCardModel = this.viewModel;
        if (antiCancerCardModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        antiCancerCardModel.loadData();
        AntiCancerCardModel antiCancerCardModel2 = this.viewModel;
        if (antiCancerCardModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        antiCancerCardModel2.getCardList().observe((android.arch.lifecycle.LifecycleOwner) this, (Observer) new Observer() {
            @Override
            public void onChanged(Object value) {
                showCards((ArrayList) value);
            }

            public final void showCards(@Nullable ArrayList<AntiCancerCard> list) {
                ArrayList items = new ArrayList<>();
                Collection<AntiCancerCard> collection;
                // For example, two cards give two card rows, while null or an empty list gives one
                // Empty row, which the factory maps to item_coupon_empty.
                if (list != null && !(collection = (Collection) list).isEmpty()) {
                    items.addAll(collection);
                } else {
                    // 无数据时显示空视图
                    items.add(new Empty());
                }
                // On the first emission the adapter is null, so setUpAdapter builds and attaches
                // it. Later emissions clear the existing adapter so the new items replace the old
                // rows instead of being appended.
                if (AntiCancerCardActivity.peekAdapter(AntiCancerCardActivity.this) != null) {
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.clear((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) AntiCancerCardActivity.getAdapter(AntiCancerCardActivity.this));
                } else {
                    AntiCancerCardActivity.setUpAdapter(AntiCancerCardActivity.this);
                }
                // Either branch above leaves the adapter set, so getAdapter does not throw here.
                com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) AntiCancerCardActivity.getAdapter(AntiCancerCardActivity.this),
                        (Collection) items);
            }
        });
        ((Button) findView(R.id.antiCancerCardButton)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens AddUserActivity through its companion, using this activity as the context.
                AddUserActivity.Companion.start((Context) AntiCancerCardActivity.this);
            }
        });
    }
}
