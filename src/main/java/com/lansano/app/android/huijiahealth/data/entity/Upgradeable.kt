package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Data is non-nullable, so Kotlin callers must always supply an UpgradeableData payload.
 */
data class Upgradeable(
        @c_2(a = "data") val data: UpgradeableData
) : BaseEntity()
