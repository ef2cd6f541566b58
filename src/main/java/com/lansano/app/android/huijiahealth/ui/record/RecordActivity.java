/*
 * Shows a plan's records as a paged list behind a pull-to-refresh layout; subclasses choose
 * recharge or transaction records through isRecharge. Refresh and load-more both call
 * RecordViewModel.loadRecords. The loadingMore flag, set just before each request, tells the
 * records observer whether to append or replace, and currentPage advances only once a next page
 * has arrived. The failed stream only ends the layout's spinners. autoRefresh at the end of
 * onCreated starts the first load.
 */
package com.lansano.app.android.huijiahealth.ui.record;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import kotlin.jvm.internal.Reflection;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.RecordBinding;
import com.lansano.app.android.huijiahealth.data.entity.Record;
import com.lansano.app.android.huijiahealth.data.entity.RecordData;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The records of a plan (extra "id", from MutualAidDetailsActivity), newest first: pulled down they load again
 * from the first page, pulled up at the end they load the next page while there is one.
 */
abstract class RecordActivity extends BaseActivity<RecordBinding> {
    private RecordViewModel viewModel;
    private RecyclerViewAdapter<Record> adapter;
    private String id;
    /**
     * The last page that arrived. It starts at 1 and grows only in the records observer, so a
     * failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Marks which kind of request is in flight. The refresh and load-more callbacks set it, and
     * the records observer reads it when the answer arrives.
     */
    private boolean loadingMore;

    /** True for the recharge records, false for the transaction records. */
    protected abstract boolean isRecharge();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(RecordViewModel.class);
        id = getIntent().getStringExtra("id");
        ((CollapsingToolbarLayout) findView(R.id.collapsingToolbar))
                .setTitle(getString(isRecharge() ? R.string.recharge_record_title : R.string.transaction_record_title));
        binding.recycler.addItemDecoration(AppUtils.createItemDecoration(this));
        createAdapter();
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadingMore = false;
                // Reset before the request, so a refresh always reloads page 1, even after several
                // pages were appended.
                currentPage = 1;
                viewModel.loadRecords(isRecharge(), id, currentPage);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadingMore = true;
                // Asks for the next page without advancing yet. For example, on page 2 this
                // requests 3, and currentPage becomes 3 only when that page is delivered.
                viewModel.loadRecords(isRecharge(), id, currentPage + 1);
            }
        });
        viewModel.getRecords().observe(this, new Observer<RecordData>() {
            @Override
            public void onChanged(@Nullable RecordData data) {
                if (data == null) {
                    return;
                }
                if (loadingMore) {
                    currentPage += 1;
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItems(adapter, data.getRecordList());
                } else {
                    // A refresh replaces the whole list with the page that arrived.
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(adapter, data.getRecordList());
                    binding.refreshLayout.finishRefresh();
                }
                // hasMore false stops further load-more calls. True turns them back on, for
                // example on a refresh after the last page was reached.
                binding.refreshLayout.setNoMoreData(!data.getHasMore());
                binding.refreshLayout.finishLoadMore();
            }
        });
        viewModel.getFailed().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean failed) {
                // Both spinners are finished, since the failing request could be either kind. The
                // list keeps its items and currentPage does not move.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
        // Fires the refresh listener, which sends the first request; nothing loads before this
        // call.
        binding.refreshLayout.autoRefresh();
    }

    private void createAdapter() {
        // Ties Record items to item_record. attach puts the adapter on the recycler, and its
        // result is kept for the observer's addItems and putItems.
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter recyclerAdapter = com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.match(new RecyclerViewAdapter<Record>(this),
                Reflection.getOrCreateKotlinClass(Record.class), R.layout.item_record);
        recyclerAdapter.setListener(new com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener<RecyclerViewHolder>() {
            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
                Record record = adapter.c(position);
                ((TextView) holder.b_(R.id.recordTextTitle)).setText(record.getTitle());
                ((TextView) holder.b_(R.id.recordTextDate)).setText(record.getAddDate());
                ((TextView) holder.b_(R.id.recordTextMoney)).setText(getString(R.string.format_record_money, record.getMoney()));
            }
        });
        adapter = (RecyclerViewAdapter<Record>) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(recyclerAdapter, (RecyclerView) binding.recycler);
    }
}
