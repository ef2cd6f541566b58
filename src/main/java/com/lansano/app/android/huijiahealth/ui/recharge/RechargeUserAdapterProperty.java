/*
 * Mutable property reference bound to one RechargeUserActivity, named adapter. Get and set hand
 * the stored receiver to the activity's static getAdapter and setAdapter, while name, signature
 * and owner describe that property to Kotlin reflection.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.jetbrains.annotations.Nullable;

@Metadata(k = 3, mv = {1, 1, 13}, bv = {1, 0, 3})
final class RechargeUserAdapterProperty extends MutablePropertyReference0 {
    @Override
    public void set(@Nullable Object obj) {
        // Only a RecyclerViewAdapter or null passes this cast; any other type throws
        // ClassCastException.
        RechargeUserActivity.setAdapter((RechargeUserActivity) this.receiver, (RecyclerViewAdapter) obj);
    }

    @Override
    @Nullable
    public Object get() {
        return RechargeUserActivity.getAdapter((RechargeUserActivity) this.receiver);
    }

    RechargeUserAdapterProperty(RechargeUserActivity activity) {
        super(activity);
    }

    @Override
    public String getName() {
        return "adapter";
    }

    @Override
    public String getSignature() {
        // JVM getter descriptor: no arguments, returning the library's RecyclerViewAdapter.
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RechargeUserActivity.class);
    }
}
