/*
 * Exposes the refresh layout and the RecyclerView of activity_record as fields. The constructor
 * maps the tree into a three-slot array using idMap, casts slots 1 and 2 into those fields, and
 * requests an initial rebind that has nothing to apply. Instances come from the inflate overloads
 * or from bind, which checks the root's layout tag.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.kuaiwenys.R;

public class RecordBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray idMap = new SparseIntArray();
   @NonNull
   public final RecyclerView recycler;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   private final CoordinatorLayout rootLayout;
   /**
    * Nonzero while a rebind is pending. It is guarded by synchronized(this) in invalidateAll,
    * hasPendingBindings and executeBindings.
    */
   private long dirtyFlags;

   static {
      // Slot 1 is the refresh layout and slot 2 the recycler. Slot 0 belongs to the root, which
      // gives the array length of 3.
      idMap.put(R.id.recordRefresh, 1);
      idMap.put(R.id.recordRecycler, 2);
   }

   public RecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      // Each slot index must agree with idMap, or the casts below pick up the wrong view or null.
      Object[] bindings = mapBindings(bindingComponent, root, 3, includes, idMap);
      this.rootLayout = (CoordinatorLayout)bindings[0];
      // Clearing the root's tag means this same view cannot pass bind() again.
      this.rootLayout.setTag((Object)null);
      this.recycler = (RecyclerView)bindings[2];
      this.refreshLayout = (SmartRefreshLayout)bindings[1];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
   }

   @NonNull
   public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (RecordBinding)DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_record, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // A null parent with attachToRoot false returns the bare tree, which bind() then checks.
      return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_record, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static RecordBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Any tag other than "layout/activity_record_0", null included, ends in a RuntimeException
      // that shows the tag.
      if(!"layout/activity_record_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new RecordBinding(bindingComponent, view);
      }
   }
}
