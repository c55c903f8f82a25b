/*
 * Concrete binding for activity_group. It locates every view of the inflated tree in one pass,
 * hands them to the abstract parent, and keeps a long of dirty flags that records whether a rebind
 * is pending. executeBindings sets nothing on this layout's own views. A rebind therefore only
 * runs the included navigation binding, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also cascade to that child.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldelia.BR;

public class ActivityGroupBindingImpl extends ActivityGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root layout, 1 is the included navigation binding, and 2 to
        // 8 are views found by id. setIncludes(0, ...) says the include lives inside the view in
        // slot 0 and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Maps each view id to its slot, so mapBindings drops the view with id rel_search into
        // slot 2, and so on up to action_group in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.rel_search, 2);
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.edt_search, 3);
        sViewsWithIds.put(com.meldelia.R.id.recycler_view, 4);
        sViewsWithIds.put(com.meldelia.R.id.rel_no_record, 5);
        sViewsWithIds.put(com.meldelia.R.id.view_back, 6);
        sViewsWithIds.put(com.meldelia.R.id.btn_fab, 7);
        sViewsWithIds.put(com.meldelia.R.id.action_group, 8);
    }

    public ActivityGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the nine-slot array; the private constructor
        // then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which onFieldChange treats as the
        // navigation binding. Arguments follow the parent constructor's order, not slot order:
        // slot 8 comes first, as actionGroup.
        super(bindingComponent, root, 1
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the only view without an id entry. Its layout tag is cleared, and setRootTag
        // then records this binding on the root view.
        this.inboxMain.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 is the flag with no field behind it, so after
                // this call hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty state, so it is invalidated too.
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
        // Even when this binding's own flags are zero, a pass is still pending if the included
        // navigation binding has work.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to both bindings, so the included layout observes with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == BR._all) {
            // Only a whole-object change (BR._all) sets flag 0x1. Other field ids return false and
            // leave the flags untouched.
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
            // Flags are read and cleared under the lock, so a change raised after this point sets
            // a fresh flag for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions to its own views, so the pass only runs the included
        // navigation binding.
        executeBindingsOn(navigationLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
