package com.lansano.app.android.huijiahealth.ui.mutualaid;

import a.a.f.g;

/**
 * Shared stateless instance that discards every Throwable it receives.
 */
final class IgnoreErrorConsumer implements g<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void a(Throwable th) {
    }
}
