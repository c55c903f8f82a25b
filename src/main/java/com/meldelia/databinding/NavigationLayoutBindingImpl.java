/*
 * Finds the navigation bar's views in an inflated tree and runs the rebind cycle for a layout with
 * no expressions. The public constructor calls mapBindings with ten slots: slot 0 is the tagged
 * root, and slots 1 to 9 come from the id table in the static block. The private constructor
 * passes slots 1 to 9 to the superclass and keeps slot 0 in its own field. It then clears the
 * root's tag, calls setRootTag and calls invalidateAll, which schedules executeBindings. That pass
 * only resets the dirty flag that hasPendingBindings reads, and PrivacyPolicyLayoutBindingImpl
 * calls the same methods on this binding when it uses the bar.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Navigation bar binding; slot 0 is the root (found by tag), the rest are found by id.
 */
public class NavigationLayoutBindingImpl extends NavigationLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slot indices 1 to 9; a view whose id is absent from this table is not captured.
        sViewsWithIds.put(com.meldelia.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.meldelia.R.id.imgBack, 2);
        sViewsWithIds.put(com.meldelia.R.id.imgLogo, 3);
        sViewsWithIds.put(com.meldelia.R.id.imgProgress, 4);
        sViewsWithIds.put(com.meldelia.R.id.textTitle, 5);
        sViewsWithIds.put(com.meldelia.R.id.ivAddReferral, 6);
        sViewsWithIds.put(com.meldelia.R.id.rel_right, 7);
        sViewsWithIds.put(com.meldelia.R.id.textRight, 8);
        sViewsWithIds.put(com.meldelia.R.id.img_option, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NavigationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the slots array and must exceed the highest mapped index, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NavigationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 9
        // (imgOption) is the fourth argument and slot 4 (imgProgress) is the fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no public field in the superclass, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views found by tag have the tag cleared so it is not read as a binding marker again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is ignored and reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidateAll that races with this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions in this layout, so a pass only clears the flags.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
