@file:JvmName("LogUtils")

package com.lansano.app.android

import android.util.Log

private const val TAG = "LogUtils"

/** Writes msg to the debug log. */
fun log(msg: String) {
    Log.d(TAG, msg)
}
