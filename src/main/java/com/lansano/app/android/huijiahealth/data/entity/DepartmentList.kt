/*
 * Wraps a response whose JSON "data" field Gson deserializes into DepartmentData, extending
 * BaseEntity.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class DepartmentList(
        @SerializedName("data") val data: DepartmentData
) : BaseEntity()
