/*
 * Shows the user's submitted advisory orders in a paged, pull-to-refresh list. The refresh
 * layout's callbacks pick a page and ask AdvisoryListViewModel to load it. The result comes back
 * through the view model's live data, whose observer replaces the rows on a refresh or appends
 * them on a load-more, then settles the spinner and the no-more-data state. currentPage and
 * isRefresh are the state shared between those two sides. The adapter is built on the first
 * successful refresh, and each row's binding and click both branch on problem type and status.
 */
package com.lansano.app.android.huijiahealth.ui.advisory;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Advisory;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryData;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryList;
import com.lansano.app.android.huijiahealth.binding.AdvisoryListBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 咨询列表：展示提交的咨询订单
 */
public final class AdvisoryListActivity extends BaseActivity<AdvisoryListBinding> {
    /**
     * Page last requested; it is 1 whenever isRefresh is true, since only load-more raises it.
     */
    private int currentPage = 1;
    /**
     * True while the latest request came from a pull-to-refresh and false after a load-more; the
     * observer reads it to choose between replacing and appending rows and to pick which spinner
     * to stop.
     */
    private boolean isRefresh = true;
    
    private AdvisoryListViewModel viewModel;
    
    /**
     * Null until the first successful refresh result arrives; createAdapter sets it then, and
     * later refreshes reuse it.
     */
    private RecyclerViewAdapter<Advisory> adapter;
    
    @Override
    protected void onCreated(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(AdvisoryListViewModel.class);
        
        ((CollapsingToolbarLayout) findView(R.id.collapsingToolbar)).setTitle("");
        ((RecyclerView) findView(R.id.advisoryListRecycler)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findView(R.id.advisoryListRecycler))
                .addItemDecoration(AppUtils.createItemDecoration(this, R.dimen.dp10));
        
        // The listener must be set before autoRefresh, which fires onRefresh and so the first
        // loadPage(1).
        bindRefresh();
        ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).autoRefresh();
        
