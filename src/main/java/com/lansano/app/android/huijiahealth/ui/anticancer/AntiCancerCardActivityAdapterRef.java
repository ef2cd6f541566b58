package com.lansano.app.android.huijiahealth.ui.anticancer;

import c.k.b.ar;
import c.k.b.bh;

import com.wuhenzhizao.adapter.i;

import org.c.a.e_2;

/**
 * AntiCancerCardActivity.adapter 的属性引用
 */
final class AntiCancerCardActivityAdapterRef extends ar {
    @Override
    public void a(@e_2 Object obj) {
        AntiCancerCardActivity.setAdapter((AntiCancerCardActivity) this.a, (i) obj);
    }

    @Override
    @e_2
    public Object d() {
        // Unlike the AddUserActivity reference, reads go through getAdapter, which calls ai.c when
        // the field is null.
        return AntiCancerCardActivity.getAdapter((AntiCancerCardActivity) this.a);
    }

    AntiCancerCardActivityAdapterRef(AntiCancerCardActivity antiCancerCardActivity) {
        super(antiCancerCardActivity);
    }

    @Override
    public String a() {
        return "adapter";
    }

    @Override
    public String b() {
        // Same descriptor string as the AddUserActivity reference. Only the owner class returned
        // by c() differs.
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public c.p.e_2 c() {
        return bh.b(AntiCancerCardActivity.class);
    }
}
