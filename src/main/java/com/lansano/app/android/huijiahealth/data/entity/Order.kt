/*
 * Response wrapper; Gson maps the JSON "data" object onto an OrderData value.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Order(@SerializedName("data") val data: OrderData) : BaseEntity()
