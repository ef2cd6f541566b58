/*
 * Builds a payment order request for an advisory order or a card purchase, sends it through the
 * repository, and turns the streamed Resource results into LiveData events for the checkout
 * screen. Both request methods share dispatchOrderResult. It posts the load status and, on
 * success, the trade number and the payload for the chosen pay type. notifyCompleted posts
 * COMPLETED when the stream completes. Errors raised by the stream go to do-nothing consumers, so
 * a thrown error posts neither FAILURE nor COMPLETED; only a Resource.Failure item posts FAILURE.
 */
package com.lansano.app.android.huijiahealth.ui.checkoutcounter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.Order;
import com.lansano.app.android.huijiahealth.data.entity.OrderData;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckoutCounterViewModel extends BaseViewModel
{
    private final SingleLiveEvent<WeChatPay> weChatPay = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> aliPay = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> outTradeNo = new SingleLiveEvent<>();
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();

    public final SingleLiveEvent<WeChatPay> getWeChatPay()
    {
        return this.weChatPay;
    }

    public final SingleLiveEvent<String> getAliPay() {
        return this.aliPay;
    }

    public final SingleLiveEvent<String> getOutTradeNo() {
        return this.outTradeNo;
    }

    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    public final void createAdvisoryOrder(int id, final String payType) {
        // LinkedHashMap keeps insertion order, so whatever addParams adds comes first, followed by
        // id, pay_type and pay_from.
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("id", Integer.valueOf(id));
        params.put("pay_type", payType);
        params.put("pay_from", "1");
        // The three callbacks are onNext, onError and onComplete. onComplete runs only after a
        // normal end, so COMPLETED follows the last dispatched result and never follows an error.
        getMyRepository().createAdvisoryOrder(params).subscribe(new Consumer<Resource<Order>>() {
            @Override
            public final void accept(Resource<Order> t) {
                dispatchOrderResult(t, payType);
            }
        }
                , OrderErrorIgnorer.INSTANCE, new Action() {
                    @Override
                    public final void run() {
                        notifyCompleted();
                    }
                });
    }

    /**
     * Works like createAdvisoryOrder, except that the id goes under card_id. For example,
     * buyCard(5, "1") sends card_id=5, pay_type="1" and pay_from="1". A Success that carries order
     * data then posts SUCCESS, the trade number and the Alipay payload.
     */
    public final void buyCard(int id, final String payType) {
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("card_id", Integer.valueOf(id));
        params.put("pay_type", payType);
        params.put("pay_from", "1");
        getMyRepository().buyCard(params).subscribe(new Consumer<Resource<Order>>() {
            @Override
            public final void accept(Resource<Order> t) {
                dispatchOrderResult(t, payType);
            }
        }
                , CardOrderErrorIgnorer.INSTANCE, new Action() {
                    @Override
                    public final void run() {
                        notifyCompleted();
                    }
                });
    }

    /**
     * Loading, Success and Failure post their status. Success posts SUCCESS even when the order or
     * its data is null. In that case no trade number or payload follows.
     */
    private final void dispatchOrderResult(Resource<Order> t, String payType) {
        // Only Loading, Failure and Success are handled; any other Resource subtype posts nothing.
        if (t instanceof Resource.Loading) {
            this.loadStatus.postValue(LoadStatus.LOADING);
        } else if (t instanceof Resource.Failure) {
            this.loadStatus.postValue(LoadStatus.FAILURE);
        } else if (t instanceof Resource.Success) {
            Order order = (Order) ((Resource.Success) t).getData();
            OrderData data;
            if (order != null) {
                data = order.getData();
            } else {
                data = null;
            }
            this.loadStatus.postValue(LoadStatus.SUCCESS);
            if (data != null) {
                // The trade number is posted for every pay type, even one the switch below
                // ignores. payType must be non-null here, because a switch on a null String throws
                // NullPointerException.
                this.outTradeNo.postValue(data.getOutTradeNo());
                // "0" selects WeChat Pay, "1" selects Alipay
                switch (payType) {
                    case "0":
                        this.weChatPay.postValue(data.getWeChatPay());
                        break;
                    case "1":
                        this.aliPay.postValue(data.getAliPay());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private final void notifyCompleted() {
        this.loadStatus.postValue(LoadStatus.COMPLETED);
    }
}
