/*
 * An error callback that accepts every Throwable and does nothing with it.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable th) {
    }
}
