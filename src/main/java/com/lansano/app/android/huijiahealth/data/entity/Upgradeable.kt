/*
 * Gson maps a JSON body's "data" object into UpgradeableData, extending BaseEntity's fields.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Upgradeable(
        @SerializedName("data") val data: UpgradeableData
) : BaseEntity()
