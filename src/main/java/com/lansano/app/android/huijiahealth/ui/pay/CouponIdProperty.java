/*
 * Bound, mutable reference to the couponId property of a single PayActivity. Get and set pass the
 * stored receiver to PayActivity's static getCouponId and setCouponId.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

@Metadata(k = 3, mv = {1, 1, 13}, bv = {1, 0, 3})
final class CouponIdProperty extends MutablePropertyReference0 {
    CouponIdProperty(PayActivity payActivity) {
        super(payActivity);
    }

    @Override
    @Nullable
    public Object get() {
        // May return null, since it returns whatever getCouponId gives for the receiver.
        return PayActivity.getCouponId((PayActivity) this.receiver);
    }

    @Override
    public String getName() {
        return "couponId";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PayActivity.class);
    }

    @Override
    public String getSignature() {
        return "getCouponId()Ljava/lang/String;";
    }

    @Override
    public void set(@Nullable Object obj) {
        // The cast admits only a String or null; any other value fails with ClassCastException.
        PayActivity.setCouponId((PayActivity) this.receiver, (String) obj);
    }
}
