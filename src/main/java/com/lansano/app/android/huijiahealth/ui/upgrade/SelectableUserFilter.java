/*
 * RxJava predicate that passes an UpgradeUser only when its username has at least one character; a
 * single shared instance serves the select-all stream. test casts each element to UpgradeUser, so
 * any other element type fails with ClassCastException.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;

import org.jetbrains.annotations.NotNull;

// Only users with a name are picked up when everyone gets selected
final class SelectableUserFilter<T> implements Predicate {
    public static final SelectableUserFilter INSTANCE = new SelectableUserFilter();

    SelectableUserFilter() {
    }

    public final boolean hasUsername(@NotNull UpgradeUser upgradeUser) {
        Intrinsics.checkParameterIsNotNull(upgradeUser, "upgradeUser");
        // A null user is rejected by the parameter check with an exception, and an empty username
        // gives length 0 and returns false.
        return ((CharSequence) upgradeUser.getUsername()).length() > 0;
    }

    @Override
    public boolean test(Object t) {
        return hasUsername((UpgradeUser) t);
    }
}
