package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [CouponList]: the member's Wenyi coupons.
 */
data class CouponListData(val giftList: List<Gift>)

/** A Wenyi coupon worth giftMoney yuan. */
data class Gift(
        val giftId: String,
        val giftName: String,
        val giftMoney: String,
        val validDate: String
)

/**
 * Payload of [CouponDetail]: one Wenyi coupon and its terms of use.
 */
data class CouponDetailData(
        val giftName: String,
        val giftMoney: String,
        val validDate: String,
        val content: String
)
