package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

/**
 * 优惠券详情
 */
data class CouponDetail(@SerializedName("data")
                        val data: CouponDetailData) : BaseEntity()
