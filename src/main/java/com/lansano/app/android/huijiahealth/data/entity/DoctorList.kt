/*
 * Response wrapper whose data property Gson fills from the JSON "data" key.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class DoctorList(
        @SerializedName("data") val data: DoctorData
) : BaseEntity()
