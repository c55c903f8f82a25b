/*
 * Binds the search-and-list layout: the static block places the navigation include at slot 1 under
 * the root and maps four ids to slots 2 through 5, mapBindings fills a six-slot array from the
 * inflated tree, and the private constructor passes it to the parent. With no variables or
 * expressions, the binding's only state is mDirtyFlags, read and written under this object's lock.
 * invalidateAll, the include's whole-object change, hasPendingBindings and executeBindings all act
 * on those flags, and each path also reaches the include.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;
import com.meldelia.R;

/**
 * activity_select_salesrep layout binding; slots: relProductItem (0), navigationLayout (1), topSearchLayout (2), edtSearch (3), productsList (4), tvNochat (5).
 */
public class ActivitySelectSalesrepBindingImpl extends ActivitySelectSalesrepBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, 0 through 5; this count must equal the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 is the root as the include's parent; slot 1 receives the include's binding.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {R.layout.navigation_layout});
        // Views with an id but no binding tag, each keyed to its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_search_layout, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.products_list, 4);
        sViewsWithIds.put(R.id.tv_nochat, 5);
    }

    public ActivitySelectSalesrepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is computed before the fields exist and passed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSalesrepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order: edtSearch comes from slot 3 and relProductItem,
        // the root, from slot 0; 1 is the include as the single observed field.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the marker tag once mapBindings has read it; setRootTag then ties this binding
        // to the root.
        this.relProductItem.setTag(null);
        setRootTag(root);
        // Queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; the include is invalidated on its own next, so its bit 0x1
                // is not kept.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind so the coming pass runs its bindings too.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked inside the lock, the include's state after it.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include follows the same lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables in this layout
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the included binding, the only field ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only BR._all sets bit 0x1; other property ids are ignored.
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
        // Takes the flags and zeroes them in one locked step, so changes made during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's bindings, the only work in a pass.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
