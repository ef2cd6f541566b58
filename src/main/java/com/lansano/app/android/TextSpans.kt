@file:JvmName("TextSpans")

package com.lansano.app.android

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

// In highlight and setStyle a colour of 0 leaves the text colour as it is, and a size of 0 the text size.

/** text with the first occurrence of key in color. */
fun highlight(text: String, key: String, color: Int): CharSequence = text.setStyle(key, color, 0)

/** This text with the first occurrence of key in color and at size sp. */
fun String.setStyle(key: String, color: Int = 0, size: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    val start = if (key.isEmpty()) -1 else indexOf(key)
    if (start >= 0) {
        val end = start + key.length
        if (color != 0) builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (size > 0) builder.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

/** A unit that shows this text in color; it takes a size and a click handler afterwards. */
fun String.hlColor(color: Int): SpecialTextUnit = SpecialTextUnit(this, color)

/** This text with each unit's colour, size and click handler set where the unit's text appears. */
fun String.hl(vararg units: SpecialTextUnit): CharSequence = SimplifySpanBuild(this, *units).build()
