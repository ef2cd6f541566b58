package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Two Upgrade objects with equal data compare equal, whatever their BaseEntity fields hold.
 */
data class Upgrade(
        @c_2(a = "data") val data: UpgradeData
) : BaseEntity()
