/*
 * Binds a Kotlin mutable property reference to one WenyiCouponDetailActivity held as its receiver.
 * get and set forward to that activity's static getAdapter and setAdapter, and the name, signature
 * and owner let Kotlin reflection describe the property.
 */
package com.lansano.app.android.huijiahealth.ui.coupon;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.jetbrains.annotations.Nullable;

// Property reference to the adapter of WenyiCouponDetailActivity.
final class WenyiCouponDetailAdapterProperty extends MutablePropertyReference0 {
   @Override
   public void set(@Nullable Object value) {
      WenyiCouponDetailActivity.setAdapter((WenyiCouponDetailActivity)this.receiver, (RecyclerViewAdapter)value);
   }

   @Override
   @Nullable
   public Object get() {
      return WenyiCouponDetailActivity.getAdapter((WenyiCouponDetailActivity)this.receiver);
   }

   /**
    * The activity given here is stored as the receiver, which get and set cast back to
    * WenyiCouponDetailActivity on every call.
    */
   WenyiCouponDetailAdapterProperty(WenyiCouponDetailActivity activity) {
      super(activity);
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
      return Reflection.getOrCreateKotlinClass(WenyiCouponDetailActivity.class);
   }
}
