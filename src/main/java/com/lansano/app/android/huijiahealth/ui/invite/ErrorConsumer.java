/*
 * A shared no-op RxJava error handler: passing INSTANCE as onError swallows any Throwable.
 */
package com.lansano.app.android.huijiahealth.ui.invite;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();
    
    // Errors are ignored.
    @Override
    public final void accept(Throwable th) {
    }
}
