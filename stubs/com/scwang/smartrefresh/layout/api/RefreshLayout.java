// Stand-in for SmartRefreshLayout's RefreshLayout (not served here): the layout that the refresh listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
