// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served here): refresh, and load more when pulled up at the end.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.i;

public interface e_2 extends d_2 {
    void a(i refreshLayout);
}
