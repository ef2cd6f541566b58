/*
 * Invite response where Gson maps the JSON "data" object onto InviteData.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Invite(
        @SerializedName("data") val data: InviteData
) : BaseEntity()
