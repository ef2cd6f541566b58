package com.lansano.app.android.huijiahealth.data.entity

import com.a.b.a.c_2

/**
 * The annotation key "act_1" differs from the property name discount; keep both in step.
 */
data class PackageTwo(
        @c_2(a = "act_1") val discount: Act
) : PackageCancer()
