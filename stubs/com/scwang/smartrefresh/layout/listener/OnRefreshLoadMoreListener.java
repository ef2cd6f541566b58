// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served here): refresh, and load more when pulled up at the end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
