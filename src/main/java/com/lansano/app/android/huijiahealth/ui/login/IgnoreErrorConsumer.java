/*
 * Error callback that discards any Throwable, so a failed login stream ends silently and emits no
 * status.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
    }
}
