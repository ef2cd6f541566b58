// Stand-in for SmartRefreshLayout's OnRefreshListener (not served here): called when the list is pulled down or auto-refreshed.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    void b(i refreshLayout);
}
