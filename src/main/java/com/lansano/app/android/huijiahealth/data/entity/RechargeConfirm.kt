package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * copy() carries only data; BaseEntity state takes constructor defaults in the copy.
 */
data class RechargeConfirm(@c_2(a = "data") val data: RechargeConfirmData) : BaseEntity()
