package com.lansano.app.android.huijiahealth.ui.coupon;

import c.ac;
import c.k.b.ar;
import c.k.b.bh;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.c.a.e_2;

// Property reference to the adapter of WenyiCouponActivity.
@ac(
   a = 3,
   b = {1, 1, 13},
   c = {1, 0, 3}
)
final class WenyiCouponAdapterProperty extends ar {
   @Override
   public void a(@e_2 Object value) {
      WenyiCouponActivity.setAdapter((WenyiCouponActivity)this.a, (RecyclerViewAdapter)value);
   }

   @Override
   @e_2
   public Object d() {
      return WenyiCouponActivity.getAdapter((WenyiCouponActivity)this.a);
   }

   WenyiCouponAdapterProperty(WenyiCouponActivity activity) {
      super(activity);
   }

   @Override
   public String a() {
      return "adapter";
   }

   @Override
   public String b() {
      return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
   }

   @Override
   public c.p.e_2 c() {
      return bh.b(WenyiCouponActivity.class);
   }
}
