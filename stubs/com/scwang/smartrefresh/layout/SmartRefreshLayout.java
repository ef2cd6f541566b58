// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served here): a frame around the list that refreshes when pulled down
// at the top and loads more when pulled up at the end, without the header and footer animations.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Also takes an OnRefreshLoadMoreListener, which then hears the loads as well. */
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        // The library's own setOnRefreshListener hears only refreshes; load-more there takes
        // setOnRefreshLoadMoreListener.
        this.listener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** The refresh runs once the caller's code is done, so a listener set just after still hears it. */
    public boolean autoRefresh() {
        // Here the call is only posted; the library also slides the header into view before
        // refreshing.
        handler.post(this::refresh);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        // Only the flag is cleared here; the library also scrolls the header back out of sight.
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void refresh() {
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    private boolean canPull(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > touchSlop) {
            return enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1));
        }
        return -dy > touchSlop && enableLoadMore && !noMoreData && !loading && listener instanceof OnRefreshLoadMoreListener
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // Any pull past the touch slop counts here, where the library needs the header dragged
            // past its trigger height.
            if (canPull(dy) && dy > 0) {
                refresh();
            } else if (canPull(dy)) {
                loading = true;
                ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
            }
        }
        return true;
    }
}
