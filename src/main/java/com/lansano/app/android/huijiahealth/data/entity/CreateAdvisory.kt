/*
 * Gson-deserialized response wrapper mapping the JSON "data" field into a CreateAdvisoryData
 * object.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class CreateAdvisory(
        @SerializedName("data") val data: CreateAdvisoryData
) : BaseEntity()
