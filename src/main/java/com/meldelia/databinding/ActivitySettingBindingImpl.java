/*
 * Turns one walk of the inflated settings layout into the typed fields of ActivitySettingBinding
 * and keeps the included navigation binding in step with it. The static tables tell mapBindings
 * how to fill a 35-slot array: slot 0 is the root, slot 1 the navigation_layout include and slots
 * 2 to 34 the views found by id. The private constructor casts those slots into the superclass
 * fields, then invalidateAll marks this binding and the child dirty and schedules a rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * navigationLayout, and executeBindings sets no view values of its own.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

/**
 * Settings binding: root (0), navigation include (1, child of the root), then the views by id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * One include under slot 0, the root: navigation_layout goes to slot 1. The 35 below is the
     * total slot count and matches the count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot; a view whose id is not listed gets no slot and so cannot reach a
     * constructor cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each wrapper sits one slot before its field, e.g. rel_fname_text at 7 and fname_text at
        // 8; the pairs stop after zip_text, where pat_text, tv_gotpat and password_text take 25 to
        // 27 alone.
        sViewsWithIds.put(com.meldelia.R.id.rel_settings, 2);
        sViewsWithIds.put(com.meldelia.R.id.img_settings, 3);
        sViewsWithIds.put(com.meldelia.R.id.img_profile, 4);
        sViewsWithIds.put(com.meldelia.R.id.progress_bar, 5);
        sViewsWithIds.put(com.meldelia.R.id.img_edit, 6);
        sViewsWithIds.put(com.meldelia.R.id.rel_fname_text, 7);
        sViewsWithIds.put(com.meldelia.R.id.fname_text, 8);
        sViewsWithIds.put(com.meldelia.R.id.rel_lname_text, 9);
        sViewsWithIds.put(com.meldelia.R.id.lname_text, 10);
        sViewsWithIds.put(com.meldelia.R.id.rel_email_text, 11);
        sViewsWithIds.put(com.meldelia.R.id.email_text, 12);
        sViewsWithIds.put(com.meldelia.R.id.rel_phone_text, 13);
        sViewsWithIds.put(com.meldelia.R.id.phone_text, 14);
        sViewsWithIds.put(com.meldelia.R.id.rel_street_top_text, 15);
        sViewsWithIds.put(com.meldelia.R.id.street_top_text, 16);
        sViewsWithIds.put(com.meldelia.R.id.rel_street_bottom_text, 17);
        sViewsWithIds.put(com.meldelia.R.id.street_bottom_text, 18);
        sViewsWithIds.put(com.meldelia.R.id.rel_city_text, 19);
        sViewsWithIds.put(com.meldelia.R.id.city_text, 20);
        sViewsWithIds.put(com.meldelia.R.id.rel_state_text, 21);
        sViewsWithIds.put(com.meldelia.R.id.state_text, 22);
        sViewsWithIds.put(com.meldelia.R.id.rel_zip_text, 23);
        sViewsWithIds.put(com.meldelia.R.id.zip_text, 24);
        sViewsWithIds.put(com.meldelia.R.id.pat_text, 25);
        sViewsWithIds.put(com.meldelia.R.id.tv_gotpat, 26);
        sViewsWithIds.put(com.meldelia.R.id.password_text, 27);
        sViewsWithIds.put(com.meldelia.R.id.rel_changepassword, 28);
        sViewsWithIds.put(com.meldelia.R.id.text_changepassword, 29);
        sViewsWithIds.put(com.meldelia.R.id.rel_howwork, 30);
        sViewsWithIds.put(com.meldelia.R.id.text_howwork, 31);
        sViewsWithIds.put(com.meldelia.R.id.rel_log_out, 32);
        sViewsWithIds.put(com.meldelia.R.id.img_logout, 33);
        sViewsWithIds.put(com.meldelia.R.id.text_logout, 34);
    }

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 35-element array from root using the two tables above, and the
        // private constructor only reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the navigation include, which onFieldChange knows as id 0.
        // Arguments follow the superclass parameter order, not slot order: the second is slot 20
        // (city_text) and the third is slot 12 (email_text).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[24]
            );
        // Clears the root's tag before setRootTag links root back to this binding.
        this.activitySetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it and marks the whole layout dirty; assigning
                // rather than OR-ing also drops a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child has its own dirty state, separate from this word, so it gets its own full
        // invalidation.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too: with mDirtyFlags at 0 but a dirty navigation
        // binding, the result is true.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; every id and value is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe under one lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only local field, the navigation include; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind;
        // single-property notices are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a flag set while the include
            // rebinds below stays for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings, the only work this pass does.
        executeBindingsOn(navigationLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
