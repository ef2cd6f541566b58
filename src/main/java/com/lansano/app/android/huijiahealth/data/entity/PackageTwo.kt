/*
 * Extends PackageCancer with one more field, which Gson reads from the JSON key "act_1" into
 * discount.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

data class PackageTwo(
        @SerializedName("act_1") val discount: Act
) : PackageCancer()
