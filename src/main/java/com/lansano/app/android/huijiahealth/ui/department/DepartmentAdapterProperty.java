/*
 * Binds a Kotlin mutable property reference to one DepartmentActivity held as its receiver. Reads
 * and writes forward to that activity's static getAdapter and setAdapter, and the name, signature
 * and owner describe the property to Kotlin reflection.
 */
package com.lansano.app.android.huijiahealth.ui.department;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import org.jetbrains.annotations.Nullable;

// Property reference to the adapter of DepartmentActivity.
final class DepartmentAdapterProperty extends MutablePropertyReference0 {
   @Override
   public void set(@Nullable Object value) {
      // The cast means a non-null value that is not a RecyclerViewAdapter fails here with
      // ClassCastException before the activity sees it.
      DepartmentActivity.setAdapter((DepartmentActivity)this.receiver, (RecyclerViewAdapter)value);
   }

   @Override
   @Nullable
   public Object get() {
      return DepartmentActivity.getAdapter((DepartmentActivity)this.receiver);
   }

   DepartmentAdapterProperty(DepartmentActivity activity) {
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
      return Reflection.getOrCreateKotlinClass(DepartmentActivity.class);
   }
}
