package com.lansano.app.android.huijiahealth.ui.anticancer;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * AntiCancerCardActivity.adapter 的属性引用
 */
final class AntiCancerCardActivityAdapterRef extends MutablePropertyReference0 {
    @Override
    public void set(@Nullable Object obj) {
        AntiCancerCardActivity.setAdapter((AntiCancerCardActivity) this.receiver, (RecyclerViewAdapter) obj);
    }

    @Override
    @Nullable
    public Object get() {
        // Unlike the AddUserActivity reference, reads go through getAdapter, which throws when
        // the field is null.
        return AntiCancerCardActivity.getAdapter((AntiCancerCardActivity) this.receiver);
    }

    AntiCancerCardActivityAdapterRef(AntiCancerCardActivity antiCancerCardActivity) {
        super(antiCancerCardActivity);
    }

    @Override
    public String getName() {
        return "adapter";
    }

    @Override
    public String getSignature() {
        // Same descriptor string as the AddUserActivity reference. Only the owner class returned
        // by getOwner() differs.
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AntiCancerCardActivity.class);
    }
}
