/*
 * Supplies the concrete views for ActivityLoginBinding by walking the inflated tree once with
 * mapBindings into a 15-slot array and casting each slot into the base constructor. Slot 0 is the
 * root; slots 1 to 14 come from the id table built in the static block. The layout has no
 * variables and no observed fields. The dirty flag therefore only records that a pass is due, and
 * executeBindings clears it without touching any view.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Login binding; the root is found by its layout tag, the other views by id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Stays null because activity_login includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 14. Slot 0 is reserved for the root, and the
        // array passed to mapBindings has exactly 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_login_main, 1);
        sViewsWithIds.put(com.meldelia.R.id.img_logo, 2);
        sViewsWithIds.put(com.meldelia.R.id.label_sign_in, 3);
        sViewsWithIds.put(com.meldelia.R.id.label_Email, 4);
        sViewsWithIds.put(com.meldelia.R.id.username, 5);
        sViewsWithIds.put(com.meldelia.R.id.label_Password, 6);
        sViewsWithIds.put(com.meldelia.R.id.password, 7);
        sViewsWithIds.put(com.meldelia.R.id.tv_forget_password, 8);
        sViewsWithIds.put(com.meldelia.R.id.btn_sign_in, 9);
        sViewsWithIds.put(com.meldelia.R.id.left_line, 10);
        sViewsWithIds.put(com.meldelia.R.id.label_or, 11);
        sViewsWithIds.put(com.meldelia.R.id.right_line, 12);
        sViewsWithIds.put(com.meldelia.R.id.tv_create_account, 13);
        sViewsWithIds.put(com.meldelia.R.id.tv_reset_company_code, 14);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot through the id table. For example, btnSignIn reads slot 9
        // because R.id.btn_sign_in was put at 9, and relLoginMain reads slot 0, the root. The 0 is
        // the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[5]
            );
        // Views found by tag have the tag cleared so it is not read as a binding marker again.
        this.relLoginMain.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this object instead of creating another.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this layout has. Setting it keeps hasPendingBindings true
                // until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass through the base class instead of running executeBindings right away.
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is observed, so every change notice returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A flag set by another thread after the
        // swap therefore survives for the next pass rather than being lost.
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
