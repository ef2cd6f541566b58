package com.lansano.app.android.huijiahealth.data;

import io.reactivex.Flowable;

import retrofit2.Response;

/** One network call that MyRepository wraps in a resource stream. */
public interface NetworkCallBack<T> {
    Flowable<Response<T>> callBack();
}
