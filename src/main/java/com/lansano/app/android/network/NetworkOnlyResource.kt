/*
 * Wraps one network call in a stream of Resource states: Loading first, then Success with what the
 * subclass's loadFromDb builds, or Failure. The BaseEntity error code in the response picks the
 * path. Code 0 stores the body in request. Code 10002 stores new token values and throws, so
 * RetryHandler retries after 100 ms. Code 10001 and thrown errors end as Failure, and any other
 * nonzero code only shows a toast.
 */
package com.lansano.app.android.network

import com.lansano.app.android.BaseApplication
import com.lansano.app.android.toast
import com.lansano.app.android.ApiParamsKt.addParams
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.exception.SignatureException
import com.lansano.app.android.exception.TokenRefreshException
import com.lansano.app.android.entity.BaseEntity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * A request that always goes to the network (NetworkBoundResource also reads from disk when offline):
 * Loading, then Success with what loadFromDb makes of the answer's body, or Failure.
 */
abstract class NetworkOnlyResource<ResultType, RequestType>
/**
 * When params is not null, it goes to addParams before each token-refresh retry; null skips that
 * step.
 */
constructor(app: BaseApplication, params: MutableMap<String, Any>? = null) {
    /**
     * Only a successful response with errorCode 0 sets this. Any other response leaves the earlier
     * value, which is null on the first request, and loadFromDb receives that value.
     */
    private var request: RequestType? = null

    /**
     * The chain is built inside defer, so each subscriber calls createCall and gets its own
     * RetryHandler, and the three-error limit counts per subscription. startWith comes after
     * observeOn, so Loading is emitted on the subscribing thread.
     */
    val resultObservable = Flowable
            .defer { createCall()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext{
                        if (it.isSuccessful) {
                            // A null body, or one that is not a BaseEntity, makes this cast throw,
                            // and that error goes through retryWhen like any other.
                            val entity = it.body() as BaseEntity
                            if (entity.errorCode != 0) {
                                // 10001: signature rejected; 10002: store the new credentials and retry
                                when (entity.errorCode) {
                                    10001 -> throw SignatureException()
                                    10002 -> {
                                        app.token.expire = entity.expire
                                        app.token.digest = entity.digest
                                        app.token.clientId = entity.clientId
                                        app.token.nonceStr = entity.nonceStr
                                        throw TokenRefreshException()
                                    }
                                    else -> app.toast(entity.error)
                                }
                            } else {
                                request = it.body()
                            }
                        }
                    }
                    .retryWhen(buildRetryHandler(app, params))
                    .onErrorReturn {
                        // Token and signature errors skip the general network error display, but
                        // every error reaching here still gets the toast.
                        if (it !is TokenRefreshException && it !is SignatureException)
                            NetworkExceptions.showNetworkError(it, app)
                        app.toast("网络请求错误${it.message}")
                        // Rethrowing passes the error on to the outer onErrorReturn, which wraps
                        // it in Failure.
                        throw it
                    }
                    .flatMap {
                        // Runs only when no error got through, and its items become the Success
                        // values.
                        loadFromDb(request)
                    }
            }
            .map<Resource<ResultType>> { Resource.Success(it) }
            .onErrorReturn { Resource.Failure(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(Resource.Loading())

    private fun buildRetryHandler(app: BaseApplication,
                                  params: MutableMap<String, Any>?) =
            RetryHandler(params, app)

    /**
     * Only TokenRefreshException is retried, after 100 ms. Any other error returns Flowable.error,
     * which ends retryWhen at once, so a SignatureException is never retried.
     */
    private object RetryDelayMapper : Function<Throwable, Publisher<*>>{
        override fun apply(t: Throwable): Publisher<*> = retryDelay(t)

        fun retryDelay(throwable: Throwable): Flowable<*> =
            if (throwable is TokenRefreshException) {
                Flowable.timer(100, TimeUnit.MILLISECONDS)
            } else Flowable.error<Any>(throwable)
    }

    protected abstract fun createCall(): Flowable<Response<RequestType>>

    protected abstract fun loadFromDb(requestType: RequestType?): Flowable<ResultType>

    // Retries at most twice, then a third error ends the request; a token refresh re-signs the params before retrying
    private class RetryHandler(
            private val params: MutableMap<String, Any>?,
            private val app: BaseApplication) : Function<Flowable<Throwable>, Publisher<*>> {
        // zipWith numbers the errors 1, 2, 3, and the third is thrown, ending the retries. For
        // example, two token refreshes in a row each retry after 100 ms, and a third fails the
        // request.
        override fun apply(t: Flowable<Throwable>): Publisher<*> =
                t.zipWith(Flowable.range(1, 3), BiFunction<Throwable,Int, Throwable>{
                    throwable: Throwable, attempt: Int ->
                    if (attempt == 3) throw throwable
                    // This runs before RetryDelayMapper starts the delay, so the addParams call
                    // happens before the retry.
                    if (throwable is TokenRefreshException) {
                        if (params !=null ) {
                            addParams(app, params)
                        }
                    } else if (throwable is SignatureException) {
                        // Runs once per subscription, because RetryDelayMapper ends the stream on
                        // the first SignatureException.
                        EventManager.notify(1)
                        app.toast("签名验证失败，请重新登录")
                    }
                    throwable
                }).flatMap(RetryDelayMapper)
    }
}
