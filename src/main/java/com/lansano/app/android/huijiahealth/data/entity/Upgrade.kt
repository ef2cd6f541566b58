/*
 * Gson maps a JSON body's "data" object into UpgradeData, extending BaseEntity.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Upgrade(
        @SerializedName("data") val data: UpgradeData
) : BaseEntity()
