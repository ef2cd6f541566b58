package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

/**
 * 我的抗癌卡数据实体类
 */
data class AntiCancerCardList(@SerializedName("data")
                              val data: AntiCancerCardData) : BaseEntity()
