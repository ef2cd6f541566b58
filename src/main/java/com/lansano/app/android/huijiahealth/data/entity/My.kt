/*
 * Response wrapper whose JSON "data" object Gson deserializes into MyData.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class My(@SerializedName("data") val data: MyData) : BaseEntity()
