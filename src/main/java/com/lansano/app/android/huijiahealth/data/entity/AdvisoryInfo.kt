package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

/**
 * 咨询tab控件数据实体
 */
data class AdvisoryInfo(@SerializedName("data")
                        val data: AdvisoryInfoData) : BaseEntity()
