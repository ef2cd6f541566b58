/*
 * Response entity whose "data" JSON key Gson deserializes into InviteInfoData, subclassing
 * BaseEntity.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class InviteInfo(
        @SerializedName("data") val data: InviteInfoData
) : BaseEntity()
