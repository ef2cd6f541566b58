package com.lansano.app.android.huijiahealth.ui.upgrade;

import c.ac;
import c.k.b.ar;
import c.k.b.bh;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.c.a.e_2;

@ac(a = 3, b = {1, 1, 13}, c = {1, 0, 3})
final class UpgradeActivityAdapterReference extends ar {
    @Override
    public void a(@e_2 Object obj) {
        // Any value that is not a RecyclerViewAdapter fails this cast with ClassCastException;
        // null reaches the setter unchanged.
        UpgradeActivity.setAdapter((UpgradeActivity) this.a, (RecyclerViewAdapter) obj);
    }

    @Override
    @e_2
    public Object d() {
        return UpgradeActivity.getAdapter((UpgradeActivity) this.a);
    }

    UpgradeActivityAdapterReference(UpgradeActivity upgradeActivity) {
        super(upgradeActivity);
    }

    @Override
    public String a() {
        return "adapter";
    }

    @Override
    public String b() {
        // JVM name and descriptor of the getter; keep it in step with a() if the property or its
        // type changes.
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public c.p.e_2 c() {
        return bh.b(UpgradeActivity.class);
    }
}
