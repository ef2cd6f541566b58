package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Only data takes part in generated equals, hashCode, toString and copy.
 */
data class Recharge(@c_2(a = "data") val data: RechargeData) : BaseEntity()
