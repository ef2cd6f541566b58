/*
 * Shows a pull-to-refresh screen with a header card and a nested list of users, lets the user pick
 * some of them, and passes the picked users to the payment screen. A refresh asks the view model
 * to load, and the result comes back through its LiveData; the outer adapter is built on the first
 * delivery. Selection state lives in selectList and isSelectAll, which the header's select-all
 * controls, the row click handler and the upgrade button all share. The inner user adapter exists
 * only after the list row's view holder is created, so anything that needs it must run after that.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.Extensions;
import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.TextSpans;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.UpgradeBinding;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeRemark;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUserListItem;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeableData;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener;
import com.wuhenzhizao.adapter.interfaces.ViewHolderCreateListener;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeActivity extends BaseActivity<UpgradeBinding> {

    /**
     * Sent with every load request and passed to the payment screen as the pid extra.
     */
    private final String pid = "";

    /**
     * Starts true because each data load puts every user into selectList; the header check box is
     * bound from this flag on every rebind.
     */
    private boolean isSelectAll = true;

    /**
     * Users currently chosen to send on. Membership is checked with equals, and the click handler
     * adds a user only when absent, so no duplicates arise there.
     */
    private final ArrayList<UpgradeUser> selectList = new ArrayList<>();

    /**
     * Number of users in the last loaded data, shown in the header; selecting or deselecting users
     * does not change it.
     */
    private int userCount;

    /**
     * Outer adapter holding two rows, the remark header and then the user-list item; it is null
     * until the first non-null data arrives.
     */
    private RecyclerViewAdapter<Object> adapter;

    /**
     * Inner adapter for the nested user list; initUserList sets it when the list row's holder is
     * created, and it is null before that.
     */
    private RecyclerViewAdapter<UpgradeUser> userAdapter;

    /**
     * Set in onCreated; other methods reach it through getViewModel, which throws if it is still
     * unset.
     */
    private UpgradeModel viewModel;

    /**
     * Maps view ids to views found on the activity; findView creates it on first use.
     */
    private HashMap findViewCache;

    /**
     * Static accessors let helper classes such as SelectAllClickListener change the flag and
     * trigger selection without private access.
     */
    public static final void setSelectAll(UpgradeActivity activity, boolean isSelectAll) {
        activity.isSelectAll = isSelectAll;
    }

    /**
     * Applies a select-all change for a caller outside the class; the flag must be set separately,
     * which SelectAllClickListener does first.
     */
    public static final void dispatchSelectAll(UpgradeActivity activity, boolean isChecked) {
        activity.selectAll(isChecked);
    }

    /**
     * Raw access to the outer adapter, which may return null before the first data load, unlike
     * the private getter.
     */
    public static final RecyclerViewAdapter getAdapter(UpgradeActivity activity) {
        return activity.adapter;
    }

    public static final void setAdapter(UpgradeActivity activity, RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * Returns the inner adapter or throws Kotlin's UninitializedPropertyAccessException; the throw
     * null after it is never reached, because that call always throws.
     */
    @NotNull
    private final RecyclerViewAdapter<UpgradeUser> getUserAdapter() {
        RecyclerViewAdapter<UpgradeUser> recyclerAdapter = this.userAdapter;
        if (recyclerAdapter != null) {
            return recyclerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userAdapter");
        throw null;
    }

    /**
     * Same contract as getUserAdapter, applied to the outer adapter.
     */
    @NotNull
    private final RecyclerViewAdapter<Object> getAdapter() {
        RecyclerViewAdapter<Object> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            return recyclerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Same contract, applied to the view model set in onCreated.
     */
    @NotNull
    private final UpgradeModel getViewModel() {
        UpgradeModel upgradeModel = this.viewModel;
        if (upgradeModel != null) {
            return upgradeModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    /**
     * Wires the screen in order: the view model comes first because the refresh listener and the
     * observers use it, then the refresh control, the list layout, the data observer and the two
     * buttons.
     */
    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // ViewModelProviders hands back the same UpgradeModel for this activity across
        // configuration changes, so loaded LiveData values survive rotation.
        ViewModel model = ViewModelProviders.of(this).get(UpgradeModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(this).get(T::class.java)");
        this.viewModel = (UpgradeModel) model;
        UpgradeModel upgradeModel = this.viewModel;
        if (upgradeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The collapsing toolbar title follows the view model's title LiveData while the activity
        // is at least started.
        upgradeModel.getTitle().observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                setTitle((String) t);
            }

            public final void setTitle(@Nullable String str) {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapsingToolbar);
                Intrinsics.checkExpressionValueIsNotNull(collapsingToolbarLayout, "collapsingToolbar");
                collapsingToolbarLayout.setTitle((CharSequence) str);
            }
        });
        ((SmartRefreshLayout) findView(R.id.upgradeRefresh)).setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                Intrinsics.checkParameterIsNotNull(it, "");
                // Each pull, and the autoRefresh call that follows, asks the view model to load
                // again; results arrive only through the upgradeable LiveData observed below,
                // which ends the refresh.
                getViewModel().upgrade(pid, true);
            }
        });
        ((SmartRefreshLayout) findView(R.id.upgradeRefresh)).autoRefresh();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findView(R.id.upgradeRefresh);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "upgradeRefresh");
        smartRefreshLayout.setEnableLoadMore(false);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.upgradeRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "upgradeRecycler");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findView(R.id.upgradeRecycler)).setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp100));
        // The bottom padding set above leaves space after the last row, and turning off
        // clipToPadding lets rows scroll into that space instead of being cut off at its edge.
        RecyclerView recyclerView2 = (RecyclerView) findView(R.id.upgradeRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "upgradeRecycler");
        recyclerView2.setClipToPadding(false);
        UpgradeModel upgradeModel2 = this.viewModel;
        if (upgradeModel2 != null) {
            upgradeModel2.getUpgradeable().observe(this, new Observer() {
                @Override
                public void onChanged(Object t) {
                    onDataChanged((UpgradeableData) t);
                }

                // On each delivery this rebuilds the outer list as the remark followed by the
                // user-list item, resets the selection to all delivered users, and stops the
                // refresh animation; a null value changes nothing.
                public final void onDataChanged(@Nullable UpgradeableData upgradeableData) {
                    if (upgradeableData != null) {
                        // The outer adapter is created lazily on the first real data, so its
                        // layout factory and listeners are attached only once.
                        if (adapter == null) {
                            bindAdapter();
                        }
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(upgradeableData.getRemark());
                        // Clearing first makes a reload replace the old selection instead of
                        // appending to it; for example, 3 users loaded and then 2 on refresh
                        // leaves 2 selected, not 5.
                        if (!selectList.isEmpty()) {
                            selectList.clear();
                        }
                        // Every user starts out selected
                        selectList.addAll(upgradeableData.getUserList());
                        // Taken after the reset, so it equals the number of delivered users.
                        userCount = selectList.size();
                        // The whole user list is wrapped in a single item, so the outer adapter
                        // sees two rows and the nested adapter shows the users.
                        arrayList.add(new UpgradeUserListItem(upgradeableData.getUserList()));
                        // When the list row is bound, onViewHolderBind passes these users on to
                        // the inner adapter.
                        com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) getAdapter(), (Collection) arrayList);
                        ((SmartRefreshLayout) findView(R.id.upgradeRefresh)).finishRefresh();
                    }
                }
            });
            ((Button) findView(R.id.upgradeButtonNotUpgrade)).setOnClickListener(new View.OnClickListener() {
                // Declining closes the screen without starting payment.
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
            ((Button) findView(R.id.upgradeButtonUpgrade)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Checks run in order: an empty selection, or one above three users, shows a
                    // toast and stops. For example, 4 selected users are refused, while 1 to 3 go
                    // on to payment.
                    if (selectList.isEmpty()) {
                        Extensions.toast((Context) UpgradeActivity.this, "请选择要加入的互助人");
                    } else if (selectList.size() > 3) {
                        Extensions.toast((Context) UpgradeActivity.this, "一次最多选择三位会员");
                    } else {
                        UpgradeActivity upgradeActivity = UpgradeActivity.this;
                        // The selected users travel as one Gson JSON string next to pid, so
                        // PayActivity receives two string extras.
                        Pair[] pairs = {TuplesKt.to("pid", pid), TuplesKt.to("user_list", getViewModel().getGson().toJson(selectList))};
                        Intent intent = new Intent(upgradeActivity, PayActivity.class);
                        for (Pair pair : pairs) {
                            String str = (String) pair.getFirst();
                            intent.putExtra(str, (String) pair.getSecond());
                        }
                        upgradeActivity.startActivity(intent);
                    }
                }
            });
            // Returning skips the uninitialized-property throw below, which runs only if viewModel
            // were still null here.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Builds the outer adapter: the factory picks a layout for each item type, the create listener
     * sets up the nested list, and the bind listener fills rows. attach ties the adapter to the
     * main RecyclerView, and its result becomes the adapter field.
     */
    private final void bindAdapter() {
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter baseAdapter = (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) new RecyclerViewAdapter(this);
        baseAdapter.setFactory((com.wuhenzhizao.adapter.interfaces.Factory) new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {
            @Override
            public int getLayoutId(int position) {
                Object item = getAdapter().c(position);
                // onViewHolderCreate compares the holder's view type with item_list, so the layout
                // id serves as the view type; an item of any other class gets 0.
                return item instanceof UpgradeRemark ? R.layout.head_upgrade : item instanceof UpgradeUserListItem ? R.layout.item_list : 0;
            }
        });
        // Creation and binding are routed to private methods so both row kinds share one adapter.
        baseAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new ViewHolderCreateListener() {
            @Override
            public void onCreateViewHolder(Object viewHolder) {
                onViewHolderCreate((RecyclerViewHolder) viewHolder);
            }
        });
        baseAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object viewHolder, int position, @Nullable List list) {
                onViewHolderBind((RecyclerViewHolder) viewHolder, position);
            }
        });
        this.adapter = (RecyclerViewAdapter) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(baseAdapter, (RecyclerView) findView(R.id.upgradeRecycler));
    }

    /**
     * Fills a row according to its item's class: the remark header gets images, texts and
     * select-all controls, while the list row hands its users to the inner adapter. Other classes
     * are left untouched, and the method throws if the outer adapter is unset.
     */
    private final void onViewHolderBind(RecyclerViewHolder holder, int position) {
        RecyclerViewAdapter<Object> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            Object item = recyclerAdapter.c(position);
            if (item instanceof UpgradeRemark) {
                UpgradeRemark upgradeRemark = (UpgradeRemark) item;
                // The hint text that follows highlights the remark's first key in orange_400; when
                // there are no keys, an empty string is passed instead.
                ImageLoader.loadImage((ImageView) holder.b_(R.id.upgradeImageHead), upgradeRemark.getFace());
                ((TextView) holder.b_(R.id.upgradeTextTitle)).setText((CharSequence) upgradeRemark.getTitle());
                ((TextView) holder.b_(R.id.upgradeTextHint)).setText((CharSequence) TextSpans.highlight(upgradeRemark.getContent(), upgradeRemark.getKey().isEmpty() ? "" : (String) upgradeRemark.getKey().get(0), AppUtils.getColor(this, R.color.orange_400)));
                // Tapping the picture opens the remark's project URL in the in-app web view.
                ImageView imageView = (ImageView) holder.b_(com.lansano.kuaiwenys.R.id.upgradeImage);
                ImageLoader.loadImage(imageView, upgradeRemark.getPicUrl());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        WebViewActivity.Companion.start(UpgradeActivity.this, upgradeRemark.getProjectUrl(), false);
                    }
                });
                ((TextView) holder.b_(R.id.upgradeTextMemberCount)).setText((CharSequence) getString(R.string.meet_upgrade_count, new Object[]{Integer.valueOf(userCount)}));
                ((TextView) holder.b_(R.id.upgradeTextSelectAll)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The label toggles the box by hand, then copies its new state into
                        // isSelectAll before selectAll applies it; SelectAllClickListener does the
                        // same for taps on the box itself.
                        CheckBox checkBox = (CheckBox) holder.b_(R.id.upgradeCheckBoxSelectAll);
                        checkBox.setChecked(!checkBox.isChecked());
                        isSelectAll = checkBox.isChecked();
                        selectAll(isSelectAll);
                    }
                });
                CheckBox checkBox = (CheckBox) holder.b_(R.id.upgradeCheckBoxSelectAll);
                // Bound from isSelectAll so that a header rebind, such as the one row clicks
                // trigger, shows the current select-all state.
                checkBox.setChecked(isSelectAll);
                checkBox.setOnClickListener(new SelectAllClickListener(checkBox, this));
            } else if (item instanceof UpgradeUserListItem) {
                // The inner adapter exists here because onViewHolderCreate built it when this
                // holder was created, before the holder's first bind.
                RecyclerViewAdapter<UpgradeUser> usersAdapter = this.userAdapter;
                if (usersAdapter != null) {
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) usersAdapter, (Collection) ((UpgradeUserListItem) item).getUpgradeUsers());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Only the list row needs setup at creation; the header is filled entirely at bind time.
     */
    private final void onViewHolderCreate(RecyclerViewHolder holder) {
        if (holder.getViewType() == R.layout.item_list) {
            initUserList(holder);
        }
    }

    /**
     * Sets up the nested RecyclerView inside the list row. Its adapter maps UpgradeUser to
     * item_upgrade, a bind listener draws each user with its check state, and a click listener
     * toggles selection and keeps isSelectAll in step. The attached adapter replaces userAdapter,
     * so a recreated list row takes over the field.
     */
    private final void initUserList(RecyclerViewHolder holder) {
        RecyclerView recyclerView = (RecyclerView) holder.b_(R.id.listRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter userListAdapter = com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.match((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) new RecyclerViewAdapter(this), Reflection.getOrCreateKotlinClass(UpgradeUser.class), R.layout.item_upgrade);
        userListAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object item, int position, @Nullable List list) {
                RecyclerViewHolder viewHolder = (RecyclerViewHolder) item;
                // The row's check box is worked out from selectList membership on every bind, so
                // notifying a row is enough to redraw its state.
                UpgradeUser upgradeUser = (UpgradeUser) getUserAdapter().c(position);
                View nameView = viewHolder.b_(R.id.upgradeTextName);
                TextView textView = (TextView) nameView;
                UpgradeActivity activity = UpgradeActivity.this;
                // The name and the ID number are each put into a format string and styled through
                // AppUtils.styleText, with the raw value as its target.
                String string = getString(R.string.real_name_format, upgradeUser.getUsername());
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.real_…me_format, user.username)");
                textView.setText((CharSequence) AppUtils.styleText(activity, string, upgradeUser.getUsername()));
                View idNumberView = viewHolder.b_(R.id.upgradeTextIdNumber);
                TextView textView2 = (TextView) idNumberView;
                UpgradeActivity activity2 = UpgradeActivity.this;
                String string2 = getString(R.string.id_number_format, upgradeUser.getIdCardNo());
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.id_nu…er_format, user.idCardNo)");
                textView2.setText((CharSequence) AppUtils.styleText(activity2, string2, upgradeUser.getIdCardNo()));
                ((CheckBox) viewHolder.b_(R.id.upgradeCheckBox)).setChecked(selectList.contains(upgradeUser));
            }
        });
        userListAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new com.wuhenzhizao.adapter.interfaces.ClickListener() {
            @Override
            public void onClick(Object item, int position) {
                UpgradeUser upgradeUser = (UpgradeUser) getUserAdapter().c(position);
                // Worked case: three users are all selected and isSelectAll is true. Tapping B
                // removes it, containsAll fails, so isSelectAll turns false and the header
                // unchecks. Tapping B again restores all three and flips the flag back to true.
                if (selectList.contains(upgradeUser)) {
                    removeSelect(upgradeUser);
                    // containsAll compares against every user in the inner adapter, so the flag
                    // changes only when the selection stops or starts covering all of them.
                    if (isSelectAll && !selectList.containsAll((Collection) com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.getItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) getUserAdapter()))) {
                        isSelectAll = false;
                        RecyclerViewAdapter<Object> recyclerAdapter = getAdapter();
                        // The header with the select-all box sits right above the user list
                        int headerPosition = holder.getAdapterPosition() - 1;
                        // The outer bind listener does not read the payload, so the whole header
                        // rebinds and its check box takes the new isSelectAll.
                        recyclerAdapter.notifyItemChanged(headerPosition, Integer.valueOf(0));
                    }
                } else {
                    addSelect(upgradeUser);
                    if (!isSelectAll && selectList.containsAll((Collection) com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.getItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) getUserAdapter()))) {
                        isSelectAll = true;
                        RecyclerViewAdapter<Object> recyclerAdapter = getAdapter();
                        int headerPosition = holder.getAdapterPosition() - 1;
                        recyclerAdapter.notifyItemChanged(headerPosition, Integer.valueOf(0));
                    }
                }
                // Redraws the tapped row so its check box shows the new membership.
                getUserAdapter().notifyItemChanged(position, Integer.valueOf(0));
            }
        });
        this.userAdapter = (RecyclerViewAdapter) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(userListAdapter, (RecyclerView) holder.b_(R.id.listRecycler));
    }

    /**
     * ArrayList add keeps duplicates, so callers add only users not already in the list.
     */
    private final void addSelect(UpgradeUser upgradeUser) {
        this.selectList.add(upgradeUser);
    }

    /**
     * Removes the first element equal to the user; a user not in the list leaves it unchanged.
     */
    private final void removeSelect(UpgradeUser upgradeUser) {
        this.selectList.remove(upgradeUser);
    }

    private final int getSelectListSize() {
        return this.selectList.size();
    }

    private final void clearSelectList() {
        this.selectList.clear();
    }

    /**
     * With true, rebuilds selectList from the inner adapter's users that have a name, then redraws
     * the list once the stream completes; with false, clears the selection and redraws at once.
     * Both branches need the inner adapter and throw if it is unset.
     */
    private final void selectAll(boolean isChecked) {
        if (isChecked) {
            RecyclerViewAdapter<UpgradeUser> usersAdapter = this.userAdapter;
            if (usersAdapter != null) {
                // Filtering runs on the io scheduler, while the additions and the final redraw run
                // on the main thread, so selectList is changed there.
                Observable.fromIterable((Iterable) com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.getItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) usersAdapter)).filter((Predicate) SelectableUserFilter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        // Clearing happens at subscription, before any user is emitted, so the
                        // rebuilt list holds only the filtered users; for example, users A, B and
                        // an unnamed C give a selection of A and B.
                        if (getSelectListSize() > 0) {
                            clearSelectList();
                        }
                    }
                }).subscribe(new Consumer<UpgradeUser>() {
                    @Override
                    public final void accept(UpgradeUser upgradeUser) {
                        UpgradeActivity upgradeActivity = UpgradeActivity.this;
                        Intrinsics.checkExpressionValueIsNotNull(upgradeUser, "user");
                        upgradeActivity.addSelect(upgradeUser);
                    }
                }, ErrorIgnoringConsumer.INSTANCE, new Action() {
                    // Errors are dropped by ErrorIgnoringConsumer; on completion, this action
                    // redraws every row once with its new check state.
                    @Override
                    public final void run() {
                        getUserAdapter().notifyDataSetChanged();
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userAdapter");
            throw null;
        }
        // Deselecting everything needs no stream: the list is emptied and all rows redraw
        // unchecked.
        clearSelectList();
        RecyclerViewAdapter<UpgradeUser> usersAdapter = this.userAdapter;
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userAdapter");
            throw null;
        }
    }

    // Views are looked up once and then served from the cache
    @Override
    public View findView(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        // A null stored for a missing id reads back as absent, so such ids are searched again on
        // every call.
        View view = (View) findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Emptying the cache makes the next findView calls search the view tree again.
     */
    @Override
    public void clearViews() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
}
