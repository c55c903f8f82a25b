/*
 * Builds the activity_inbox1 binding from an inflated tree and drives its rebind cycle.
 * Construction maps the tree into eight slots, casts them into the parent's fields, clears the
 * root's layout tag, registers the root and invalidates everything. From then on, a long of dirty
 * flags decides whether a pass is pending. Each pass, invalidation and lifecycle change is
 * forwarded to the included navigation binding, the only thing this binding updates.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldelia.BR;

public class ActivityInbox1BindingImpl extends ActivityInbox1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 is the navigation binding included inside the root, and 2
        // to 7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // For example, tablayout goes to slot 2 and action_private to slot 7, the highest, which
        // is why the array size is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.tablayout, 2);
        sViewsWithIds.put(com.meldelia.R.id.viewpager, 3);
        sViewsWithIds.put(com.meldelia.R.id.view_back, 4);
        sViewsWithIds.put(com.meldelia.R.id.btn_fab, 5);
        sViewsWithIds.put(com.meldelia.R.id.action_group, 6);
        sViewsWithIds.put(com.meldelia.R.id.action_private, 7);
    }

    public ActivityInbox1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets the same slot count as IncludedLayouts, here 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInbox1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: actionGroup from slot 6 comes first, and
        // viewpager from slot 3 comes last.
        super(bindingComponent, root, 1
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root layout in slot 0 has no id entry; its tag is cleared before setRootTag stores
        // the binding on root.
        this.inboxMain.setTag(null);
        setRootTag(root);
        // Calls the override below, so at construction the child is invalidated and a first pass
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2: this flag has no field of its own and only forces a
                // pass.
                mDirtyFlags = 0x2L;
        }
        navigationLayout.invalidateAll();
        // Requests a pass from the base class, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is due; for example, 0x1 after the navigation binding
            // changed, or 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the child when this binding's own flags are zero.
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
        // Keeps both bindings on the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; the count of 1 in the constructor allows only id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x1 for a whole-object change of the navigation binding; returning
                    // true tells the caller a rebind is needed.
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
            // Clearing inside the lock keeps a concurrent change from being lost between the read
            // and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the navigation binding's pass inline; nothing else is bound.
        executeBindingsOn(navigationLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
