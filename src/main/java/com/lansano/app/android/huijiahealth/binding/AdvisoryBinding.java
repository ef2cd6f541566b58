/*
 * Gives direct, typed access to the 21 identified views of the activity_advisory layout plus its
 * CoordinatorLayout root. These include a NestedScrollView, two Guidelines, age and description
 * EditTexts, five divider Views, seven TextViews, an ImageView, a RecyclerView and a submit
 * Button. The constructor calls mapBindings once with 22 slots, casts each slot to its declared
 * type and then links the binding to the root. Instances are made through inflate, via
 * DataBindingUtil or the plain inflater, or through bind, which requires this layout's tag.
 * dirtyFlags tracks only whether a scheduled executeBindings pass is still owed; that pass resets
 * it and touches no view.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import com.lansano.kuaiwenys.R;

public class AdvisoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the 21 view ids to a slot from 1 to 21, in the order they are put here. Slot 0
     * is the root, which is why 22 is passed to mapBindings. Adding a view needs a new entry here,
     * the next free slot number and a larger array size in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.advisoryProgress, 1);
        sViewsWithIds.put(R.id.advisoryScroll, 2);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryStart, 3);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryEnd, 4);
        sViewsWithIds.put(R.id.advisoryImageStep, 5);
        sViewsWithIds.put(R.id.advisoryDividerOne, 6);
        sViewsWithIds.put(R.id.advisoryTextHint, 7);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryTextAge, 8);
        sViewsWithIds.put(R.id.advisoryEditAge, 9);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryDividerTwo, 10);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryTextGenderName, 11);
        sViewsWithIds.put(R.id.advisoryTextGender, 12);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryDividerThree, 13);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryTextDesc, 14);
        sViewsWithIds.put(R.id.advisoryEditDesc, 15);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryDividerFour, 16);
        sViewsWithIds.put(R.id.advisoryRecycler, 17);
        sViewsWithIds.put(R.id.advisoryEditTips, 18);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.advisoryDividerFive, 19);
        sViewsWithIds.put(R.id.advisoryTextDeclare, 20);
        sViewsWithIds.put(R.id.advisoryButtonSubmit, 21);
    }

    // views
    @NonNull
    public final Button advisoryButtonSubmit;
    @NonNull
    public final View advisoryDividerFive;
    @NonNull
    public final View advisoryDividerFour;
    @NonNull
    public final View advisoryDividerOne;
    @NonNull
    public final View advisoryDividerThree;
    @NonNull
    public final View advisoryDividerTwo;
    @NonNull
    public final EditText advisoryEditAge;
    @NonNull
    public final EditText advisoryEditDesc;
    @NonNull
    public final TextView advisoryEditTips;
    @NonNull
    public final Guideline advisoryEnd;
    @NonNull
    public final ImageView advisoryImageStep;
    @Nullable
    public final View advisoryProgress;
    @NonNull
    public final RecyclerView advisoryRecycler;
    @NonNull
    public final NestedScrollView advisoryScroll;
    @NonNull
    public final Guideline advisoryStart;
    @NonNull
    public final TextView advisoryTextAge;
    @NonNull
    public final TextView advisoryTextDeclare;
    @NonNull
    public final TextView advisoryTextDesc;
    @NonNull
    public final TextView advisoryTextGender;
    @NonNull
    public final TextView advisoryTextGenderName;
    @NonNull
    public final TextView advisoryTextHint;
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * The initial -1 sets all 64 bits. Any non-zero value reads as a pending rebind.
     */
    private long dirtyFlags = -1;

    public AdvisoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 22-element array. For example, advisoryEditAge's id is mapped to 9, so
        // bindings[9] becomes that EditText field, and advisoryButtonSubmit's id takes 21, the
        // last slot. A slot whose view has a different type fails its cast with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.advisoryButtonSubmit = (android.widget.Button) bindings[21];
        this.advisoryDividerFive = (View) bindings[19];
        this.advisoryDividerFour = (View) bindings[16];
        this.advisoryDividerOne = (View) bindings[6];
        this.advisoryDividerThree = (View) bindings[13];
        this.advisoryDividerTwo = (View) bindings[10];
        this.advisoryEditAge = (android.widget.EditText) bindings[9];
        this.advisoryEditDesc = (android.widget.EditText) bindings[15];
        // This field is typed TextView, not EditText, which matches the cast from slot 18.
        this.advisoryEditTips = (android.widget.TextView) bindings[18];
        this.advisoryEnd = (android.support.constraint.Guideline) bindings[4];
        this.advisoryImageStep = (android.widget.ImageView) bindings[5];
        this.advisoryProgress = (View) bindings[1];
        this.advisoryRecycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.advisoryScroll = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.advisoryStart = (android.support.constraint.Guideline) bindings[3];
        this.advisoryTextAge = (android.widget.TextView) bindings[8];
        this.advisoryTextDeclare = (android.widget.TextView) bindings[20];
        this.advisoryTextDesc = (android.widget.TextView) bindings[14];
        this.advisoryTextGender = (android.widget.TextView) bindings[12];
        this.advisoryTextGenderName = (android.widget.TextView) bindings[11];
        this.advisoryTextHint = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag afterwards associates this
        // binding with the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the instance lock, the same lock executeBindings takes to read and
            // reset the flags.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the starting -1 and the 0x1 set by invalidateAll count as pending. Only the
            // reset in executeBindings makes this return false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value, since this layout declares no variables to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered with the super constructor, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset to zero happen together under the lock, so hasPendingBindings
        // sees the pass as done as soon as this block ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AdvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_advisory under root, attaching it only if attachToRoot
        // is true, and returns the matching binding.
        return android.databinding.DataBindingUtil.<AdvisoryBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_advisory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent so the returned root is detached, then passes through bind and
        // its tag check.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_advisory, null, false), bindingComponent);
    }
    @NonNull
    public static AdvisoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvisoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, including one with a null tag, with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_advisory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdvisoryBinding(bindingComponent, view);
    }
}
