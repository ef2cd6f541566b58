package com.lansano.app.android.network

import a.a.f.c_2
import a.a.f.h
import a.a.l_2
import a.a.a.b.a_2
import a.a.m.b_2
import com.lansano.app.android.BaseApplication
import com.lansano.app.android.addParams
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.exception.SignatureException
import com.lansano.app.android.exception.TokenRefreshException
import com.lansano.app.android.entity.BaseEntity
import com.lansano.app.android.log
import com.lansano.app.android.toast
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import retrofit2.Response

/**
 * Subclasses supply loadFromDb, createCall and saveCallResult. The network source is used only
 * when isNetworkStatusAvailable is true; otherwise only the disk source is read.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
constructor(context: BaseApplication, params: Map<String, Any>? = null) {

    val result: l_2<Resource<ResultType>>

    init {

        val diskObservable = l_2.a(Callable callable@{

            return@callable loadFromDb().c(b_2.a())
        })

        val networkObservable = l_2.a(Callable callable@{

            return@callable createCall().c(b_2.b()).a(a.a.a.b.a_2.a()).g(g_2@{ response ->
                if (response.isSuccessful) {
                    when ((response.body() as BaseEntity).errorCode) {
                        // Error code 10001 becomes SignatureException. The retry handler answers
                        // it with event 1 and a re-login toast, not a token refresh.
                        10001 -> {
                            // 签名错误
                            throw SignatureException()
                        }
                        10002 -> {
                            // Token失效
                            context.token.expire = (response.body() as BaseEntity).expire
                            // The replacement token values arrive in the same body as code 10002.
                            // They are stored in context.token before the throw, so they are
                            // already in place when the retry handler runs addParams.
                            context.token.digest = (response.body() as BaseEntity).digest
                            context.token.clientId = (response.body() as BaseEntity).clientId
                            context.token.nonceStr = (response.body() as BaseEntity).nonceStr

                            // 自定义异常让重试逻辑触发重试
                            throw TokenRefreshException()
                        }
                        else -> {
                            // Only bodies with any other errorCode are saved. An unsuccessful
                            // response skips both the code checks and saving.
                            saveCallResult(processResponse(response))
                        }
                    }
                }
            }).u(createRetryHandler(context, params)).q(q_2@{
                // These two exceptions are left to the retry handler. Every other error gets a
                // toast from NetworkExceptions.
                if (it !is TokenRefreshException && it !is SignatureException) {
                    NetworkExceptions.getNetWorkError(it, context)
                }
                log("网络请求错误" + it.message)
                // The error is rethrown after logging, so it still propagates instead of being
                // swallowed here.
                throw it
            }).i({ loadFromDb() })
        })

        // use the network when it is available, otherwise read from disk only

        result = if (isNetworkStatusAvailable(context)) {
            networkObservable
                    .o(NetworkSuccessMapper)
                    .q(NetworkFailureMapper)
                    .a(a_2.a())
                    .m(Resource.Loading()) as l_2<Resource<ResultType>>
        } else {
            diskObservable
                    .o(DiskSuccessMapper)
                    .q(DiskFailureMapper)
                    .a(a_2.a())
                    .m(Resource.Loading()) as l_2<Resource<ResultType>>
        }
    }

    /**
     * The body can be null for some responses, which is why saveCallResult takes a nullable
     * argument.
     */
    private fun processResponse(response: Response<RequestType>): RequestType {

        return response.body()
    }

    private fun createRetryHandler(context: BaseApplication, params: Map<String, Any>?): h<l_2<Throwable>, org.e.b_2<*>> {
        return RetryHandler(params, context)
    }

    protected abstract fun saveCallResult(`object`: RequestType?)

    protected abstract fun loadFromDb(): l_2<ResultType>

    protected abstract fun createCall(): l_2<Response<RequestType>>

    private class RetryHandler
    constructor(private val params: Map<String, Any>?, private val context: BaseApplication) : h<l_2<Throwable>, org.e.b_2<*>> {

        override fun a(attempts: l_2<Throwable>): l_2<Any?> {
            // create a sequence of retry attempts we'll use to compare with
            // our upstream sequence of failures
            val retryCounts = l_2.a(1, 2)

            // attempt to retry our upstream failures as long as our
            // own sequence of retries has any retry attempts left
            return attempts.b(retryCounts, c_2<Throwable, Int, Throwable> { e, i ->

                if (e is TokenRefreshException) {

                    // attach any new tokens and retry
                    if (params != null) {
                        addParams(context, params)
                    }
                } else if (e is SignatureException) {
                    // A signature failure is never retried. The toast asks the user to log in
                    // again.
                    EventManager.notify(1)
                    toast(context, "签名验证失败，请重新登录")
                }
                // The error is returned unchanged so RetryDelayFunction can decide between a
                // delayed retry and ending the sequence.
                e
            }).i(RetryDelayFunction)
        }

        // Only TokenRefreshException leads to another attempt, after 100 ms. Any other throwable
        // ends the retries with that error.
        private object RetryDelayFunction : h<Throwable, l_2<*>> {
            override fun a(throwable: Throwable): l_2<*> {
                return if (throwable is TokenRefreshException) {
                    // the token was refreshed, so retry after a short delay
                    l_2.b(100, TimeUnit.MILLISECONDS)
                } else {
                    // any other error ends the retries
                    l_2.a<Throwable>(throwable)
                }
            }
        }
    }

    private object NetworkSuccessMapper : h<Any?, Any?> {
        override fun a(o: Any?): Any? = wrap(o)
        fun wrap(o: Any?) = Resource.Success(o)
    }

    private object NetworkFailureMapper : h<Any?, Any?> {
        override fun a(o: Any?): Any? = wrap(o as Throwable)
        fun wrap(it: Throwable) = Resource.Failure<Any>(it)
    }

    /**
     * This has the same body as NetworkSuccessMapper. Only the failure mappers differ: the disk
     * one also logs the message.
     */
    private object DiskSuccessMapper : h<Any?, Any?> {
        override fun a(o: Any?): Any? = wrap(o)
        fun wrap(o: Any?) = Resource.Success(o)
    }

    private object DiskFailureMapper : h<Any?, Any?> {
        override fun a(o: Any?): Any? = wrap(o as Throwable)
        fun wrap(it: Throwable): Resource.Failure<Any> {
            // toString() turns a null message into the text "null" instead of failing.
            log(it.message.toString())
            return Resource.Failure<Any>(it)
        }
    }

}
