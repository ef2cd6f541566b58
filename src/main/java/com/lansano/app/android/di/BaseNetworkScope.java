package com.lansano.app.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the base network component's bindings: one instance each for the app. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseNetworkScope {
}
