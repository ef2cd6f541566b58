/*
 * Gives typed fields for the views of activity_settings: a RoundedImageView, several TextViews, a
 * nullable progress view, and the private root and content layouts. The constructor fills an
 * eleven-slot array through mapBindings and casts slots 0 through 10 into fields. inflate and bind
 * are the ways shown to create an instance. No variables or observable fields are bound, so the
 * rebind methods just set and clear a pending flag.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lansano.kuaiwenys.R;

public class SettingsBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Holds slots 2 to 10 only; slots 0 and 1 have no entry here.
    */
   @Nullable
   private static final SparseIntArray idMap = new SparseIntArray();
   @NonNull
   public final RoundedImageView headImage;
   @NonNull
   public final TextView aboutUsText;
   @NonNull
   public final TextView headPortraitText;
   @NonNull
   public final TextView nicknameText;
   @NonNull
   public final TextView nicknameValueText;
   @NonNull
   public final TextView phoneNumberText;
   @NonNull
   public final TextView phoneNumberValueText;
   @NonNull
   public final TextView signOutText;
   /**
    * Marked nullable, unlike the other public views, so callers should check it before use.
    */
   @Nullable
   public final View progress;
   @NonNull
   private final CoordinatorLayout rootLayout;
   /**
    * Read from slot 1, which has no id entry in idMap. The constructor still reads that slot and
    * clears its tag, as it does for the root.
    */
   @NonNull
   private final ConstraintLayout contentLayout;
   /**
    * Pending-rebind flag. It is 1 after invalidateAll and 0 after executeBindings, and it is
    * always accessed under the lock on this outside the constructor.
    */
   private long dirtyFlags;

   static {
      // Numbering starts at 2 because slot 0 is the root and slot 1 is the content layout. The
      // highest value here, 10, is why the constructor requests 11 slots.
      idMap.put(R.id.settingsProgress, 2);
      idMap.put(R.id.textHeadPortrait, 3);
      idMap.put(R.id.imageHead, 4);
      idMap.put(R.id.textNickname, 5);
      idMap.put(R.id.textNicknameValue, 6);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.textPhoneNumber, 7);
      idMap.put(R.id.textPhoneNumberValue, 8);
      idMap.put(R.id.textAboutUs, 9);
      idMap.put(R.id.textSignOut, 10);
   }

   public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      // Each index below must match idMap. Example: textAboutUs is put at 9, so bindings[9]
      // becomes aboutUsText.
      Object[] bindings = mapBindings(bindingComponent, root, 11, includes, idMap);
      this.headImage = (RoundedImageView)bindings[4];
      this.rootLayout = (CoordinatorLayout)bindings[0];
      // Clearing the root tag means bind() on this view fails from now on.
      this.rootLayout.setTag((Object)null);
      this.contentLayout = (ConstraintLayout)bindings[1];
      // The content layout's tag is cleared in the same way as the root's.
      this.contentLayout.setTag((Object)null);
      this.progress = (View)bindings[2];
      this.aboutUsText = (TextView)bindings[9];
      this.headPortraitText = (TextView)bindings[3];
      this.nicknameText = (TextView)bindings[5];
      this.nicknameValueText = (TextView)bindings[6];
      this.phoneNumberText = (TextView)bindings[7];
      this.phoneNumberValueText = (TextView)bindings[8];
      this.signOutText = (TextView)bindings[10];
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
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Returns the binding that DataBindingUtil creates for activity_settings, cast to this
      // class.
      return (SettingsBinding)DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_settings, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and no attach, then checks the tag through bind().
      return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_settings, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static SettingsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Only a root still tagged "layout/activity_settings_0" passes. A view bound once already
      // has a null tag and throws here.
      if(!"layout/activity_settings_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new SettingsBinding(bindingComponent, view);
      }
   }
}
