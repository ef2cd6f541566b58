package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

/**
 * 咨询tab地步vip提问的数据实体类
 */
data class AdvisoryVipInfo(@SerializedName("data")
                           val data: AdvisoryVipInfoData) : BaseEntity()
