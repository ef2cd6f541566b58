package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

/**
 * 首页咨询列表提问数据实体类
 */

data class AdvisoryList(@SerializedName("data")
                        val data: AdvisoryData) : BaseEntity()
