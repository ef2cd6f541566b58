/*
 * Base activity for data-binding screens. onCreate inflates the layout named by the subclass's
 * getLayoutId into binding and turns the status bar white, then calls onCreated, and only after
 * that sets up swipe-back, push start-up, the toolbar and event registration. The lifecycle
 * overrides pair each setup with its teardown: analytics in onResume and onPause, swipe-back in
 * onPostCreate and onDestroy, and event registration undone in onDestroy. findView keeps a lazily
 * created cache from view id to view, which clearViews empties.
 */
package com.lansano.app.android.huijiahealth.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lansano.app.android.event.EventManager;
import com.lansano.app.android.event.EventObserver;
import com.lansano.app.android.event.EventSubscriber;
import com.lansano.app.android.huijiahealth.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity implements EventObserver {
    /**
     * Assigned in onCreate from DataBindingUtil.setContentView, so it is only usable from
     * onCreated onward, not before super.onCreate has run.
     */
    protected @NotNull
    DB binding;

    @NotNull
    protected final DB getBinding() {
        return binding;
    }

    protected final void setBinding(@NotNull DB binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Swipe-back is started before the content view is set, but its page options are applied
        // further down, after onCreated returns.
        SwipeBackHelper.onCreate(this);

        // 设置标准布局
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // 状态栏设为白色（浅色状态栏）
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Applied only above KitKat. The true flag marks the white bar as light, as the
            // comment above says.
            StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        }

        // 在页面所有 view 初始化完成，界面显示之前调用
        onCreated(savedInstanceState);

        // Sets the swipe edge area to 0.2 of the page, turns on related-page movement and leaves
        // touch interception allowed.
        SwipeBackHelper.getCurrentPage(this).setSwipeEdgePercent(0.2F).setSwipeRelateEnable(true).setDisallowInterceptTouchEvent(false);
        // umeng message onAppStart
        PushAgent.getInstance(this).onAppStart();

        // 设置 ActionBar Toolbar
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        // A layout without a view of id toolbar gets no support action bar and no back navigation.
        // The lookup goes through findView, so a found toolbar is also cached.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
            // The navigation icon simply finishes this activity.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
        }

        // Registration comes last, after the layout and onCreated, so a subscribed page is already
        // fully built.
        EventManager.INSTANCE.register(new EventSubscriber(this));
    }

    protected abstract int getLayoutId(); // 获取页面 layout

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    protected abstract void onCreated(Bundle savedInstanceState); // 页面初始化完成

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    /**
     * No event ids by default; subclasses override this together with onEvent.
     */
    @NotNull
    @Override
    public int[] listEvents() {
        return new int[0];
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //取消事件订阅
        EventManager.INSTANCE.unregister(new EventSubscriber(this));
        SwipeBackHelper.onDestroy(this);
    }

    @Override
    public void onEvent(int event, @NotNull Object... args) {

    }

    /**
     * Keys are boxed view ids. The map is created on the first findView call and emptied only by
     * clearViews.
     */
    private HashMap viewCache = null;

    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // A null from findViewById is also stored, but it reads back as null, so a missing id is
        // searched again on every call.
        if (this.viewCache.get(id) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = (View) this.viewCache.get(id);
        }

        return view;
    }

    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
