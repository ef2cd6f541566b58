package com.lansano.app.android.huijiahealth.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One instance for the whole app, held by AppComponent. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
