package com.lansano.app.android.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** A seconds countdown for the UI, such as the wait before an SMS code can be sent again. */
object RxCountDown {

    /** Emits seconds, seconds - 1, ... 0, one a second on the main thread, then completes. */
    fun countdown(seconds: Int): Observable<Int> =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(seconds + 1L)
                    .map { seconds - it.toInt() }
                    .observeOn(AndroidSchedulers.mainThread())
}
