package com.lansano.app.android.huijiahealth.ui.recharge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lansano.app.android.Extensions;
import com.lansano.app.android.TextSpans;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.PayResult;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.RechargeBinding;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.lansano.app.android.huijiahealth.data.entity.Money;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidPlan;
import com.lansano.app.android.huijiahealth.data.entity.PackageRemark;
import com.lansano.app.android.huijiahealth.data.entity.PaySubject;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.pay.PayStatusActivity;
import com.lansano.app.android.widgets.GridSpacingItemDecoration;
import com.lansano.app.android.widgets.MyDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = "\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0011\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 L2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001LB\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010 \u001a\u00020!2\u0006\u0010 \u001a\u00020\u000fH\u0002J\b\u0010\"\u001a\u00020!H\u0002J\b\u0010#\u001a\u00020!H\u0002J\u0010\u0010$\u001a\u00020!2\u0006\u0010%\u001a\u00020\u000fH\u0002J\b\u0010&\u001a\u00020!H\u0002J\b\u0010'\u001a\u00020\u0011H\u0002J\b\u0010(\u001a\u00020\u0011H\u0014J\b\u0010)\u001a\u00020\u0011H\u0002J\b\u0010*\u001a\u00020\u0011H\u0002J\b\u0010+\u001a\u00020\u0011H\u0002J\u0010\u0010,\u001a\u00020-2\u0006\u0010.\u001a\u00020/H\u0002J\b\u00100\u001a\u000201H\u0016J\u0012\u00102\u001a\u00020!2\b\u00103\u001a\u0004\u0018\u000104H\u0014J-\u00105\u001a\u00020!2\u0006\u00106\u001a\u00020\u00112\u0016\u00107\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\r08\"\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0002\u00109J\u0018\u0010:\u001a\u00020!2\u0006\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020\u0011H\u0002J \u0010>\u001a\u00020!2\u0006\u0010?\u001a\u00020\u00112\u0006\u0010\u001b\u001a\u00020\u00112\u0006\u0010%\u001a\u00020\u0011H\u0002J\u0010\u0010@\u001a\u00020!2\u0006\u0010%\u001a\u00020\u0011H\u0002J\u0012\u0010A\u001a\u00020!2\b\b\u0002\u0010%\u001a\u00020\u0011H\u0002J\b\u0010B\u001a\u00020!H\u0002J\u0010\u0010C\u001a\u00020!2\u0006\u0010D\u001a\u00020\u0005H\u0002J\u0010\u0010E\u001a\u00020!2\u0006\u0010F\u001a\u00020-H\u0002J\b\u0010G\u001a\u00020!H\u0002J\u0010\u0010H\u001a\u00020!2\u0006\u0010%\u001a\u00020\u000bH\u0002J\u0010\u0010I\u001a\u00020!2\u0006\u0010J\u001a\u00020KH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u001dX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u001fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006M", d2 = {"Lcom/lansano/app/android/huijiahealth/ui/recharge/RechargeActivity;",
        "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;",
        "Lcom/lansano/app/android/huijiahealth/databinding/ActivityRechargeBinding;", "()V", "isCheckedPackageOne", "",
        "isCheckedPackageThree", "isCheckedPackageTwo", "isShowDiscount", "moneyAdapter",
        "Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;", "Lcom/lansano/app/android/huijiahealth/data/entity/Money;",
        "mutualAidPlanAdapter", "", "myPids", "", "packageOneUnitPrice", "", "packageOneUserCount",
        "packageThreeUnitPrice", "packageThreeUserCount", "packageTwoUnitPrice", "packageTwoUserCount", "payType",
        "pid", "rechargeMoney", "totalMoney", "userCount", "viewModel",
        "Lcom/lansano/app/android/huijiahealth/ui/recharge/RechargeViewModel;", "wxApi",
        "Lcom/tencent/mm/opensdk/openapi/IWXAPI;", "aliPay", "", "bindMoneyAdapter", "bindUserAdapter",
        "calculatedAmount", "money", "crateOrder", "getAntiCancerTotalMoney", "getLayoutId", "getLvyiTotalMoney",
        "getPackageTotalMoney", "getRechargeTotalMoney", "getTextSpan", "Landroid/text/SpannableStringBuilder;",
        "remark", "Lcom/lansano/app/android/huijiahealth/data/entity/PackageRemark;", "listEvents", "", "onCreated",
        "savedInstanceState", "Landroid/os/Bundle;", "onEvent", "event", "args", "", "(I[Ljava/lang/Object;)V",
        "onViewHolderBind", "holder", "Lcom/wuhenzhizao/adapter/holder/RecyclerViewHolder;", "position",
        "setPackageMoney", "unitPrice", "setPackageThreeMoney", "setPackageTwoPriceText", "setTotalMoney",
        "setViewStatus", "isPackageOneChecked", "showDetails", "message", "startPayStatusActivity",
        "visibleRechargeEdit", "weChatPay", "wxPay", "Lcom/lansano/app/android/huijiahealth/data/entity/WeChatPay;",
        "Companion", "app_xiaomiRelease"})
