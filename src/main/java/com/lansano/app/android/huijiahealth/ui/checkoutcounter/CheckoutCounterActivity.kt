/*
 * Takes the payment for a consultation order. onCreated watches the view model's load status and
 * its two payment answers, and the pay button asks createAdvisoryOrder for a WeChat or an Alipay
 * order. A WeChat answer goes to wxPay, which sends the signed fields through the wxApi kept when
 * the button was tapped. An Alipay order string goes to aliPay, which runs the payment on an io
 * thread. Event 3 closes the screen, whether a paid Alipay order here sends it or another screen
 * does.
 */
package com.lansano.app.android.huijiahealth.ui.checkoutcounter

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.app.PayTask
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.huijiahealth.PayResult
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.CheckoutCounterBinding
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_checkout_counter.*

/**
 * 收银台: pays a submitted consultation (createAdvisoryOrder) with WeChat Pay ("0") or Alipay ("1"). A paid order
 * sends event 3, on which the consultation form opens the consultation list; this screen then closes.
 */
class CheckoutCounterActivity : BaseActivity<CheckoutCounterBinding>() {

    companion object {
        /**
         * Does nothing and returns null when context is null. The order id and the amount text
         * travel as the extras "id" and "money".
         */
        fun start(context: Context?, consultId: Int, money: String) = context?.let {
            val intent = Intent(it, CheckoutCounterActivity::class.java)
            intent.putExtra("id", consultId)
            intent.putExtra("money", money)
            it.startActivity(intent)
        }
    }

    private lateinit var viewModel: CheckoutCounterViewModel
    private var wxApi: IWXAPI? = null

    override fun getLayoutId(): Int = R.layout.activity_checkout_counter

    override fun listEvents(): IntArray = intArrayOf(3)

    override fun onEvent(event: Int, vararg args: Any?) {
        if (event == 3) finish()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(CheckoutCounterViewModel::class.java)
        // A missing id extra reads as 0.
        val consultId = intent.getIntExtra("id", 0)
        collapsingToolbar.title = getString(R.string.checkout_counter)
        checkoutCounterTextMoney.text = getString(R.string.format_money, intent.getStringExtra("money"))

        viewModel.loadStatus.observe(this, Observer {
            // While an order is being created, the progress shows and the pay button is disabled,
            // so a second tap can't ask for a second order.
            checkoutCounterProgress.visibility = if (it == LoadStatus.LOADING) View.VISIBLE else View.GONE
            checkoutCounterButtonPay.isEnabled = it != LoadStatus.LOADING
        })
        viewModel.weChatPay.observe(this, Observer { it?.let { wxPay(it) } })
        viewModel.aliPay.observe(this, Observer { it?.let { aliPay(it) } })

        checkoutCounterButtonPay.setOnClickListener {
            if (checkoutCounterRadioGroup.checkedRadioButtonId == R.id.checkoutCounterRadioAlipay) {
                viewModel.createAdvisoryOrder(consultId, "1")
            } else if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                toast("请先安装微信")
            } else {
                // The API object is kept in wxApi before the order is asked for, because wxPay
                // runs when the order comes back and sends through it. The Alipay branch leaves
                // wxApi as it was.
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                wxApi = api
                // lowest WeChat API level that supports payment
                if (api.wxAppSupportAPI >= 570425345) viewModel.createAdvisoryOrder(consultId, "0")
                else toast("您的微信不支持支付，请升级")
            }
        }
    }

    /** WeChat answers through WXPayEntryActivity, which sends event 3 for a paid order. */
    private fun wxPay(weChatPay: WeChatPay) {
        val req = PayReq()
        req.appId = weChatPay.appId
        req.partnerId = weChatPay.partnerId
        req.prepayId = weChatPay.prepayId
        req.nonceStr = weChatPay.nonceStr
        req.timeStamp = weChatPay.timestamp
        req.packageValue = weChatPay.packageValue
        req.sign = weChatPay.sign
        // With no WeChat API object, nothing is sent.
        wxApi?.sendReq(req)
    }

    /** payV2 waits for Alipay's answer, so it runs off the main thread; resultStatus 9000 means paid. */
    private fun aliPay(orderInfo: String) {
        // PayTask is built on the calling main thread. Only payV2 moves to io, and its result is
        // read back on the main thread, where the toast and the event run.
        Observable.just(PayTask(this))
            .subscribeOn(Schedulers.io())
            .map { it.payV2(orderInfo, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (TextUtils.equals(PayResult(it).resultStatus, "9000")) EventManager.notify(3)
                else toast("支付失败")
            }
    }
}
