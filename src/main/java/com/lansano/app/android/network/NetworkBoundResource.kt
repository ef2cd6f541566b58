/*
 * Builds one stream of Resource states for a piece of data: a Loading item first, then either the
 * database contents refreshed by a network call or, when the network check fails at construction,
 * the database contents alone. Subclasses supply createCall, saveCallResult and loadFromDb, and
 * the network path saves each accepted response before reading back from the database.
 * RetryHandler re-runs the call after a token refresh, and the four mapper objects turn values and
 * errors into Success or Failure.
 */
package com.lansano.app.android.network

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lansano.app.android.BaseApplication
import com.lansano.app.android.ApiParamsKt.addParams
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.exception.SignatureException
import com.lansano.app.android.exception.TokenRefreshException
import com.lansano.app.android.entity.BaseEntity
import com.lansano.app.android.log
import com.lansano.app.android.toast
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import retrofit2.Response

abstract class NetworkBoundResource<ResultType, RequestType>
constructor(context: BaseApplication, params: Map<String, Any>? = null) {

    /**
     * Both sources are wrapped in Flowable.defer, so each subscriber to this stream runs the
     * chosen chain afresh.
     */
    val result: Flowable<Resource<ResultType>>

    init {

        val diskObservable = Flowable.defer(Callable callable@{

            return@callable loadFromDb().subscribeOn(Schedulers.computation())
        })

        val networkObservable = Flowable.defer(Callable callable@{

            // observeOn comes before doOnNext, so the error-code check and saveCallResult run on
            // the Android main thread. A response that is not successful is not saved but still
            // flows on to loadFromDb.
            return@callable createCall().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext({ response ->
                if (response.isSuccessful) {
                    // The body is cast to BaseEntity, so a successful response whose body is not a
                    // BaseEntity fails here with a ClassCastException, and that error goes through
                    // the retry handler like any other.
                    when ((response.body() as BaseEntity).errorCode) {
                        10001 -> {
                            // 签名错误
                            throw SignatureException()
                        }
                        10002 -> {
                            // Token失效
                            context.token.expire = (response.body() as BaseEntity).expire
                            context.token.digest = (response.body() as BaseEntity).digest
                            context.token.clientId = (response.body() as BaseEntity).clientId
                            context.token.nonceStr = (response.body() as BaseEntity).nonceStr

                            // 自定义异常让重试逻辑触发重试
                            throw TokenRefreshException()
                        }
                        else -> {
                            saveCallResult(processResponse(response))
                        }
                    }
                }
            }).retryWhen(createRetryHandler(context, params)).onErrorReturn({
                // This handler only logs and rethrows, so the error still ends the stream and
                // reaches NetworkFailureMapper. Token errors show no toast, and signature errors
                // get their own toast in RetryHandler.
                if (it !is TokenRefreshException && it !is SignatureException) {
                    NetworkExceptions.showNetworkError(it, context)
                }
                log("网络请求错误" + it.message)
                throw it
            }).flatMap({ loadFromDb() })
        })

        // use the network when it is available, otherwise read from disk only

        result = if (isNetworkStatusAvailable(context)) {
            networkObservable
                    .map(NetworkSuccessMapper)
                    .onErrorReturn(NetworkFailureMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(Resource.Loading()) as Flowable<Resource<ResultType>>
        } else {
            diskObservable
                    .map(DiskSuccessMapper)
                    .onErrorReturn(DiskFailureMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(Resource.Loading()) as Flowable<Resource<ResultType>>
        }
    }

    private fun processResponse(response: Response<RequestType>): RequestType? {

        return response.body()
    }

    private fun createRetryHandler(context: BaseApplication, params: Map<String, Any>?): Function<Flowable<Throwable>, org.reactivestreams.Publisher<*>> {
        return RetryHandler(params, context)
    }

    protected abstract fun saveCallResult(`object`: RequestType?)

    protected abstract fun loadFromDb(): Flowable<ResultType>

    protected abstract fun createCall(): Flowable<Response<RequestType>>

    private class RetryHandler
    constructor(private val params: Map<String, Any>?, private val context: BaseApplication) : Function<Flowable<Throwable>, org.reactivestreams.Publisher<*>> {

        // Each upstream error becomes one item of attempts. Each item the returned stream emits
        // resubscribes to the call, and an error from it ends the request. For example, a token
        // error followed by another token error gives two retries, each after 100 ms, and a third
        // token error is rethrown.
        override fun apply(attempts: Flowable<Throwable>): Flowable<Any?> {
            // create a sequence of retry attempts we'll use to compare with
            // our upstream sequence of failures
            val retryCounts = Flowable.range(1, 3)

            // attempt to retry our upstream failures as long as our
            // own sequence of retries has any retry attempts left
            return attempts.zipWith(retryCounts, BiFunction<Throwable, Int, Throwable> { e, i ->
                // the third error finds no retry left and ends the request with that error
                if (i == 3) throw e

                if (e is TokenRefreshException) {

                    // attach any new tokens and retry
                    if (params != null) {
                        // This runs only when the constructor received a params map. The retry
                        // then calls createCall again.
                        addParams(context, params)
                    }
                } else if (e is SignatureException) {
                    // A signature error is reported only once, on its first occurrence, because
                    // RetryDelayFunction returns an error for it and no further attempt is made.
                    EventManager.notify(1)
                    context.toast("签名验证失败，请重新登录")
                }
                e
            }).flatMap(RetryDelayFunction)
        }

        private object RetryDelayFunction : Function<Throwable, Flowable<*>> {
            override fun apply(throwable: Throwable): Flowable<*> {
                return if (throwable is TokenRefreshException) {
                    // the token was refreshed, so retry after a short delay
                    Flowable.timer(100, TimeUnit.MILLISECONDS)
                } else {
                    // any other error ends the retries
                    Flowable.error<Throwable>(throwable)
                }
            }
        }
    }

    /**
     * The value is wrapped without being inspected. Whatever loadFromDb emitted becomes the
     * Success payload.
     */
    private object NetworkSuccessMapper : Function<Any?, Any?> {
        override fun apply(o: Any): Any? = wrap(o)
        fun wrap(o: Any?) = Resource.Success(o)
    }

    private object NetworkFailureMapper : Function<Any?, Any?> {
        override fun apply(o: Any): Any? = wrap(o as Throwable)
        fun wrap(it: Throwable) = Resource.Failure<Any>(it)
    }

    private object DiskSuccessMapper : Function<Any?, Any?> {
        override fun apply(o: Any): Any? = wrap(o)
        fun wrap(o: Any?) = Resource.Success(o)
    }

    private object DiskFailureMapper : Function<Any?, Any?> {
        override fun apply(o: Any): Any? = wrap(o as Throwable)
        fun wrap(it: Throwable): Resource.Failure<Any> {
            // Disk failures are logged here, while network failures are already logged inside
            // networkObservable.
            log(it.message.toString())
            return Resource.Failure<Any>(it)
        }
    }

}
