/*
 * Declares the Retrofit service type, which takes all its endpoints from WebService and adds none.
 */
package com.lansano.app.android.api;

public interface ApiServices extends com.lansano.app.android.huijiahealth.data.remote.WebService {
}
