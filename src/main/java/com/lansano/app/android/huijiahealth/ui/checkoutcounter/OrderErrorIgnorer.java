package com.lansano.app.android.huijiahealth.ui.checkoutcounter;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors of the advisory order request.
 */
final class OrderErrorIgnorer implements Consumer<Throwable>
{
    /**
     * Shared stateless instance. Errors are dropped with no logging or status change.
     */
    public static final OrderErrorIgnorer INSTANCE = new OrderErrorIgnorer();

    @Override
    public final void accept(Throwable ignored) {}
}
