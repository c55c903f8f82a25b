/*
 * Binds the user-list screen's views to typed fields and passes binding work on to the included
 * navigation layout. The static tables tell mapBindings where each view goes in a ten-slot array,
 * and the private constructor hands those slots to the superclass and then calls invalidateAll.
 * After that, a change reported by the navigation binding sets a dirty bit and schedules a rebind.
 * executeBindings then clears the bits and runs the navigation binding's pending work. Outside
 * construction, mDirtyFlags is read and written only inside blocks synchronized on this object.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

public class ActivityUserListBindingImpl extends ActivityUserListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count given to mapBindings. The include sits inside the view at slot
        // 0, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view ID to a slot, which fills slots 2 to 9. Slots 0 and 1 come from
        // the root and the include.
        sViewsWithIds.put(com.meldelia.R.id.rel_search, 2);
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.edt_search, 3);
        sViewsWithIds.put(com.meldelia.R.id.recycler_view, 4);
        sViewsWithIds.put(com.meldelia.R.id.rel_no_record, 5);
        sViewsWithIds.put(com.meldelia.R.id.view_back, 6);
        sViewsWithIds.put(com.meldelia.R.id.btn_fab, 7);
        sViewsWithIds.put(com.meldelia.R.id.action_group, 8);
        sViewsWithIds.put(com.meldelia.R.id.action_private, 9);
    }

    public ActivityUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an Object[10] that uses the slot
        // numbers fixed in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included navigation binding,
        // watched as field id 0. Slots are passed in constructor-parameter order, not slot order,
        // so slot 8 comes first.
        super(bindingComponent, root, 1
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.inboxMain.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags
        // becomes 0x2 and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It replaces any pending bits instead of adding to
                // them.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind reaches both layouts.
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
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field id 0 is the included navigation binding. No other id is observed, so any other
            // id returns false.
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true lets the superclass
        // schedule a rebind, and other property ids are ignored.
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
            // The bits are read and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, inside this pass.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }
}
