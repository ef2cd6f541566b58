package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Data-class equality compares only data; BaseEntity fields are ignored by copy and equals.
 */
data class MutualAidDetails(@c_2(a = "data") val data: MutualAidDetailsData) : BaseEntity()
