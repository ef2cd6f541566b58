package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Two instances with equal data are equal even if BaseEntity fields differ.
 */
data class Order(@c_2(a = "data") val data: OrderData) : BaseEntity()
