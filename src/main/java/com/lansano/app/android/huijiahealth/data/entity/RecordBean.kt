/*
 * Gson maps a JSON body's "data" object into RecordData, extending BaseEntity.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class RecordBean(
        @SerializedName("data") val data : RecordData
) : BaseEntity()
