// Stand-in for SmartRefreshLayout's OnRefreshListener (not served here): called when the list is pulled down or auto-refreshed.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
