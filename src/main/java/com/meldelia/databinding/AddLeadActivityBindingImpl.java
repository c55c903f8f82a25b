/*
 * Maps the add-lead form's views into a 34-slot array and passes them to the abstract parent, then
 * tracks rebinding for the included navigation layout. The static tables fix each view's slot,
 * mapBindings fills the array, and the private constructor distributes the slots by parameter
 * position. A bit in mDirtyFlags records pending work. invalidateAll and the change callback set
 * that bit, and executeBindings clears it and runs the navigation binding's pending work.
 * Lifecycle owner and pending checks are forwarded to the included binding.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

public class AddLeadActivityBindingImpl extends AddLeadActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 slots: slot 0 is the root, slot 1 the top layout that holds the include, slot 2 the
        // included binding, and slots 3 to 33 views found by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // The slot numbers here are the indexes the constructor reads. For example, chk_terms goes
        // into slot 30, which becomes the chkTerms argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_add_lead_main, 3);
        sViewsWithIds.put(com.meldelia.R.id.rel_fname_text, 4);
        sViewsWithIds.put(com.meldelia.R.id.fname_text, 5);
        sViewsWithIds.put(com.meldelia.R.id.rel_lname_text, 6);
        sViewsWithIds.put(com.meldelia.R.id.lname_text, 7);
        sViewsWithIds.put(com.meldelia.R.id.rel_phone_text, 8);
        sViewsWithIds.put(com.meldelia.R.id.phone_text, 9);
        sViewsWithIds.put(com.meldelia.R.id.rel_email_text, 10);
        sViewsWithIds.put(com.meldelia.R.id.email_text, 11);
        sViewsWithIds.put(com.meldelia.R.id.rel_preferred_time, 12);
        sViewsWithIds.put(com.meldelia.R.id.preferred_time, 13);
        sViewsWithIds.put(com.meldelia.R.id.view_line, 14);
        sViewsWithIds.put(com.meldelia.R.id.rel_product_text, 15);
        sViewsWithIds.put(com.meldelia.R.id.product_text, 16);
        sViewsWithIds.put(com.meldelia.R.id.rel_street_top_text, 17);
        sViewsWithIds.put(com.meldelia.R.id.street_top_text, 18);
        sViewsWithIds.put(com.meldelia.R.id.rel_street_bottom_text, 19);
        sViewsWithIds.put(com.meldelia.R.id.street_bottom_text, 20);
        sViewsWithIds.put(com.meldelia.R.id.rel_city_text, 21);
        sViewsWithIds.put(com.meldelia.R.id.city_text, 22);
        sViewsWithIds.put(com.meldelia.R.id.rel_state_text, 23);
        sViewsWithIds.put(com.meldelia.R.id.state_text, 24);
        sViewsWithIds.put(com.meldelia.R.id.rel_zip_text, 25);
        sViewsWithIds.put(com.meldelia.R.id.zip_text, 26);
        sViewsWithIds.put(com.meldelia.R.id.rel_notes_text, 27);
        sViewsWithIds.put(com.meldelia.R.id.notes_text, 28);
        sViewsWithIds.put(com.meldelia.R.id.rel_allow_treams_conditions, 29);
        sViewsWithIds.put(com.meldelia.R.id.chk_terms, 30);
        sViewsWithIds.put(com.meldelia.R.id.terms_textview, 31);
        sViewsWithIds.put(com.meldelia.R.id.submit_lead_button, 32);
        sViewsWithIds.put(com.meldelia.R.id.view_notes, 33);
    }

    public AddLeadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 34 must equal the IncludedLayouts size and cover every index used in the
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private AddLeadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. addLeadMain
        // takes slot 0, chkTerms slot 30 and cityText slot 22.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[30]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[33]
            , (android.widget.EditText) bindings[26]
            );
        // The root and top layouts were found through their tags during mapping. Clearing the tags
        // frees them once each view is held in a field.
        this.addLeadMain.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this replaces that
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it, rather than OR-ing it in, drops any
                // smaller pending bits.
                mDirtyFlags = 0x2L;
        }
        // Cascades so that the included navigation layout also rebinds fully.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's pass runs it.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes with the same lifecycle.
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the navigation binding, the only observed field. Any other id
                // returns false.
                return onChangeNavigation((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.meldelia.databinding.NavigationLayoutBinding Navigation, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true asks the superclass to schedule a rebind, and
        // narrower property ids are ignored.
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
            // The bits are read and cleared together under the lock. A change arriving during the
            // pass sets new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, as part of this pass.
        executeBindingsOn(navigation);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }
}
