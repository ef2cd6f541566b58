package com.lansano.app.android.huijiahealth.util

import android.graphics.Color
import android.support.v4.app.Fragment
import com.lansano.app.android.highlight

fun colorOf(fragment: Fragment, colorRes: Int): Int = AppUtils.getColor(fragment.requireContext(), colorRes)

/** Highlights key inside text in the app's accent orange. */
fun toColorSpannable(text: String, key: String): CharSequence = highlight(text, key, Color.parseColor("#F4511E"))
