package com.lansano.app.android.entity;

/** The state of a request as the screens show it. */
public enum LoadStatus {
    LOADING, COMPLETED, SUCCESS, FAILURE
}