        viewModel.getAdvisoryList().observe(this, new Observer<AdvisoryList>() {
            @Override
            public void onChanged(AdvisoryList data) {
                if (data == null) {
                    // the page failed: stop the spinner, and the next pull asks for the same page
                    if (isRefresh) {
                        ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).finishRefresh();
                    } else {
                        // Rolls back the increment from onLoadMore: if page 2 fails, currentPage
                        // returns to 1, so the next load-more asks for page 2 again.
                        currentPage -= 1;
                        ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).finishLoadMore();
                    }
                    return;
                }
                
                AdvisoryData advisoryData = data.getData();
                
                // A refresh replaces every row and clears any earlier no-more-data state; a
                // load-more appends to the rows already shown.
                if (isRefresh) {
                    if (adapter == null) {
                        createAdapter();
                    }
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(adapter, advisoryData.getAdvisoryList());
                    ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).finishRefresh();
                    ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).setNoMoreData(false);
                } else {
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItems(adapter, advisoryData.getAdvisoryList());
                }
                
                // A hasMore of 1 keeps load-more enabled; any other value stops the footer from
                // loading further pages.
                if (advisoryData.getHasMore() == 1) {
                    ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).finishLoadMore();
                } else {
                    ((SmartRefreshLayout) findView(R.id.advisoryListRefresh)).finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    
    /**
     * 绑定refresh的各种事件
     */
    private void bindRefresh() {
        ((SmartRefreshLayout) findView(R.id.advisoryListRefresh))
                .setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Coming after a load-more, this rewinds to page 1; otherwise currentPage is
                // already 1.
                if (!isRefresh) {
                    currentPage = 1;
                    isRefresh = true;
                }
                viewModel.loadPage(currentPage);
            }
            
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Example: after a refresh of page 1, the first load-more requests page 2 and
                // marks the request as not a refresh.
                currentPage += 1;
                if (isRefresh) {
                    isRefresh = false;
                }
                viewModel.loadPage(currentPage);
            }
        });
    }
    
    /**
     * 创建适配器
     */
    private void createAdapter() {
        // Pairs Advisory items with the item_advisory_list row layout.
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter recyclerAdapter =
                com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.match(
                        new RecyclerViewAdapter<Advisory>(this),
                        Reflection.getOrCreateKotlinClass(Advisory.class),
                        R.layout.item_advisory_list
                );
        // Row binding is handed to bindItem.
        recyclerAdapter.setListener(new com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object holder, int position, List payloads) {
                bindItem((RecyclerViewHolder) holder, position);
            }
            
        });
        recyclerAdapter.setListener(new com.wuhenzhizao.adapter.interfaces.ClickListener() {
            @Override
            public void onClick(Object holder, int position) {
                Advisory advisory = adapter.c(position);
                
                // Rows with problem type 1 and status 5, the same case bindItem shows without
                // doctor details, do nothing when tapped.
                if (advisory.getProblemType() == 1 && advisory.getProblemStatus() == 5)
                    return;
                
                // Status 0 or 4 opens the advisory screen with the doctor id and advisory id;
                // every other status opens the detail URL in WebViewActivity, with the result of
                // addParams on the app token appended.
                switch (advisory.getProblemStatus()) {
                    case 0:
                    case 4:
                        AdvisoryActivity.Companion.start(AdvisoryListActivity.this, advisory.getDoctorId(), advisory.getId());
                        break;
                    default:
                        WebViewActivity.Companion.start(
                                AdvisoryListActivity.this,
                                advisory.getDetailUrl() + "" +
                                        ApiParamsKt.addParams(viewModel.getApp().getToken()),
                                false
                        );
                }
            }
        });
        
        // The attached adapter is stored in the field, which both listeners read to get the
        // Advisory at a position.
        adapter = (RecyclerViewAdapter<Advisory>) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(recyclerAdapter,
                (RecyclerView) findView(R.id.advisoryListRecycler));
    }
    
    /**
     * Fills one row from its Advisory. When problem type is 1 and status is 5, the doctor's photo,
     * name and clinic line are hidden and the problem remark is shown; otherwise it is the other
     * way round. Each branch sets visibility both ways because RecyclerView reuses row views, so a
     * row may still hold the other case's state.
     */
    private void bindItem(RecyclerViewHolder holder, int position) {
        Advisory advisory = adapter.c(position);
        
        boolean isSpecial = advisory.getProblemType() == 1 && advisory.getProblemStatus() == 5;
        
        ((TextView) holder.b_(R.id.advisoryListTextDate)).setText(advisory.getAddDate());
        TextView status = (TextView) holder.b_(R.id.advisoryListTextStatus);
        status.setText(advisory.getStatusTxt());
        int colorId;
        // Status 2 is drawn deep orange, 3 cyan, and any other status grey.
        switch (advisory.getProblemStatus()) {
            case 2:
                colorId = R.color.deep_orange_400;
                break;
            case 3:
                colorId = R.color.cyan_400;
                break;
            default:
                colorId = R.color.grey_600;
        }
        status.setTextColor(AppUtils.getColor(this, colorId));
        
        ((TextView) holder.b_(R.id.advisoryListTextContent)).setText(advisory.getContent());
        
        ImageView head = (ImageView) holder.b_(R.id.advisoryListImageHead);
        if (isSpecial) {
            head.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(head, advisory.getDoctorFace());
            head.setVisibility(View.VISIBLE);
        }
        
        TextView name = (TextView) holder.b_(R.id.advisoryListTextName);
        if (isSpecial) {
            name.setVisibility(View.GONE);
        } else {
            name.setText(advisory.getDoctorName());
            name.setVisibility(View.VISIBLE);
        }
        
        TextView jobTitle = (TextView) holder.b_(R.id.advisoryListTextJobTitle);
        if (isSpecial) {
            jobTitle.setVisibility(View.GONE);
        } else {
            // Clinic name and title are filled into the format_doctor string.
            jobTitle.setText(getString(R.string.format_doctor, advisory.getDoctorClinicName(), advisory.getDoctorTitle()));
            jobTitle.setVisibility(View.VISIBLE);
        }
        
        TextView missedOrder = (TextView) holder.b_(R.id.advisoryListTextMissedOrder);
        if (isSpecial) {
            missedOrder.setText(advisory.getProblemRemark());
            missedOrder.setVisibility(View.VISIBLE);
        } else {
            missedOrder.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onEvent(int event, Object... args) {
        // Event 3 closes this screen; other events are ignored.
        switch (event) {
            case 3:
                finish();
                break;
        }
    }
    
    @Override
    public int[] listEvents() {
        // Lists event 3, the only event onEvent acts on.
        return new int[]{3};
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advisory_list;
    }
    
    public static final Companion companion = new Companion();
    
    public static final class Companion {
        private Companion() {
        }
        
        /**
         * 启动{@link AdvisoryListActivity}
         */
        public final Unit start(Context context) {
            // Returns null without starting anything when context is null; otherwise it returns
            // Unit.INSTANCE once the activity is started.
            if (context == null)
                return null;
            // With an empty extras array the loop adds nothing, so the Intent carries no extras.
            Pair[] extras = new Pair[0];
            Intent intent = new Intent(context, AdvisoryListActivity.class);
            for (Pair extra : extras) {
                intent.putExtra((String) extra.getFirst(), (String) extra.getSecond());
            }
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
