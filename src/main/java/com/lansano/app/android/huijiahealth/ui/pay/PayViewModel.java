/*
 * Loads the priced member list for PayActivity, then places the order. addUsers and setUsers build
 * the same pid and user_list request and differ only in the repository call, addMember or upgrade.
 * loadUsers spreads the returned UpgradeData over the package, pay-info and amount events and ends
 * with SUCCESS. createOrder sends the chosen pay type, coupon and package flags, and reports a
 * successful result on exactly one of weChatPay, aliPayInfo or paySuccess. Both calls report
 * LOADING and FAILURE on the shared loadStatus, and COMPLETED when their stream completes.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.FreeLvyi;
import com.lansano.app.android.huijiahealth.data.entity.Order;
import com.lansano.app.android.huijiahealth.data.entity.OrderData;
import com.lansano.app.android.huijiahealth.data.entity.PackageTwo;
import com.lansano.app.android.huijiahealth.data.entity.PackageWenyi;
import com.lansano.app.android.huijiahealth.data.entity.PackageWenyiGift;
import com.lansano.app.android.huijiahealth.data.entity.PayInfo;
import com.lansano.app.android.huijiahealth.data.entity.Upgrade;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeData;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * PayActivity's data: the members to pay for (addMember when they join a plan, upgrade when they
 * upgrade one), the package rows and the pay info, then the order and its payment channel.
 */
public final class PayViewModel extends BaseViewModel {
    /**
     * Shared by the member load and the order, so an observer cannot tell from LOADING or
     * COMPLETED alone which call the status belongs to.
     */
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> pidEvent = new SingleLiveEvent<>();
    /**
     * The members as priced by the server, in UpgradeUser form for both a join and an upgrade.
     */
    private final SingleLiveEvent<List<UpgradeUser>> upgradeUsers = new SingleLiveEvent<>();
    private final SingleLiveEvent<PackageTwo> packageTwo = new SingleLiveEvent<>();
    private final SingleLiveEvent<PackageWenyi> packageWenyi = new SingleLiveEvent<>();
    private final SingleLiveEvent<PackageWenyiGift> packageWenyiGift = new SingleLiveEvent<>();
    private final SingleLiveEvent<FreeLvyi> freeLvyi = new SingleLiveEvent<>();
    /**
     * The amount to pay, taken from the server's integer payMoney in the last member load.
     */
    private final SingleLiveEvent<Integer> payMoneyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<PayInfo> payInfo = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> paySuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<WeChatPay> weChatPay = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> aliPayInfo = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    @NotNull
    public final SingleLiveEvent<String> getPidEvent() {
        return pidEvent;
    }

    @NotNull
    public final SingleLiveEvent<List<UpgradeUser>> getUpgradeUsers() {
        return upgradeUsers;
    }

    @NotNull
    public final SingleLiveEvent<PackageTwo> getPackageTwo() {
        return packageTwo;
    }

    @NotNull
    public final SingleLiveEvent<PackageWenyi> getPackageWenyi() {
        return packageWenyi;
    }

    @NotNull
    public final SingleLiveEvent<PackageWenyiGift> getPackageWenyiGift() {
        return packageWenyiGift;
    }

    @NotNull
    public final SingleLiveEvent<FreeLvyi> getFreeLvyi() {
        return freeLvyi;
    }

    @NotNull
    public final SingleLiveEvent<Integer> getPayMoneyEvent() {
        return payMoneyEvent;
    }

    @NotNull
    public final SingleLiveEvent<PayInfo> getPayInfo() {
        return payInfo;
    }

    /** Set with the trade number when the order needs no payment (a free-join coupon). */
    @NotNull
    public final SingleLiveEvent<String> getPaySuccess() {
        return paySuccess;
    }

    @NotNull
    public final SingleLiveEvent<WeChatPay> getWeChatPay() {
        return weChatPay;
    }

    @NotNull
    public final SingleLiveEvent<String> getAliPayInfo() {
        return aliPayInfo;
    }

    /** Members who join plan pid (AddMember JSON): addMember. */
    public final void addUsers(String pid, String users) {
        loadUsers(getMyRepository().addMember(userParams(pid, users)));
    }

    /** Members who upgrade (UpgradeUser JSON): upgrade. */
    public final void setUsers(String pid, String users) {
        loadUsers(getMyRepository().upgrade(userParams(pid, users)));
    }

