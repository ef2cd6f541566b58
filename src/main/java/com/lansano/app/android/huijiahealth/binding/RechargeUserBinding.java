/*
 * Gives direct access to the three identified views of activity_recharge_user: a
 * SmartRefreshLayout, a RecyclerView and a Button. The constructor has mapBindings fill a
 * four-slot array according to idMap and casts each slot into a field. The static inflate and bind
 * methods are the ways shown to obtain an instance. With no variables or observable fields, the
 * remaining overrides only track whether a rebind is pending.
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
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.kuaiwenys.R;

public class RechargeUserBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray idMap = new SparseIntArray();
   @NonNull
   public final Button refreshButton;
   @NonNull
   public final RecyclerView recycler;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   private final CoordinatorLayout rootLayout;
   private long dirtyFlags;

   static {
      // rechargeUserRefresh takes slot 1, so bindings[1] is cast to SmartRefreshLayout. These ids
      // must match the inflated layout, or the field receives null.
      idMap.put(R.id.rechargeUserRefresh, 1);
      idMap.put(R.id.rechargeUserRecycler, 2);
      idMap.put(R.id.rechargeUserButton, 3);
   }

   public RechargeUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      // Fills slot 0 with the tagged root and slots 1 to 3 from idMap.
      Object[] bindings = mapBindings(bindingComponent, root, 4, includes, idMap);
      this.rootLayout = (CoordinatorLayout)bindings[0];
      // Clears the layout tag, so another bind() on this root throws.
      this.rootLayout.setTag((Object)null);
      this.refreshButton = (Button)bindings[3];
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
   public static RechargeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RechargeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (RechargeUserBinding)DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_recharge_user, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static RechargeUserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RechargeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_recharge_user, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static RechargeUserBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RechargeUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Rejects any view whose tag is not "layout/activity_recharge_user_0", including a root
      // whose tag the constructor has already cleared.
      if(!"layout/activity_recharge_user_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new RechargeUserBinding(bindingComponent, view);
      }
   }
}
