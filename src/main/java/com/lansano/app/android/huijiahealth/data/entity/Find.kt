/*
 * Holds a FindData that Gson reads from the response's JSON "data" field.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Find(
        @SerializedName("data") val data: FindData
) : BaseEntity()
