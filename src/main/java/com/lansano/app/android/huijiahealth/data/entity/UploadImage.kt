package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * copy() carries over only data; BaseEntity state is not part of the constructor.
 */
data class UploadImage(
        @c_2(a = "data") val data: UploadImageData
) : BaseEntity()
