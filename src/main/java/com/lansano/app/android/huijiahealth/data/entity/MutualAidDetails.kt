/*
 * Response wrapper; Gson reads the JSON "data" object into a MutualAidDetailsData field.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class MutualAidDetails(@SerializedName("data") val data: MutualAidDetailsData) : BaseEntity()
