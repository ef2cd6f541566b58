/*
 * Holds RechargeActivity's state as one-shot SingleLiveEvent streams and fills them from two
 * repository requests. loadData posts the loading status, then on success spreads one
 * RechargeConfirm answer over six streams: plans, recommendation text, money list and packages one
 * to three. The activity's observers, such as PackageTwoObserver, render those streams.
 * createOrder posts loading and then at most one of weChatPay or aliPayOrder, which the activity
 * turns into a payment. Both requests report through the same loadStatus and end it with
 * COMPLETED.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.Money;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidPlan;
import com.lansano.app.android.huijiahealth.data.entity.Order;
import com.lansano.app.android.huijiahealth.data.entity.OrderData;
import com.lansano.app.android.huijiahealth.data.entity.PackageCancer;
import com.lansano.app.android.huijiahealth.data.entity.PackageTwo;
import com.lansano.app.android.huijiahealth.data.entity.RechargeConfirm;
import com.lansano.app.android.huijiahealth.data.entity.RechargeConfirmData;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * RechargeActivity's data: what rechargeConfirm offers for the chosen plans (the plans, the amounts, the
 * recommendation and packages one to three), then the order that createOrder makes for the chosen payment.
 */
public final class RechargeViewModel extends BaseViewModel {
    /**
     * Both requests report here, so a LOADING or COMPLETED may come from either loadData or
     * createOrder.
     */
    @NotNull
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<List<MutualAidPlan>> mutualAidPlans = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> recommendText = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<List<Money>> moneyList = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<PackageCancer> packageOneInfo = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<PackageTwo> packageTwoInfo = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<PackageCancer> packageThreeInfo = new SingleLiveEvent<>();
    /**
     * Filled only when the order answer carries a WeChat Pay request. This branch wins when both
     * payments are present.
     */
    @NotNull
    private final SingleLiveEvent<WeChatPay> weChatPay = new SingleLiveEvent<>();
    /**
     * The Alipay order string, posted only when the answer has no WeChat Pay request.
     */
    @NotNull
    private final SingleLiveEvent<String> aliPayOrder = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    @NotNull
    public final SingleLiveEvent<List<MutualAidPlan>> getMutualAidPlans() {
        return this.mutualAidPlans;
    }

    @NotNull
    public final SingleLiveEvent<String> getRecommendText() {
        return this.recommendText;
    }

    @NotNull
    public final SingleLiveEvent<List<Money>> getMoneyList() {
        return this.moneyList;
    }

    @NotNull
    public final SingleLiveEvent<PackageCancer> getPackageOneInfo() {
        return this.packageOneInfo;
    }

    @NotNull
    public final SingleLiveEvent<PackageTwo> getPackageTwoInfo() {
        return this.packageTwoInfo;
    }

    @NotNull
    public final SingleLiveEvent<PackageCancer> getPackageThreeInfo() {
        return this.packageThreeInfo;
    }

    @NotNull
    public final SingleLiveEvent<WeChatPay> getWeChatPay() {
        return this.weChatPay;
    }

    @NotNull
    public final SingleLiveEvent<String> getAliPayOrder() {
        return this.aliPayOrder;
    }

    /** Loads the offer for myPids, the comma-separated plan ids chosen on RechargeUserActivity. */
    public final void loadData(@NotNull String myPids) {
        // Kotlin's null check throws on a null myPids before any request is built.
        Intrinsics.checkParameterIsNotNull(myPids, "myPids");
        // LinkedHashMap keeps insertion order, so whatever addParams puts in comes before my_pids.
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("my_pids", myPids);
        getMyRepository().rechargeConfirm(params).subscribe(new Consumer<Resource<RechargeConfirm>>() {
            @Override
            public void accept(@NotNull Resource<RechargeConfirm> resource) {
                // Each Resource state maps to one LoadStatus; any other subtype is passed over.
                if (resource instanceof Resource.Loading) {
                    loadStatus.setValue(LoadStatus.LOADING);
                } else if (resource instanceof Resource.Success) {
                    RechargeConfirm confirm = ((Resource.Success<RechargeConfirm>) resource).getData();
                    // SUCCESS is posted before the data streams. It is posted even when the body
                    // is null, and then no stream changes.
                    loadStatus.setValue(LoadStatus.SUCCESS);
                    if (confirm != null) {
                        RechargeConfirmData data = confirm.getData();
                        // The streams are set in this order, and setValue dispatches to active
                        // observers before returning, so the package observers run after the plan
                        // and money observers.
                        mutualAidPlans.setValue(data.getMutualAidPlans());
                        recommendText.setValue(data.getRecommendText());
                        moneyList.setValue(data.getMoneyList());
                        packageOneInfo.setValue(data.getPackageOneInfo());
                        packageTwoInfo.setValue(data.getPackageTwoInfo());
                        packageThreeInfo.setValue(data.getPackageThreeInfo());
                    }
                } else if (resource instanceof Resource.Failure) {
                    loadStatus.setValue(LoadStatus.FAILURE);
                }
            }
        }, ErrorIgnorer.INSTANCE, new Action() {
            @Override
            public void run() {
                // The completion callback posts COMPLETED after the last state the request
                // reported.
                loadStatus.setValue(LoadStatus.COMPLETED);
            }
        });
    }

    /**
     * Orders the recharge: unitPrice yuan for each plan of myPids, payMode 1 adds package one (Lvyi) and 2
     * package two (the anti-cancer card) for their users, packageThree 1 adds package three. The answer holds
     * the WeChat Pay request or the Alipay order string, by payType ("wxpay" or "alipay"). A refused order is
     * told by the network layer's toast and leaves the screen as it is.
     */
    public final void createOrder(@NotNull String payType, @NotNull String pid, @NotNull String myPids,
                                  int unitPrice, int payMode, int packageThree) {
        // Each of the three strings is checked for null, and none is checked for content or
        // format.
        Intrinsics.checkParameterIsNotNull(payType, "payType");
        Intrinsics.checkParameterIsNotNull(pid, "pid");
        Intrinsics.checkParameterIsNotNull(myPids, "myPids");
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("pay_type", payType);
        params.put("pid", pid);
        params.put("my_pids", myPids);
        // The int unit price is sent as given, like pay_mode and package_three, with no range
        // check here.
        params.put("money", unitPrice);
        params.put("pay_mode", payMode);
        params.put("package_three", packageThree);
        getMyRepository().createOrder(params).subscribe(new Consumer<Resource<Order>>() {
            @Override
            public void accept(@NotNull Resource<Order> resource) {
                // Only Loading and Success change anything here. A Success whose data holds
                // neither payment posts nothing.
                if (resource instanceof Resource.Loading) {
                    loadStatus.setValue(LoadStatus.LOADING);
                } else if (resource instanceof Resource.Success) {
                    Order order = ((Resource.Success<Order>) resource).getData();
                    OrderData data = order != null ? order.getData() : null;
                    // WeChat Pay is checked first, so an answer holding both payments posts only
                    // weChatPay.
                    if (data != null && data.getWeChatPay() != null) {
                        weChatPay.setValue(data.getWeChatPay());
                    } else if (data != null && data.getAliPay() != null) {
                        aliPayOrder.setValue(data.getAliPay());
                    }
                }
            }
        }, ErrorIgnorer.INSTANCE, new Action() {
            @Override
            public void run() {
                // COMPLETED follows the last state, so the activity can hide its progress once the
                // order request ends.
                loadStatus.setValue(LoadStatus.COMPLETED);
            }
        });
    }
}
