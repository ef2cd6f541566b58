package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [Order]: the trade number and the payload of the chosen channel, WeChat Pay or the
 * Alipay order string (the other one is absent).
 */
data class OrderData(
        val outTradeNo: String,
        val weChatPay: WeChatPay?,
        val aliPay: String?
)

/** The fields of a WeChat Pay request (PayReq). */
data class WeChatPay(
        val appId: String,
        val partnerId: String,
        val prepayId: String,
        val nonceStr: String,
        val timestamp: String,
        val packageValue: String,
        val sign: String
)
