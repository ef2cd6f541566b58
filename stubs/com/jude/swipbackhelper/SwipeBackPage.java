// Stand-in for SwipeBackHelper's SwipeBackPage (com.jude, not served here): a drag from the screen's left edge moves the page
// along and, past a third of the width, closes the activity.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackPage {
    private final Activity activity;
    private boolean enable = true;
    private float edgePercent = 0.1F;
    private boolean relate;
    private boolean disallowIntercept;
    private SwipeBackLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** How much of the width, from the left, starts a swipe. */
    public SwipeBackPage setSwipeEdgePercent(float edgePercent) {
        this.edgePercent = edgePercent;
        return this;
    }

    /** Kept, but no previous page is drawn under this one here. */
    public SwipeBackPage setSwipeRelateEnable(boolean relate) {
        this.relate = relate;
        return this;
    }

    /** When set, a swipe never takes a touch that a child view handles. */
    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        this.disallowIntercept = disallow;
        return this;
    }

    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (layout != null || decor.getChildCount() == 0) return;
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout = new SwipeBackLayout();
        layout.addView(content);
        decor.addView(layout, 0);
    }

    private final class SwipeBackLayout extends FrameLayout {
        private final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        private float downX;
        private float downY;

        SwipeBackLayout() {
            super(activity);
        }

        private boolean fromEdge() {
            return enable && downX <= getWidth() * edgePercent;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                return false;
            }
            float dx = event.getX() - downX;
            return !disallowIntercept && event.getActionMasked() == MotionEvent.ACTION_MOVE && fromEdge()
                    && dx > touchSlop && dx > Math.abs(event.getY() - downY);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            View content = getChildAt(0);
            float dx = Math.max(0, event.getX() - downX);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return fromEdge();
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Past a third of the width the activity finishes at once, without the page
                    // sliding off screen first as it does in the library.
                    if (dx > getWidth() / 3F) {
                        activity.finish();
                        return true;
                    }
                    // A short drag snaps the page straight back here, with no animation, where the
                    // library slides it back into place.
                    content.setTranslationX(0);
                    return true;
                default:
                    content.setTranslationX(0);
                    return true;
            }
        }
    }
}
