/*
 * Turns a failed request into a toast whose text depends on the error's type. Timeouts and JSON
 * parse errors map to fixed string resources, and HTTP errors go through handleServerError. Any
 * other error shows a message only when the device has no usable network. handleServerError picks
 * its text by status code and uses the server's own error body for 401, 404 and 422.
 */
package com.lansano.app.android.network

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.stream.MalformedJsonException
import com.google.gson.JsonSyntaxException
import com.lansano.app.android.R
import com.lansano.app.android.toast
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The type Network exceptions.
 */
class NetworkExceptions {

    companion object {

        /**
         * Shows a toast for a failed request.
         *
         * @param error the error
         * @param context the context
         */
        fun showNetworkError(error: Any, context: Context) {
            // MalformedJsonException is an IOException, so it must be matched before the final
            // branch. Otherwise it would fall through to the connectivity check.
            if (error is SocketTimeoutException) {
                showToast(context, context.resources.getString(R.string.timeout_error))
            } else if (error is MalformedJsonException || error is JsonSyntaxException) {
                showToast(context, context.resources.getString(R.string.parse_error))
            } else if (error is HttpException) {
                showToast(context, handleServerError(error, context))
            } else {
                // Only this branch consults the system connectivity service. If a network is
                // active and available, nothing is shown for this error.
                val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = conn.activeNetworkInfo
                if (network == null || !network.isAvailable) {
                    showToast(context, context.resources.getString(R.string.no_internet))
                }
            }


        }

        private fun showToast(context: Context, message: String) {
            context.toast(message)
        }

        /**
         * For 401, 404 and 422 the raw error body becomes the message, or an empty string when
         * there is no body. A failed read falls back to server_down for I/O errors and to
         * request_too_frequently for any other exception. For example, a 503 returns
         * request_too_frequently without reading the body, and a 500 returns server_error.
         */
        private fun handleServerError(error: HttpException, context: Context): String {

            val httpCode = error.code()

            when (httpCode) {
                401 ->
                    try {
                        return error.response()?.errorBody()?.string() ?: ""
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return context.resources.getString(R.string.server_down)
                    } catch (e: Exception) {
                        return context.resources.getString(R.string.request_too_frequently)
                    }

                404 ->
                    try {
                        return error.response()?.errorBody()?.string() ?: ""
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return context.resources.getString(R.string.server_down)
                    } catch (e: Exception) {
                        return context.resources.getString(R.string.request_too_frequently)
                    }

                503 ->
                    return context.resources.getString(R.string.request_too_frequently)
                422 ->
                    try {
                        return error.response()?.errorBody()?.string() ?: ""
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return context.resources.getString(R.string.server_down)
                    } catch (e: Exception) {
                        return context.resources.getString(R.string.request_too_frequently)
                    }

                else ->
                    return context.resources.getString(R.string.server_error)
            }
        }
    }

}
