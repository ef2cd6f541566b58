package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Generated equals and hashCode compare only data, never fields inherited from BaseEntity.
 */
data class Login(@c_2(a = "data") val data: LoginData) : BaseEntity()