    /**
     * A null pid or user list is sent as an empty string rather than being left out of the
     * request.
     */
    private Map<String, Object> userParams(String pid, String users) {
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        // pid and user_list are put after addParams, so they come after its entries in the
        // LinkedHashMap.
        params.put("pid", pid == null ? "" : pid);
        params.put("user_list", users == null ? "" : users);
        return params;
    }

    /**
     * The Flowable comes from addMember or upgrade; both answer with an Upgrade whose data holds
     * the members and packages.
     */
    private void loadUsers(Flowable<Resource<Upgrade>> call) {
        call.subscribe(new Consumer<Resource<Upgrade>>() {
            @Override
            public void accept(Resource<Upgrade> t) {
                // Loading is reported on loadStatus alone; no data event changes until a Success
                // arrives.
                if (t instanceof Resource.Loading) {
                    loadStatus.setValue(LoadStatus.LOADING);
                } else if (t instanceof Resource.Success) {
                    // Unwraps Resource.Success to Upgrade and then to its UpgradeData; the raw
                    // Success type needs these casts.
                    UpgradeData data = ((Upgrade) ((Resource.Success) t).getData()).getData();
                    pidEvent.setValue(data.getPid());
                    upgradeUsers.setValue(data.getUserList());
                    packageTwo.setValue(data.getPackageTwo());
                    packageWenyi.setValue(data.getPackageWenyi());
                    packageWenyiGift.setValue(data.getPackageWenyiGift());
                    freeLvyi.setValue(data.getFreeLvyi());
                    payMoneyEvent.setValue(data.getPayMoney());
                    payInfo.setValue(data.getPayInfo());
                    // Set last, after the pid, users, packages, amount and pay info, so observers
                    // reacting to SUCCESS already have that data.
                    loadStatus.setValue(LoadStatus.SUCCESS);
                } else if (t instanceof Resource.Failure) {
                    loadStatus.setValue(LoadStatus.FAILURE);
                }
            }
        }, error -> { }, new Action() {
            @Override
            public void run() {
                // Follows SUCCESS or FAILURE when the stream completes.
                loadStatus.setValue(LoadStatus.COMPLETED);
            }
        });
    }

    /**
     * The order for the members loaded last: payType "wxpay" or "alipay", couponId "" for none,
     * the package and Wenyi gift flags 1 or 0. An order that costs nothing is paid at once.
     */
    public final void createOrder(String pid, String payType, String couponId, int payMode, int packageWenyi, int packageCancer, int packageGift) {
        // Built like userParams: addParams first, then pid, with null sent as an empty string.
        // payType and couponId are put as given.
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("pid", pid == null ? "" : pid);
        params.put("pay_type", payType);
        params.put("gift_id", couponId);
        params.put("pay_mode", payMode);
        params.put("package_wenyi", packageWenyi);
        params.put("package_cancer", packageCancer);
        params.put("package_gift", packageGift);
        getMyRepository().createOrder(params).subscribe(new Consumer<Resource<Order>>() {
            @Override
            public void accept(Resource<Order> t) {
                if (t instanceof Resource.Loading) {
                    loadStatus.setValue(LoadStatus.LOADING);
                } else if (t instanceof Resource.Success) {
                    // A successful order does not set SUCCESS on loadStatus, unlike loadUsers. The
                    // chosen channel event is the result, and COMPLETED follows it.
                    OrderData data = ((Order) ((Resource.Success) t).getData()).getData();
                    // The channel follows the order data. WeChat parameters come first, then an
                    // Alipay string. With neither, as for an order that costs nothing, the trade
                    // number goes to paySuccess. Each success sets exactly one of the three.
                    if (data.getWeChatPay() != null) {
                        weChatPay.setValue(data.getWeChatPay());
                    } else if (data.getAliPay() != null) {
                        aliPayInfo.setValue(data.getAliPay());
                    } else {
                        paySuccess.setValue(data.getOutTradeNo());
                    }
                } else if (t instanceof Resource.Failure) {
                    // A failed order reports FAILURE only; no channel event is set.
                    loadStatus.setValue(LoadStatus.FAILURE);
                }
            }
        }, error -> { }, new Action() {
            @Override
            public void run() {
                loadStatus.setValue(LoadStatus.COMPLETED);
            }
        });
    }
}
