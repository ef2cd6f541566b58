package com.lansano.app.android.network

import android.content.Context
import android.net.ConnectivityManager

/** True when the device has an active network that is available. */
fun isNetworkStatusAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isAvailable == true
}
