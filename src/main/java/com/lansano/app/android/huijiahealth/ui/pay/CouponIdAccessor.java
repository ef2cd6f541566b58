/*
 * Exposes PayActivity's couponId as a mutable Kotlin property reference bound to one PayActivity,
 * the receiver given to the constructor. Reads and writes go through PayActivity's static couponId
 * accessors.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

@Metadata(k = 3, mv = {1, 1, 13}, bv = {1, 0, 3})
final class CouponIdAccessor extends MutablePropertyReference0 {
    CouponIdAccessor(PayActivity payActivity) {
        super(payActivity);
    }

    @Override
    @Nullable
    public Object get() {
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
        // JVM descriptor of the getter: it takes no arguments and returns a String.
        return "getCouponId()Ljava/lang/String;";
    }

    @Override
    public void set(@Nullable Object obj) {
        // Only a String or null can be assigned; any other type throws ClassCastException at this
        // cast.
        PayActivity.setCouponId((PayActivity) this.receiver, (String) obj);
    }
}
