/*
 * Response wrapper whose JSON "data" object Gson parses into a RechargeConfirmData value.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class RechargeConfirm(@SerializedName("data") val data: RechargeConfirmData) : BaseEntity()
