/*
 * Holds typed references to the identified views of the activity_recharge layout, so callers can
 * reach the recharge screen's widgets without looking them up by id. The static idMap gives each
 * view id a fixed slot. The constructor asks mapBindings to walk the inflated tree into a 57-slot
 * array, then casts each slot into its field. Instances come from the inflate overloads, which
 * inflate the layout first, or from bind, which wraps a view already inflated from it. No binding
 * variables or observable fields exist, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings writes nothing to the views.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lansano.kuaiwenys.R;

public class RechargeBinding extends ViewDataBinding {
   /**
    * Passed to mapBindings as null, so no included layout gets a binding object of its own here.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
    * the root, and the highest value, 56, is why the constructor asks for 57 slots.
    */
   @Nullable
   private static final SparseIntArray idMap = new SparseIntArray();
   @NonNull
   public final RadioButton alipayRadio;
   @NonNull
   public final Button button;
   @NonNull
   public final ConstraintLayout packageOneLayout;
   @NonNull
   public final ConstraintLayout packageThreeLayout;
   @NonNull
   public final ConstraintLayout packageTwoLayout;
   @NonNull
   public final View dividerFive;
   @NonNull
   public final View dividerFour;
   @NonNull
   public final View dividerOne;
   @NonNull
   public final View dividerThree;
   @NonNull
   public final View dividerTwo;
   @NonNull
   public final EditText editMoney;
   @NonNull
   public final Guideline endGuideline;
   @NonNull
   public final ImageView packageOneDescImage;
   @NonNull
   public final TextView packageOneSeeDetailsText;
   @NonNull
   public final TextView packageOneUserImage;
   @NonNull
   public final ImageView packageThreeDescImage;
   @NonNull
   public final TextView packageThreeSeeDetailsText;
   @NonNull
   public final TextView packageThreeUserImage;
   @NonNull
   public final ImageView packageTwoDescImage;
   @NonNull
   public final ImageView packageTwoDiscountImage;
   @NonNull
   public final TextView packageTwoFreeImage;
   @NonNull
   public final TextView packageTwoSeeDetailsText;
   @NonNull
   public final TextView packageTwoUserImage;
   @NonNull
   public final RecyclerView moneyRecycler;
   @NonNull
   public final RecyclerView mutualAidPlanRecycler;
   /**
    * Unlike the other views this one is marked nullable, so code that uses it should check for
    * null before calling into it.
    */
   @Nullable
   public final View progress;
   @NonNull
   public final RadioGroup radioGroup;
   @NonNull
   public final NestedScrollView scrollView;
   @NonNull
   public final Guideline startGuideline;
   @NonNull
   public final TextView moneyText;
   @NonNull
   public final TextView mutualAidInfoText;
   @NonNull
   public final TextView mutualAidKeyText;
   @NonNull
   public final TextView mutualAidMoneyText;
   @NonNull
   public final TextView packageInfoText;
   @NonNull
   public final TextView packageKeyText;
   @NonNull
   public final TextView packageOneText;
   @NonNull
   public final TextView packageOneMoneyText;
   @NonNull
   public final TextView packageOnePriceText;
   @NonNull
   public final TextView packageOneTitleText;
   @NonNull
   public final TextView packageThreeText;
   @NonNull
   public final TextView packageThreeInfoText;
   @NonNull
   public final TextView packageThreeKeyText;
   @NonNull
   public final TextView packageThreeMoneyText;
   @NonNull
   public final TextView packageThreePriceText;
   @NonNull
   public final TextView packageThreeTitleText;
   @NonNull
   public final TextView packageTwoText;
   @NonNull
   public final TextView packageTwoPriceText;
   @NonNull
   public final TextView packageTwoTitleText;
   @NonNull
   public final TextView payInfoText;
   @NonNull
   public final TextView recommendText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView totalMoneyText;
   @NonNull
   public final TextView totalMoneyKeyText;
   @NonNull
   public final View learnMoreThreeView;
   @NonNull
   public final View learnMoreTwoView;
   @NonNull
   public final RadioButton wechatRadio;
   /**
    * Taken from slot 0 and kept private; callers reach the root through getRoot() on the base
    * class.
    */
   @NonNull
   private final CoordinatorLayout rootLayout;
   /**
    * Nonzero while a rebind is pending. invalidateAll sets it to 1 and executeBindings resets it
    * to 0, and every access outside the constructor holds the lock on this.
    */
   private long dirtyFlags;

   static {
      // Ids come from two R classes: the imported com.lansano.kuaiwenys.R and the fully qualified
      // com.lansano.app.android.huijiahealth.R. Each must resolve to the id used in the inflated
      // layout, or mapBindings finds no view for that slot and the matching field is assigned
      // null. Example: rechargeButton is put at 56, so bindings[56] becomes the button field.
      idMap.put(R.id.rechargeProgress, 1);
      idMap.put(R.id.rechargeScroll, 2);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeStart, 3);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeEnd, 4);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextTitle, 5);
      idMap.put(R.id.rechargeMutualAidPlanRecycler, 6);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextMoney, 7);
      idMap.put(R.id.rechargeTextRecommend, 8);
      idMap.put(R.id.rechargeMoneyRecycler, 9);
      idMap.put(R.id.rechargeEditMoney, 10);
      idMap.put(R.id.rechargeDividerOne, 11);
      idMap.put(R.id.rechargeConstraintPackageThree, 12);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextPackageThree, 13);
      idMap.put(R.id.rechargeTextPackageThreeTitle, 14);
      idMap.put(R.id.rechargeImagePackageThreeDesc, 15);
      idMap.put(R.id.rechargeViewLearnMoreThree, 16);
      idMap.put(R.id.rechargeTextPackageThreePrice, 17);
      idMap.put(R.id.rechargeImagePackageThreeSeeDetails, 18);
      idMap.put(R.id.rechargeImagePackageThreeUser, 19);
      idMap.put(R.id.rechargeDividerTwo, 20);
      idMap.put(R.id.rechargeConstraintPackageOne, 21);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextPackageOne, 22);
      idMap.put(R.id.rechargeTextPackageOneTitle, 23);
      idMap.put(R.id.rechargeImagePackageOneDesc, 24);
      idMap.put(R.id.rechargeTextPackageOnePrice, 25);
      idMap.put(R.id.rechargeImagePackageOneSeeDetails, 26);
      idMap.put(R.id.rechargeImagePackageOneUser, 27);
      idMap.put(R.id.rechargeDividerThree, 28);
      idMap.put(R.id.rechargeConstraintPackageTwo, 29);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextPackageTwo, 30);
      idMap.put(R.id.rechargeTextPackageTwoTitle, 31);
      idMap.put(R.id.rechargeImagePackageTwoDesc, 32);
      idMap.put(R.id.rechargeViewLearnMoreTwo, 33);
      idMap.put(R.id.rechargeTextPackageTwoPrice, 34);
      idMap.put(R.id.rechargeImagePackageTwoDiscount, 35);
      idMap.put(R.id.rechargeImagePackageTwoFree, 36);
      idMap.put(R.id.rechargeImagePackageTwoSeeDetails, 37);
      idMap.put(R.id.rechargeImagePackageTwoUser, 38);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeDividerFour, 39);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextPayInfo, 40);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextMutualAidKey, 41);
      idMap.put(R.id.rechargeTextMutualAidInfo, 42);
      idMap.put(R.id.rechargeTextMutualAidMoney, 43);
      idMap.put(R.id.rechargeTextPackageThreeKey, 44);
      idMap.put(R.id.rechargeTextPackageThreeInfo, 45);
      idMap.put(R.id.rechargeTextPackageThreeMoney, 46);
      idMap.put(R.id.rechargeTextPackageKey, 47);
      idMap.put(R.id.rechargeTextPackageInfo, 48);
      idMap.put(R.id.rechargeTextPackageOneMoney, 49);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeTextTotalMoneyKey, 50);
      idMap.put(R.id.rechargeTextTotalMoney, 51);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeDividerFive, 52);
      idMap.put(R.id.rechargeRadioGroup, 53);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeWechat, 54);
      idMap.put(com.lansano.app.android.huijiahealth.R.id.rechargeAlipay, 55);
      idMap.put(R.id.rechargeButton, 56);
   }

   /**
    * Wraps a view already inflated from activity_recharge. The bind methods reach it only after
    * checking the root's tag.
    */
   public RechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 0 tells the base class there are no observable local fields, which agrees with
      // onFieldChange never reporting a change.
      super(bindingComponent, root, 0);
      // All bits start set, and invalidateAll at the end narrows the value to 1, so
      // hasPendingBindings is true from construction onward.
      this.dirtyFlags = -1L;
      // Visits root and its descendants once, storing the root at slot 0 and each view whose id is
      // a key of idMap at that key's slot. 57 is one more than the highest slot, 56.
      Object[] bindings = mapBindings(bindingComponent, root, 57, includes, idMap);
      this.rootLayout = (CoordinatorLayout)bindings[0];
      // Clears the layout tag that bind() tests, so a second bind() on this same root sees a null
      // tag and throws.
      this.rootLayout.setTag((Object)null);
      // Each index here must match the value in idMap. Example: if rechargeButton were mapped to
      // 55 instead, bindings[55] would hold a Button, and this cast to RadioButton would throw
      // ClassCastException.
      this.alipayRadio = (RadioButton)bindings[55];
      this.button = (Button)bindings[56];
      this.packageOneLayout = (ConstraintLayout)bindings[21];
      this.packageThreeLayout = (ConstraintLayout)bindings[12];
      this.packageTwoLayout = (ConstraintLayout)bindings[29];
      this.dividerFive = (View)bindings[52];
      this.dividerFour = (View)bindings[39];
      this.dividerOne = (View)bindings[11];
      this.dividerThree = (View)bindings[28];
      this.dividerTwo = (View)bindings[20];
      this.editMoney = (EditText)bindings[10];
      this.endGuideline = (Guideline)bindings[4];
      this.packageOneDescImage = (ImageView)bindings[24];
      this.packageOneSeeDetailsText = (TextView)bindings[26];
      this.packageOneUserImage = (TextView)bindings[27];
      this.packageThreeDescImage = (ImageView)bindings[15];
      this.packageThreeSeeDetailsText = (TextView)bindings[18];
      this.packageThreeUserImage = (TextView)bindings[19];
      this.packageTwoDescImage = (ImageView)bindings[32];
      this.packageTwoDiscountImage = (ImageView)bindings[35];
      this.packageTwoFreeImage = (TextView)bindings[36];
      this.packageTwoSeeDetailsText = (TextView)bindings[37];
      this.packageTwoUserImage = (TextView)bindings[38];
      this.moneyRecycler = (RecyclerView)bindings[9];
      this.mutualAidPlanRecycler = (RecyclerView)bindings[6];
      this.progress = (View)bindings[1];
      this.radioGroup = (RadioGroup)bindings[53];
      this.scrollView = (NestedScrollView)bindings[2];
      this.startGuideline = (Guideline)bindings[3];
      this.moneyText = (TextView)bindings[7];
      this.mutualAidInfoText = (TextView)bindings[42];
      this.mutualAidKeyText = (TextView)bindings[41];
      this.mutualAidMoneyText = (TextView)bindings[43];
      this.packageInfoText = (TextView)bindings[48];
      this.packageKeyText = (TextView)bindings[47];
      this.packageOneText = (TextView)bindings[22];
      this.packageOneMoneyText = (TextView)bindings[49];
      this.packageOnePriceText = (TextView)bindings[25];
      this.packageOneTitleText = (TextView)bindings[23];
      this.packageThreeText = (TextView)bindings[13];
      this.packageThreeInfoText = (TextView)bindings[45];
      this.packageThreeKeyText = (TextView)bindings[44];
      this.packageThreeMoneyText = (TextView)bindings[46];
      this.packageThreePriceText = (TextView)bindings[17];
      this.packageThreeTitleText = (TextView)bindings[14];
      this.packageTwoText = (TextView)bindings[30];
      this.packageTwoPriceText = (TextView)bindings[34];
      this.packageTwoTitleText = (TextView)bindings[31];
      this.payInfoText = (TextView)bindings[40];
      this.recommendText = (TextView)bindings[8];
      this.titleText = (TextView)bindings[5];
      this.totalMoneyText = (TextView)bindings[51];
      this.totalMoneyKeyText = (TextView)bindings[50];
      this.learnMoreThreeView = (View)bindings[16];
      this.learnMoreTwoView = (View)bindings[33];
      this.wechatRadio = (RadioButton)bindings[54];
      // Records this binding on the root view, so the data binding library can find it from that
      // view later.
      this.setRootTag(root);
      // Sets the pending flag and schedules the first executeBindings pass.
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
   public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (RechargeBinding)DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_recharge, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_recharge, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static RechargeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Rejects a view with no tag, one inflated from another layout, or a root already bound,
      // whose tag the constructor cleared. Example: calling bind(view) twice on the same view
      // throws with the message "view tag isn't correct on view:null".
      if(!"layout/activity_recharge_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new RechargeBinding(bindingComponent, view);
      }
   }
}
