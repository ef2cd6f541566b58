package com.lansano.app.android.network

/** A request's result as NetworkBoundResource emits it: Loading first, then Success or Failure. */
sealed class Resource<out T> {
    class Loading : Resource<Nothing>()

    class Success<out T>(val data: T) : Resource<T>()

    class Failure<out T>(val error: Throwable) : Resource<T>()
}
