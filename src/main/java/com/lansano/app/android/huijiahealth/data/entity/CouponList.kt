package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

/**
 * 优惠券信息
 */
data class CouponList(
        @SerializedName("data") val data: CouponListData
) : BaseEntity()
