package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Equality and toString reflect data alone, never the fields inherited from BaseEntity.
 */
data class VerifyCode(
        @c_2(a = "data") val data: VerifyCodeData
) : BaseEntity()
