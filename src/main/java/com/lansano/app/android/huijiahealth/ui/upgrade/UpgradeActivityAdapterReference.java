/*
 * Kotlin mutable property reference to the adapter property of an UpgradeActivity. The activity
 * passed to the constructor becomes the receiver, and get and set forward to the static accessors
 * UpgradeActivity exposes for that property. getName, getSignature and getOwner describe the
 * property for Kotlin reflection.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.jetbrains.annotations.Nullable;

final class UpgradeActivityAdapterReference extends MutablePropertyReference0 {
    @Override
    public void set(@Nullable Object obj) {
        // A value that is not a RecyclerViewAdapter throws ClassCastException here, before the
        // setter is reached.
        UpgradeActivity.setAdapter((UpgradeActivity) this.receiver, (RecyclerViewAdapter) obj);
    }

    @Override
    @Nullable
    public Object get() {
        return UpgradeActivity.getAdapter((UpgradeActivity) this.receiver);
    }

    UpgradeActivityAdapterReference(UpgradeActivity upgradeActivity) {
        // Binds the reference to this one activity; get and set read and write only its property.
        super(upgradeActivity);
    }

    @Override
    public String getName() {
        return "adapter";
    }

    @Override
    public String getSignature() {
        // JVM name and descriptor of the getter; keep it in step with getName() if the property or its
        // type changes.
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        // Reports the activity class as the declaring container, matching the receiver type cast
        // in get and set.
        return Reflection.getOrCreateKotlinClass(UpgradeActivity.class);
    }
}
