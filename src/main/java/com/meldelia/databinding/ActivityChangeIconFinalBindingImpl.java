package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

/**
 * Final icon-change binding; the include sits in the root (slot 0), the other views are found by
 * id.
 */
public class ActivityChangeIconFinalBindingImpl extends ActivityChangeIconFinalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots, indexes 0 through 4, matching the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits directly in slot 0; its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Id-only views are found by id into these slots; the include's binding already holds slot
        // 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from parameter order: the constructor passes slots 3 and 4 as the
        // buttons and slot 2 as the image.
        sViewsWithIds.put(com.meldelia.R.id.img_new_updated_icon, 2);
        sViewsWithIds.put(com.meldelia.R.id.bt_back, 3);
        sViewsWithIds.put(com.meldelia.R.id.bt_yes, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChangeIconFinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 entries indexed by slot, all found in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangeIconFinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the included binding, in onFieldChange order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            );
        // The root must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views found by tag have the tag cleared so it is not read as a binding marker again.
        this.mboundView0.setTag(null);
        // Lets a later lookup on root return this binding instead of creating another.
        setRootTag(root);
        // Runs the first pass so the include is bound without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L forces a full pass; the lower bits mark changes of the included bindings.
                mDirtyFlags = 0x2L;
        }
        // The include has its own flags; invalidating only this binding would leave it stale.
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
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // A single-field change of the include is ignored here; only an all-fields notice sets bit
        // 0x1L.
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
            mDirtyFlags = 0;
        }
        // No expressions of its own: a pass only runs the included bindings.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
