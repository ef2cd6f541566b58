package com.lansano.app.android.huijiahealth.ui.anticancer;

import c.k.b.ar;
import c.k.b.bh;

import com.wuhenzhizao.adapter.i;

import org.c.a.e_2;

/**
 * AddUserActivity.adapter 的属性引用
 */
final class AddUserActivityAdapterRef extends ar {
    @Override
    public void a(@e_2 Object obj) {
        AddUserActivity.setAdapter((AddUserActivity) this.a, (i) obj);
    }

    @Override
    @e_2
    public Object d() {
        // Reads go through peekAdapter, so a null field is returned as it is.
        return AddUserActivity.peekAdapter((AddUserActivity) this.a);
    }

    AddUserActivityAdapterRef(AddUserActivity addUserActivity) {
        super(addUserActivity);
    }

    @Override
    public String a() {
        return "adapter";
    }

    @Override
    public String b() {
        // JVM-style descriptor of a getAdapter() getter returning RecyclerViewAdapter.
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public c.p.e_2 c() {
        return bh.b(AddUserActivity.class);
    }
}
