package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Generated equals, hashCode and copy use only data; inherited BaseEntity state is ignored.
 */
data class RecordBean(
        @c_2(a = "data") val data : RecordData
) : BaseEntity()
