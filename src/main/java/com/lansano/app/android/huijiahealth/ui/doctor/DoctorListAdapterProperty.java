/*
 * Exposes DoctorListActivity's adapter as a Kotlin mutable property reference. get and set forward
 * to the activity's static access$ accessors on the bound receiver. getName, getSignature and
 * getOwner supply the reflection metadata Kotlin uses to describe the property.
 */
package com.lansano.app.android.huijiahealth.ui.doctor;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Property reference to the adapter of a DoctorListActivity instance.
@Metadata(
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   k = 3
)
final class DoctorListAdapterProperty extends MutablePropertyReference0 {
   @Override
   @Nullable
   public Object get() {
      return DoctorListActivity.access$getAdapter$p((DoctorListActivity)this.receiver);
   }

   @Override
   public void set(@Nullable Object value) {
      // The cast to RecyclerViewAdapter throws ClassCastException for a value of any other type,
      // while null passes through.
      DoctorListActivity.access$setAdapter$p((DoctorListActivity)this.receiver, (RecyclerViewAdapter)value);
   }

   DoctorListAdapterProperty(DoctorListActivity activity) {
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
   public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(DoctorListActivity.class);
   }
}
