package com.lansano.app.android.huijiahealth.ui.checkoutcounter;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors of the card purchase request.
 */
final class CardOrderErrorIgnorer implements Consumer<Throwable>
{
    /**
     * Shared stateless instance. Errors are dropped with no logging or status change.
     */
    public static final CardOrderErrorIgnorer INSTANCE = new CardOrderErrorIgnorer();

    @Override
    public final void accept(Throwable ignored) {}
}