public final class RechargeActivity extends BaseActivity<RechargeBinding> {
    public static final Companion companion = new Companion(null);
    private IWXAPI wxApi;
    private Disposable aliPayment;
    boolean isShowDiscount;
    private int rechargeMoney;
    private String payType = "wxpay";
    private RecyclerViewAdapter<Money> moneyAdapter;
    private RechargeViewModel viewModel;
    private int userCount = 1;
    int mutualAidUnitPrice;
    int packageThreeUserCount;
    int packageOneUnitPrice;
    private String myPids;
    int packageTwoUnitPrice;
    int packageOneUserCount;
    boolean isCheckedPackageOne;
    boolean isCheckedPackageThree;
    private RecyclerViewAdapter<Object> mutualAidPlanAdapter;
    int packageTwoUserCount;
    boolean isCheckedPackageTwo;
    private String pid;
    int packageThreeUnitPrice;
    private HashMap viewCache;

    public static final IWXAPI requireWxApi(RechargeActivity activity) {
        IWXAPI iwxapi = activity.wxApi;
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
        }
        return iwxapi;
    }

    public static final String getPayType(RechargeActivity activity) {
        return activity.payType;
    }

    public static final RecyclerViewAdapter requireMutualAidPlanAdapter(RechargeActivity activity) {
        RecyclerViewAdapter adapter = activity.mutualAidPlanAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mutualAidPlanAdapter");
        }
        return adapter;
    }

    public static final RecyclerViewAdapter requireMoneyAdapter(RechargeActivity activity) {
        RecyclerViewAdapter adapter = activity.moneyAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moneyAdapter");
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ViewModel model = ViewModelProviders.of(this).get(RechargeViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(this).get(T::class.java)");
        this.viewModel = (RechargeViewModel) model;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapsingToolbar);
        Intrinsics.checkExpressionValueIsNotNull(collapsingToolbarLayout, "collapsingToolbar");
        collapsingToolbarLayout.setTitle((CharSequence) "\u5145\u503c");
        this.pid = this.getIntent().getStringExtra("pid");
        this.myPids = this.getIntent().getStringExtra("my_pids");
        RechargeViewModel rechargeViewModel = this.viewModel;
        if (rechargeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        String pids;
        rechargeViewModel.getLoadStatus().observe(this, (Observer) new Observer() {
            public final void onStatusChanged(@Nullable LoadStatus loadStatus) {
                if (loadStatus != null)
                switch (loadStatus) {
                    case LOADING: {
                        View view = findView(R.id.rechargeProgress);
                        Intrinsics.checkExpressionValueIsNotNull(view, "rechargeProgress");
                        view.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        NestedScrollView nestedScrollView = (NestedScrollView) findView(R.id.rechargeScroll);
                        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "rechargeScroll");
                        nestedScrollView.setVisibility(View.VISIBLE);
                        Button button = (Button) findView(R.id.rechargeButton);
                        Intrinsics.checkExpressionValueIsNotNull(button, "rechargeButton");
                        button.setVisibility(View.VISIBLE);
                        break;
                    }
                    case COMPLETED: {
                        View view = findView(R.id.rechargeProgress);
                        Intrinsics.checkExpressionValueIsNotNull(view, "rechargeProgress");
                        view.setVisibility(View.GONE);
                        break;
                    }
                    case FAILURE: {
                        finish();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object t) {
                this.onStatusChanged((LoadStatus) t);
            }
        });
        RechargeViewModel rechargeViewModel2 = this.viewModel;
        if (rechargeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if ((pids = this.myPids) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPids");
        }
        rechargeViewModel2.loadData(pids);
        RecyclerView recyclerView = (RecyclerView) this.findView(R.id.rechargeMutualAidPlanRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rechargeMutualAidPlanRecycler");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) this));
        this.setupMutualAidAdapter();
        RechargeViewModel rechargeViewModel3 = this.viewModel;
        if (rechargeViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel3.getMutualAidPlans().observe(this, (Observer) new Observer() {

            @Override
            public void onChanged(Object t) {
                this.onMutualAidPlansChanged((List) t);
            }

            public final void onMutualAidPlansChanged(@Nullable List<MutualAidPlan> mutualAidPlanList) {
                if (mutualAidPlanList != null) {
                    RechargeActivity.this.userCount = mutualAidPlanList.size();
                    Collection collection = mutualAidPlanList;
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(
                            (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) RechargeActivity.requireMutualAidPlanAdapter(RechargeActivity.this),
                            collection);
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(
                            (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) RechargeActivity.requireMutualAidPlanAdapter(RechargeActivity.this),
                            0, new PaySubject());
                }
            }
        });
        RecyclerView recyclerView2 = (RecyclerView) this.findView(R.id.rechargeMoneyRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rechargeMoneyRecycler");
        recyclerView2.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager((Context) this, 3));
        int spacing = this.getResources().getDimensionPixelOffset(R.dimen.dp15);
        ((RecyclerView) this.findView(R.id.rechargeMoneyRecycler))
                .addItemDecoration((RecyclerView.ItemDecoration) new GridSpacingItemDecoration(3, spacing));
        this.setupMoneyRecycler();
        RechargeViewModel rechargeViewModel4 = this.viewModel;
        if (rechargeViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel4.getRecommendText().observe(this, (Observer) new Observer() {

            @Override
            public void onChanged(Object t) {
                this.onRechargeTextChanged((String) t);
            }

            public final void onRechargeTextChanged(@Nullable String info) {
                TextView textView = (TextView) RechargeActivity.this.findView(R.id.rechargeTextRecommend);
                Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextRecommend");
                textView.setText((CharSequence) info);
            }
        });
        RechargeViewModel rechargeViewModel5 = this.viewModel;
        if (rechargeViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel5.getMoneyList().observe(this, (Observer) new Observer() {

            @Override
            public void onChanged(Object t) {
                this.onMoneyListChanged((List) t);
            }

            public final void onMoneyListChanged(@Nullable List<Money> list) {
                if (list != null) {
                    Collection collection = list;
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(
                            (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) RechargeActivity.requireMoneyAdapter(RechargeActivity.this),
                            collection);
                    String money;
                    if (!collection.isEmpty()) {
                        money = list.get(0).getMoney();
                    } else {
                        money = "0";
                    }
                    RechargeActivity.this.mutualAidUnitPrice = Integer.parseInt(money);
                    RechargeActivity.requireMutualAidPlanAdapter(RechargeActivity.this).notifyDataSetChanged();
                    RechargeActivity.this.calculatedAmount(money);
                }
                com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(
                        (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) RechargeActivity.requireMoneyAdapter(RechargeActivity.this),
                        new Money("\u5176\u4ed6", "0"));
            }
        });
        Ref.ObjectRef packageOneText = new Ref.ObjectRef<>();
        String string = "";
        packageOneText.element = string;
        Ref.ObjectRef packageTwoText = new Ref.ObjectRef<>();
        string = "";
        packageTwoText.element = string;
        Ref.ObjectRef packageThreeText = new Ref.ObjectRef<>();
        string = "";
        packageThreeText.element = string;
        Ref.ObjectRef mutualAidText = new Ref.ObjectRef<>();
        string = "";
        mutualAidText.element = string;
        Ref.ObjectRef recommend = new Ref.ObjectRef<>();
        recommend.element = (SpannableStringBuilder) null;
        RechargeViewModel rechargeViewModel6 = this.viewModel;
        if (rechargeViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel6.getPackageOneInfo().observe(this,
                (Observer) new PackageOneObserver(this, packageOneText, mutualAidText, packageTwoText, packageThreeText, recommend));
        RechargeViewModel rechargeViewModel7 = this.viewModel;
        if (rechargeViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel7.getPackageTwoInfo().observe(this,
                (Observer) new PackageTwoObserver(this, mutualAidText, packageThreeText, packageTwoText, packageOneText, recommend));
        RechargeViewModel rechargeViewModel8 = this.viewModel;
        if (rechargeViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel8.getPackageThreeInfo().observe(this, (Observer) new PackageThreeObserver(this, recommend));
        ((RadioGroup) this.findView(R.id.rechargeRadioGroup)).setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) new RadioGroup.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rechargeWechat: {
                        RechargeActivity.this.payType = "wxpay";
                        break;
                    }
                    case R.id.rechargeAlipay: {
                        RechargeActivity.this.payType = "alipay";
                    }
                }
                RechargeActivity.this.refreshPaymentViews();
            }
        });
        ((EditText) this.findView(R.id.rechargeEditMoney)).addTextChangedListener((TextWatcher) new TextWatcher() {

            @Override
            public void afterTextChanged(@NotNull Editable s) {
                String money;
                Intrinsics.checkParameterIsNotNull(s, "s");
                if (s.length() == 0) {
                    money = "0";
                } else {
                    money = s.toString();
                }
                RechargeActivity.this.mutualAidUnitPrice = Integer.parseInt(money);
                RechargeActivity.requireMutualAidPlanAdapter(RechargeActivity.this).notifyDataSetChanged();
                RechargeActivity.this.calculatedAmount(money);
            }

            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }
        });
        RechargeViewModel rechargeViewModel9 = this.viewModel;
        if (rechargeViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel9.getWeChatPay().observe(this, (Observer) new Observer() {

            @Override
            public void onChanged(Object t) {
                this.onWeChatPayChanged((WeChatPay) t);
            }

            public final void onWeChatPayChanged(@Nullable WeChatPay weChatPay) {
                if (weChatPay != null) {
                    RechargeActivity.this.wxPay(weChatPay);
                }
            }
        });
        RechargeViewModel rechargeViewModel10 = this.viewModel;
        if (rechargeViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        rechargeViewModel10.getAliPayOrder().observe(this, (Observer) new Observer() {

            @Override
            public void onChanged(Object t) {
                this.onAliPayOrderChanged((String) t);
            }

            public final void onAliPayOrderChanged(@Nullable String order) {
                if (order != null) {
                    RechargeActivity.this.aliPay(order);
                }
            }
        });
        ((Button) this.findView(R.id.rechargeButton)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (RechargeActivity.this.mutualAidUnitPrice != 0 && RechargeActivity.this.rechargeMoney != 0) {
                    String payType = RechargeActivity.getPayType(RechargeActivity.this);
                    switch (payType.hashCode()) {
                        case 113584679: {
                            if (!payType.equals("wxpay")) break;
                            if (UMShareAPI.get((Context) RechargeActivity.this).isInstall((Activity) RechargeActivity.this, SHARE_MEDIA.WEIXIN)) {
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI((Context) RechargeActivity.this, "YOUR_WECHAT_APP_ID");
                                Intrinsics.checkExpressionValueIsNotNull(iwxapi, "WXAPIFactory.createWXAPI(this, WX_APP_ID)");
                                RechargeActivity.this.wxApi = iwxapi;
                                // lowest WeChat API level that supports payment
                                if (RechargeActivity.requireWxApi(RechargeActivity.this).getWXAppSupportAPI() >= 570425345) {
                                    RechargeActivity.this.submitRecharge();
                                    break;
                                }
                                Extensions.toast(RechargeActivity.this, "\u60a8\u7684\u5fae\u4fe1\u4e0d\u652f\u6301\u652f\u4ed8\uff0c\u8bf7\u5347\u7ea7");
                                break;
                            }
                            Extensions.toast(RechargeActivity.this, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                            break;
                        }
                        case -1414960566: {
                            if (!payType.equals("alipay")) break;
                            RechargeActivity.this.submitRecharge();
                        }
                    }
                    return;
                }
                Extensions.toast(RechargeActivity.this, "\u8bf7\u9009\u62e9\u6216\u8f93\u5165\u5145\u503c\u91d1\u989d");
            }
        });
    }

    final void setPackageTwoPriceText(int packageTwoUnitPrice) {
        TextView textView = (TextView) this.findView(R.id.rechargeTextPackageTwoPrice);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextPackageTwoPrice");
        textView.setText((CharSequence) this.getString(R.string.format_unit_price, new Object[]{packageTwoUnitPrice}));
    }

    final void setPackageOneText(int packageUser, int unitPrice, int money) {
        TextView textView = (TextView) this.findView(R.id.rechargeTextPackageInfo);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextPackageInfo");
        textView.setText((CharSequence) this.getString(R.string.format_total_price, new Object[]{String.valueOf(packageUser), unitPrice}));
        textView = (TextView) this.findView(R.id.rechargeTextPackageOneMoney);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextPackageOneMoney");
        textView.setText((CharSequence) this.getString(R.string.format_money, new Object[]{String.valueOf(money)}));
    }

    final void setPackageThreeText(int money) {
        TextView textView = (TextView) this.findView(R.id.rechargeTextPackageThreeInfo);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextPackageThreeInfo");
        textView.setText((CharSequence) this.getString(R.string.format_total_price, new Object[]{String.valueOf(this.packageThreeUnitPrice), this.packageThreeUserCount}));
        textView = (TextView) this.findView(R.id.rechargeTextPackageThreeMoney);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextPackageThreeMoney");
        textView.setText((CharSequence) this.getString(R.string.format_money, new Object[]{String.valueOf(money)}));
    }

    final void setPackageTwoFree(boolean free) {
        TextView textView = (TextView) this.findView(R.id.rechargeImagePackageTwoFree);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeImagePackageTwoFree");
        textView.setVisibility(free ? View.VISIBLE : View.GONE);
        textView = (TextView) this.findView(R.id.rechargeTextPackageTwoPrice);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextPackageTwoPrice");
        textView.setVisibility(free ? View.INVISIBLE : View.VISIBLE);
        ImageView imageView = (ImageView) this.findView(R.id.rechargeImagePackageTwoDesc);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "rechargeImagePackageTwoDesc");
        imageView.setClickable(!free);
    }

    final SpannableStringBuilder getTextSpan(PackageRemark remark) {
        return TextSpans.setStyle(remark.getContent(),
                !((Collection) remark.getKey()).isEmpty() ? (String) remark.getKey().get(0) : "",
                AppUtils.getColor(this, R.color.deep_orange_400), 20);
    }

    final void showDetails(SpannableStringBuilder message) {
        new MyDialog.Builder((Context) this).setMessage((CharSequence) message)
                .setPositiveButton("\u597d\u7684", (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss())
                .setNegativeButton("gone", (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private final void setupMutualAidAdapter() {
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter adapter = (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) new RecyclerViewAdapter<>((Context) this);
        adapter.setFactory((com.wuhenzhizao.adapter.interfaces.Factory) new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {

            @Override
            public int getLayoutId(int position) {
                Object cached = RechargeActivity.requireMutualAidPlanAdapter(RechargeActivity.this).c(position);
                return cached instanceof PaySubject ? R.layout.item_pay_subject : (cached instanceof MutualAidPlan ? R.layout.item_pay_user : 0);
            }
        });
        adapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new ViewHolderBindListener() {

            @Override
            public void onBindViewHolder(Object holder, int position, @Nullable List payloads) {
                RechargeActivity.this.bindMutualAidItem((RecyclerViewHolder) holder, position);
            }
        });
        this.mutualAidPlanAdapter = (RecyclerViewAdapter) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(adapter,
                (RecyclerView) this.findView(R.id.rechargeMutualAidPlanRecycler));
    }

    private final void bindMutualAidItem(RecyclerViewHolder holder, int position) {
        RecyclerViewAdapter adapter = this.mutualAidPlanAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mutualAidPlanAdapter");
        }
        Object item = adapter.c(position);
        if (item instanceof MutualAidPlan) {
            TextView textView = (TextView) holder.b_(R.id.payUserTextRealName);
            textView.setText((CharSequence) ((MutualAidPlan) item).getUsername());
            TextView textView2 = (TextView) holder.b_(R.id.payUserTextType);
            textView2.setText((CharSequence) ((MutualAidPlan) item).getSubject());
            TextView textView3 = (TextView) holder.b_(R.id.payUserTextMoney);
            String charSequence = this.getString(R.string.format_yuan, new Object[]{String.valueOf(this.mutualAidUnitPrice)});
            textView3.setText((CharSequence) charSequence);
        }
    }

    private final void wxPay(WeChatPay weChatPay) {
        String string = "YOUR_WECHAT_APP_ID";
        IWXAPI iWXAPI = this.wxApi;
        if (iWXAPI == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
        }
        iWXAPI.registerApp(string);
        PayReq payReq = new PayReq();
        PayReq payReq2 = payReq;
        payReq2.appId = weChatPay.getAppId();
        payReq2.partnerId = weChatPay.getPartnerId();
        payReq2.prepayId = weChatPay.getPrepayId();
        payReq2.nonceStr = weChatPay.getNonceStr();
        payReq2.timeStamp = weChatPay.getTimestamp();
        payReq2.packageValue = weChatPay.getPackageValue();
        payReq2.sign = weChatPay.getSign();
        IWXAPI iWXAPI2 = this.wxApi;
        if (iWXAPI2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
        }
        iWXAPI2.sendReq((BaseReq) payReq);
    }

    @Override
    protected void onDestroy() {
        if (aliPayment != null) aliPayment.dispose();
        super.onDestroy();
    }

    private final void aliPay(String aliPayPid) {
        aliPayment = Observable.just(new PayTask((Activity) this)).subscribeOn(Schedulers.io())
                .map((Function<PayTask, Map<String, String>>) payTask -> payTask.payV2(aliPayPid, true))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {

            @Override
            public final void accept(Map<String, String> resultMap) {
                PayResult payResult = new PayResult(resultMap);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals((CharSequence) resultStatus, (CharSequence) "9000")) {
                    RechargeActivity.this.startPayStatusActivity();
                } else {
                    Extensions.toast(RechargeActivity.this, "\u652f\u4ed8\u5931\u8d25");
                }
            }
        });
    }

    private final void refreshPaymentViews() {
        TextView textView = (TextView) this.findView(R.id.rechargeTextTotalMoney);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextTotalMoney");
        textView.setText((CharSequence) this.getString(R.string.format_recharge_money, new Object[]{this.rechargeMoney}));
        Button button = (Button) this.findView(R.id.rechargeButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "rechargeButton");
        button.setText((CharSequence) this.getString(R.string.pay_format, new Object[]{Intrinsics.areEqual((Object) this.payType, (Object) "wxpay") ? "\u5fae\u4fe1" : "\u652f\u4ed8\u5b9d", this.rechargeMoney}));
    }

    private final void submitRecharge() {
        int payMode = this.isCheckedPackageOne ? 1 : (this.isCheckedPackageTwo ? 2 : 0);
        RechargeViewModel rechargeViewModel = this.viewModel;
        if (rechargeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        String payType = this.payType;
        String pid = this.pid;
        if (pid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pid");
        }
        String invitePids = this.myPids;
        if (invitePids == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPids");
        }
        rechargeViewModel.createOrder(payType, pid, invitePids, this.mutualAidUnitPrice, payMode, this.isCheckedPackageThree ? 1 : 0);
    }

    private final void setupMoneyRecycler() {
        Ref.IntRef lastSelectedIndex = new Ref.IntRef();
        lastSelectedIndex.element = 0;
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter adapter = com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.match(
                (com.wuhenzhizao.adapter.AbsRecyclerViewAdapter) new RecyclerViewAdapter((Context) this),
                Reflection.getOrCreateKotlinClass(Money.class), R.layout.item_recharge_radio);
        adapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener) new MoneyItemBindListener(this, lastSelectedIndex));
        this.moneyAdapter = (RecyclerViewAdapter) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(adapter,
                (RecyclerView) this.findView(R.id.rechargeMoneyRecycler));
    }

    final void visibleRechargeEdit(Money item) {
        EditText editText = (EditText) this.findView(R.id.rechargeEditMoney);
        Intrinsics.checkExpressionValueIsNotNull(editText, "rechargeEditMoney");
        String money = item.getMoney();
        String string = "0";
        int visibility = Intrinsics.areEqual((Object) money, (Object) string) ? View.VISIBLE : View.GONE;
        editText.setVisibility(visibility);
    }

    final void calculatedAmount(String money) {
        int totalMoney = this.getMutualAidTotalMoney();
        this.rechargeMoney = this.isCheckedPackageOne ? totalMoney + this.getLvyiTotalMoney() : (this.isCheckedPackageTwo ? totalMoney + this.getAntiCancerTotalMoney() : totalMoney);
        this.rechargeMoney += this.isCheckedPackageThree ? this.getPackageThreeTotalMoney() : 0;
        this.refreshPaymentViews();
        TextView textView = (TextView) this.findView(R.id.rechargeTextMutualAidMoney);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextMutualAidMoney");
        textView.setText((CharSequence) this.getString(R.string.format_recharge_money, new Object[]{totalMoney}));
        textView = (TextView) this.findView(R.id.rechargeTextMutualAidInfo);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rechargeTextMutualAidInfo");
        textView.setText((CharSequence) this.getString(R.string.format_total_price, new Object[]{money, this.userCount}));
    }

    private final int getMutualAidTotalMoney() {
        return this.mutualAidUnitPrice * this.userCount;
    }

    private final int getLvyiTotalMoney() {
        return this.packageOneUnitPrice * this.packageOneUserCount;
    }

    private final int getAntiCancerTotalMoney() {
        return this.packageTwoUnitPrice * this.packageTwoUserCount;
    }

    private final int getPackageThreeTotalMoney() {
        return this.packageThreeUnitPrice * this.packageThreeUserCount;
    }

    private final void startPayStatusActivity() {
        PayStatusActivity.Companion.start$default(PayStatusActivity.Companion, (Context) this, false, 2, null);
    }

    @Override
    public void onEvent(int event, @NotNull Object... args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        if (event == 3) {
            this.startPayStatusActivity();
        }
    }

    @Override
    @NotNull
    public int[] listEvents() {
        return new int[]{3};
    }

    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Metadata(k = 1, mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J'\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b\u00a2\u0006\u0002\u0010\n\u00a8\u0006\u000b", d2 = {"Lcom/lansano/app/android/huijiahealth/ui/recharge/RechargeActivity$Companion;",
            "", "()V", "start", "", "context", "Landroid/content/Context;", "pid", "", "myPids",
            "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Lkotlin/Unit;", "app_xiaomiRelease"})
    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final Unit start(@Nullable Context context, @NotNull String pid, @NotNull String myPids) {
            Intrinsics.checkParameterIsNotNull(pid, "pid");
            Intrinsics.checkParameterIsNotNull(myPids, "myPids");
            if (context != null) {
                Pair[] pairs = new Pair[]{TuplesKt.to("pid", pid), TuplesKt.to("my_pids", myPids)};
                Intent intent = new Intent(context, RechargeActivity.class);
                for (Pair pair : pairs) {
                    String k = (String) pair.getFirst();
                    String v = (String) pair.getSecond();
                    intent.putExtra(k, v);
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
