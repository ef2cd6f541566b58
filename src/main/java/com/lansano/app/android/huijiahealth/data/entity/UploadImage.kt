/*
 * Gson maps a JSON body's "data" object into UploadImageData, extending BaseEntity's fields.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class UploadImage(
        @SerializedName("data") val data: UploadImageData
) : BaseEntity()
