package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * The annotation string "data" stays fixed if this property is renamed.
 */
data class My(@c_2(a = "data") val data: MyData) : BaseEntity()
