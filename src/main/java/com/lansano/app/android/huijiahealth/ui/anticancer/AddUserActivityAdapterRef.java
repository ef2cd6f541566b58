/*
 * Exposes the adapter field of an AddUserActivity as a Kotlin mutable property reference bound to
 * one receiver instance. set writes through AddUserActivity.setAdapter and get reads through
 * peekAdapter, while the name, signature and owner methods describe the property to Kotlin
 * reflection.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * AddUserActivity.adapter 的属性引用
 */
final class AddUserActivityAdapterRef extends MutablePropertyReference0 {
    @Override
    public void set(@Nullable Object obj) {
        AddUserActivity.setAdapter((AddUserActivity) this.receiver, (RecyclerViewAdapter) obj);
    }

    @Override
    @Nullable
    public Object get() {
        return AddUserActivity.peekAdapter((AddUserActivity) this.receiver);
    }

    AddUserActivityAdapterRef(AddUserActivity addUserActivity) {
        // The instance passed here becomes the receiver that get and set cast back to
        // AddUserActivity.
        super(addUserActivity);
    }

    @Override
    public String getName() {
        return "adapter";
    }

    @Override
    public String getSignature() {
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AddUserActivity.class);
    }
}
