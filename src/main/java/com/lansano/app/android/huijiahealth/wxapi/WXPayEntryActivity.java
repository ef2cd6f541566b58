package com.lansano.app.android.huijiahealth.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansano.app.android.Extensions;
import com.lansano.app.android.event.EventManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页面: WeChat opens it with the result of the payment that RechargeActivity, PayActivity or the
 * checkout counter asked for. A paid result sends event 3 (payment done) to those screens; any result closes it.
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventManager.INSTANCE.notify(3);
            } else {
                Extensions.toast(this, "\u652f\u4ed8\u5931\u8d25");
            }
        }
        finish();
    }
}
