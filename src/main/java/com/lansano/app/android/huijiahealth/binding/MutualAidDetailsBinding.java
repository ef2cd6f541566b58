/*
 * Holds typed references to the views of the activity_mutual_aid_details layout so callers reach
 * them without searching the tree. The static table sViewsWithIds gives each view id a slot
 * number; the constructor passes it to ViewDataBinding.mapBindings, which walks the inflated tree
 * once and returns an array indexed by those slots, and every field is cast from that array. All
 * inflate and bind factories end in the constructor, and bind first checks the root's layout tag.
 * No variables are bound, so the dirty-flag methods only record, test and clear one pending
 * rebind.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansano.kuaiwenys.R;

public class MutualAidDetailsBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings gets no included-layout table and fills slots only from sViewsWithIds
     * and the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is kept for the root, so
     * entries run from 1 to 29 and the array built in the constructor needs 30 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids come from two R classes, the imported one and the fully qualified huijiahealth one.
        // Any id that matches no view in the inflated tree leaves its slot null, and the field
        // cast from it is then null.
        sViewsWithIds.put(R.id.aidDetailsProgress, 1);
        sViewsWithIds.put(R.id.aidDetailsScroll, 2);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsStart, 3);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsEnd, 4);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextRelationKey, 5);
        sViewsWithIds.put(R.id.aidDetailsTextRelation, 6);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextNameKey, 7);
        sViewsWithIds.put(R.id.aidDetailsTextName, 8);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextIDCardKey, 9);
        sViewsWithIds.put(R.id.aidDetailsTextIDCard, 10);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextStatusKey, 11);
        sViewsWithIds.put(R.id.aidDetailsTextStatus, 12);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextJoinTimeKey, 13);
        sViewsWithIds.put(R.id.aidDetailsTextJoinTime, 14);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextEffectiveDateKey, 15);
        sViewsWithIds.put(R.id.aidDetailsTextEffectiveDate, 16);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsDivider, 17);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextInfo, 18);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextBalanceKey, 19);
        sViewsWithIds.put(R.id.aidDetailsTextBalance, 20);
        sViewsWithIds.put(R.id.aidDetailsExplanation, 21);
        sViewsWithIds.put(R.id.aidDetailsRadioEnough, 22);
        sViewsWithIds.put(R.id.aidDetailsRadioNormal, 23);
        sViewsWithIds.put(R.id.aidDetailsRadioLack, 24);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.aidDetailsTextFreezeKey, 25);
        sViewsWithIds.put(R.id.aidDetailsTextFreeze, 26);
        sViewsWithIds.put(R.id.aidDetailsTextTransaction, 27);
        sViewsWithIds.put(R.id.aidDetailsTextRecharge, 28);
        sViewsWithIds.put(R.id.aidDetailsButtonRecharge, 29);
    }

    @NonNull
    public final Button aidDetailsButtonRecharge;
    @NonNull
    public final View aidDetailsDivider;
    @NonNull
    public final Guideline aidDetailsEnd;
    @NonNull
    public final ImageView aidDetailsExplanation;
    /**
     * Unlike the other view fields this one is annotated nullable, so callers should check it
     * before use.
     */
    @Nullable
    public final View aidDetailsProgress;
    @NonNull
    public final RadioButton aidDetailsRadioEnough;
    @NonNull
    public final RadioButton aidDetailsRadioLack;
    @NonNull
    public final RadioButton aidDetailsRadioNormal;
    @NonNull
    public final NestedScrollView aidDetailsScroll;
    @NonNull
    public final Guideline aidDetailsStart;
    @NonNull
    public final TextView aidDetailsTextBalance;
    @NonNull
    public final TextView aidDetailsTextBalanceKey;
    @NonNull
    public final TextView aidDetailsTextEffectiveDate;
    @NonNull
    public final TextView aidDetailsTextEffectiveDateKey;
    @NonNull
    public final TextView aidDetailsTextFreeze;
    @NonNull
    public final TextView aidDetailsTextFreezeKey;
    @NonNull
    public final TextView aidDetailsTextIDCard;
    @NonNull
    public final TextView aidDetailsTextIDCardKey;
    @NonNull
    public final TextView aidDetailsTextInfo;
    @NonNull
    public final TextView aidDetailsTextJoinTime;
    @NonNull
    public final TextView aidDetailsTextJoinTimeKey;
    @NonNull
    public final TextView aidDetailsTextName;
    @NonNull
    public final TextView aidDetailsTextNameKey;
    @NonNull
    public final TextView aidDetailsTextRecharge;
    @NonNull
    public final TextView aidDetailsTextRelation;
    @NonNull
    public final TextView aidDetailsTextRelationKey;
    @NonNull
    public final TextView aidDetailsTextStatus;
    @NonNull
    public final TextView aidDetailsTextStatusKey;
    @NonNull
    public final TextView aidDetailsTextTransaction;
    /**
     * A nonzero value means a rebind is pending. It starts at -1 (all bits set), and the
     * invalidateAll call in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout rootView;

    public MutualAidDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 30 is one more than the highest slot, 29, in sViewsWithIds. A smaller count
        // would put index 29 outside the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.aidDetailsButtonRecharge = (Button) bindings[29];
        this.aidDetailsDivider = (View) bindings[17];
        this.aidDetailsEnd = (Guideline) bindings[4];
        this.aidDetailsExplanation = (ImageView) bindings[21];
        this.aidDetailsProgress = (View) bindings[1];
        this.aidDetailsRadioEnough = (RadioButton) bindings[22];
        this.aidDetailsRadioLack = (RadioButton) bindings[24];
        this.aidDetailsRadioNormal = (RadioButton) bindings[23];
        this.aidDetailsScroll = (NestedScrollView) bindings[2];
        this.aidDetailsStart = (Guideline) bindings[3];
        this.aidDetailsTextBalance = (TextView) bindings[20];
        this.aidDetailsTextBalanceKey = (TextView) bindings[19];
        this.aidDetailsTextEffectiveDate = (TextView) bindings[16];
        this.aidDetailsTextEffectiveDateKey = (TextView) bindings[15];
        this.aidDetailsTextFreeze = (TextView) bindings[26];
        this.aidDetailsTextFreezeKey = (TextView) bindings[25];
        this.aidDetailsTextIDCard = (TextView) bindings[10];
        this.aidDetailsTextIDCardKey = (TextView) bindings[9];
        this.aidDetailsTextInfo = (TextView) bindings[18];
        this.aidDetailsTextJoinTime = (TextView) bindings[14];
        this.aidDetailsTextJoinTimeKey = (TextView) bindings[13];
        this.aidDetailsTextName = (TextView) bindings[8];
        this.aidDetailsTextNameKey = (TextView) bindings[7];
        this.aidDetailsTextRecharge = (TextView) bindings[28];
        this.aidDetailsTextRelation = (TextView) bindings[6];
        this.aidDetailsTextRelationKey = (TextView) bindings[5];
        this.aidDetailsTextStatus = (TextView) bindings[12];
        this.aidDetailsTextStatusKey = (TextView) bindings[11];
        this.aidDetailsTextTransaction = (TextView) bindings[27];
        // Slot 0 holds the root passed in, cast to CoordinatorLayout. Its layout tag was already
        // checked by bind and is cleared here. A second bind on the same view then fails that
        // check.
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so a flag set here cannot
        // be lost between executeBindings reading the flags and zeroing them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or any invalidateAll until executeBindings next clears
        // the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MutualAidDetailsBinding) DataBindingUtil.<MutualAidDetailsBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_mutual_aid_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, attachToRoot false) and hands the new root straight to
        // bind, which runs the tag check.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_mutual_aid_details, null, false), bindingComponent);
    }

    @NonNull
    public static MutualAidDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MutualAidDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout. A view from another layout, or one whose tag was
        // already cleared by an earlier bind, fails here, and the message shows the actual tag.
        if (!"layout/activity_mutual_aid_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MutualAidDetailsBinding(bindingComponent, view);
    }
}
