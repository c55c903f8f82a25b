/*
 * Binds the bank-search layout: a ten-slot array is filled by one mapBindings walk, using the
 * include table and the map from id to slot declared in the static block, and its entries are cast
 * and passed to the abstract parent. The layout declares no variables, so all the binding tracks
 * is mDirtyFlags under this object's lock. invalidateAll sets bit 0x2 and cascades to the
 * navigation include, the include's whole-object change sets bit 0x1, and executeBindings takes
 * and clears the flags, then runs the include. hasPendingBindings reports work if either this
 * binding or the include has any.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

/**
 * Bank-search binding: root (0), navigation include (1, child of the root), then the views by id.
 */
public class ActivitySearchbankBindingImpl extends ActivitySearchbankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, 0 through 9; the same count is passed to mapBindings below, and the two must
        // agree.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Index 0 is the root as the include's parent; slot 1 receives the include's binding.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Views with an id but no binding tag, keyed by resource id to their slots, 2 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_login_main, 2);
        sViewsWithIds.put(com.meldelia.R.id.rel_first, 3);
        sViewsWithIds.put(com.meldelia.R.id.edt_bankname, 4);
        sViewsWithIds.put(com.meldelia.R.id.edt_city, 5);
        sViewsWithIds.put(com.meldelia.R.id.btn_search, 6);
        sViewsWithIds.put(com.meldelia.R.id.lin_recy_header, 7);
        sViewsWithIds.put(com.meldelia.R.id.rv_search_bank, 8);
        sViewsWithIds.put(com.meldelia.R.id.text_no_bank, 9);
    }

    public ActivitySearchbankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before the fields are set, so a private constructor receives it and
        // passes it on to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchbankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameter list: btnSearch comes from slot 6 and relLoginMain
        // from slot 0; the 1 counts the include as the one observed field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tag that mapBindings read from the root, before setRootTag stores this
        // binding against it.
        this.relLoginMain.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; the include is fully invalidated
                // on the next line, so bit 0x1 is not needed.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child first gives it pending work for the coming executeBindingsOn.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the include's check runs after the lock is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as this binding.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered local field, the navigation include; every other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only BR._all marks bit 0x1; a change to a single property of the include marks nothing
        // here.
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
        // Taking and zeroing the flags under the lock leaves changes made during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass consists only of running the include's pending bindings.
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
