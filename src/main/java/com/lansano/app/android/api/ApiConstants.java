/*
 * Holds the shared HTTP connect and read timeouts, each 60 * 1000 = 60000 milliseconds.
 */
package com.lansano.app.android.api;

public final class ApiConstants {

    public static final int HTTP_CONNECT_TIMEOUT = 60 * 1000;

    public static final int HTTP_READ_TIMEOUT = 60 * 1000;

    public static final ApiConstants INSTANCE = new ApiConstants();

    private ApiConstants() {
    }
}
