/*
 * Provides one shared Throwable consumer whose accept does nothing, so an Rx stream's errors end
 * quietly instead of being reported.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    ErrorIgnoringConsumer() {
    }

    // Errors are deliberately swallowed
    @Override
    public final void accept(Throwable t) {
    }
}
