/*
 * Response wrapper; Gson parses the JSON "data" object into a RechargeData field.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Recharge(@SerializedName("data") val data: RechargeData) : BaseEntity()
