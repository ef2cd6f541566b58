package com.lansano.app.android.huijiahealth.ui.coupon;

import android.arch.lifecycle.Observer;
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

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.TextSpans;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.WenyiCouponBinding;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.lansano.app.android.huijiahealth.data.entity.Empty;
import com.lansano.app.android.huijiahealth.data.entity.Gift;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00142\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\t\u001a\u00020\nH\u0002J\b\u0010\u000b\u001a\u00020\fH\u0014J\u0012\u0010\r\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014J\u0018\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\fH\u0002R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/coupon/WenyiCouponActivity;", "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;", "Lcom/lansano/app/android/huijiahealth/databinding/ActivityWenyiCouponBinding;", "()V", "adapter", "Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;", "", "viewModel", "Lcom/lansano/app/android/huijiahealth/ui/coupon/WenyiCouponViewModel;", "bindAdapter", "", "getLayoutId", "", "onCreated", "savedInstanceState", "Landroid/os/Bundle;", "onViewHolderBind", "holder", "Lcom/wuhenzhizao/adapter/holder/RecyclerViewHolder;", "position", "Companion", "app_xiaomiRelease"})
public final class WenyiCouponActivity extends BaseActivity<WenyiCouponBinding> {
    @NotNull
    public static final WenyiCouponActivity.Companion Companion = new WenyiCouponActivity.Companion((DefaultConstructorMarker) null);
    private RecyclerViewAdapter<Object> adapter;
    private WenyiCouponViewModel viewModel;
    private HashMap _$_findViewCache;

    // Lets BuyCardClickListener reach the view model.
    @NotNull
    public static final WenyiCouponViewModel getViewModel(WenyiCouponActivity activity) {
        return activity.viewModel;
    }

    public static final RecyclerViewAdapter getAdapter(WenyiCouponActivity activity) {
        return activity.adapter;
    }

    public static final void setAdapter(WenyiCouponActivity activity, RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }
    
    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(WenyiCouponViewModel.class);
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.collapsingToolbar);
        collapsingToolbar.setTitle(getString(R.string.my_coupon));
        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.wenyiCouponRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.dp24);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.dp16);
        ((RecyclerView) _$_findCachedViewById(R.id.wenyiCouponRecycler))
                .setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        RecyclerView paddedRecycler = (RecyclerView) _$_findCachedViewById(R.id.wenyiCouponRecycler);
        paddedRecycler.setClipToPadding(false);
        ((RecyclerView) _$_findCachedViewById(R.id.wenyiCouponRecycler))
                .addItemDecoration(AppUtils.dividerDecoration(this, R.dimen.dp20, R.color.transparent));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.wenyiCouponRefresh)).autoRefresh();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.wenyiCouponRefresh);
        refreshLayout.setEnableLoadMore(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.wenyiCouponRefresh))
                .setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                viewModel.loadCouponList();
            }
        });
        viewModel.getCouponList().observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(@Nullable List<Gift> list) {
                if (list != null) {
                    ArrayList<Object> items = new ArrayList<>();
                    // An empty list shows a single placeholder item.
                    if (list.isEmpty()) {
                        items.add(new Empty());
                    } else {
                        items.addAll(list);
                    }
                    if (adapter != null) {
                        com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.clear(adapter);
                    } else {
                        bindAdapter();
                    }
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(adapter, items);
                    ((SmartRefreshLayout) _$_findCachedViewById(R.id.wenyiCouponRefresh)).finishRefresh();
                }
            }
        });
    }
    
    private final void bindAdapter() {
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter recyclerAdapter = new RecyclerViewAdapter<Object>(this);
        recyclerAdapter.setFactory((com.wuhenzhizao.adapter.interfaces.Factory) new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {
            @Override
            public int getLayoutId(int position) {
                Object item = adapter.c(position);
                return item instanceof Empty ? R.layout.item_wenyi_coupon_empty
                        : item instanceof Gift ? R.layout.item_wenyi_coupon : 0;
            }
        });
        recyclerAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object holder, int position, @Nullable List payloads) {
                onViewHolderBind((RecyclerViewHolder) holder, position);
            }
        });
        recyclerAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new com.wuhenzhizao.adapter.interfaces.ClickListener() {
            @Override
            public void onClick(Object holder, int position) {
                Object item = adapter.c(position);
                if (item instanceof Gift) {
                    WenyiCouponDetailActivity.Companion.start(WenyiCouponActivity.this, ((Gift) item).getGiftId());
                }
            }
        });
        adapter = (RecyclerViewAdapter<Object>) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(recyclerAdapter,
                (RecyclerView) _$_findCachedViewById(R.id.wenyiCouponRecycler));
    }
    
    private final void onViewHolderBind(RecyclerViewHolder holder, int position) {
        Object item = adapter.c(position);
        if (item instanceof Gift) {
            TextView title = (TextView) holder.b_(R.id.wenyiCouponTextTitle);
            Gift gift = (Gift) item;
            title.setText(gift.getGiftName());
            ((TextView) holder.b_(R.id.wenyiCouponTextDate)).setText(gift.getValidDate());
            Button button = (Button) holder.b_(R.id.wenyiCouponButtonUse);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new BuyCardClickListener(button, this));
            ((TextView) holder.b_(R.id.wenyiCouponTextMoney))
                    .setText(TextSpans.setStyle("\uffe5" + gift.getGiftMoney(), gift.getGiftMoney(), 0, 40));
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wenyi_coupon;
    }
    
    public WenyiCouponActivity() {
        super();
    }
    
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @Override
    public void clearViews() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0017\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/coupon/WenyiCouponActivity$Companion;", "", "()V", "start", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)Lkotlin/Unit;", "app_xiaomiRelease"})
    public static final class Companion {
        
        @Nullable
        public final Unit start(@Nullable Context context) {
            Unit result;
            if (context != null) {
                context.startActivity(new Intent(context, WenyiCouponActivity.class));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            return result;
        }
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
