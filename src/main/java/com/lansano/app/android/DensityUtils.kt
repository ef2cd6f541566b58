@file:JvmName("DensityUtils")

package com.lansano.app.android

import android.content.Context
import android.util.TypedValue

/** dp in pixels on this device. */
fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
