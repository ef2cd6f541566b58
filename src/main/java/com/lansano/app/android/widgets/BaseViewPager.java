/*
 * A ViewPager whose finger swiping is off until setSwipeEnabled(true) is called. While it is off,
 * both touch handling and touch interception return false without reaching the ViewPager logic, so
 * pages change only from code and touches pass to child views.
 */
package com.lansano.app.android.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * viewpager基类
 */
public class BaseViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until it is enabled.
     */
    private boolean swipeEnabled = false;

    public BaseViewPager(@NonNull Context context) {
        super(context);
    }

    public BaseViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits, so when swiping is disabled super never sees the event and no
        // drag can begin.
        return swipeEnabled && super.onTouchEvent(event);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置ViewPager是否可以被滑动
     *
     * @param swipeEnabled true可滑动 false不可滑动
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
