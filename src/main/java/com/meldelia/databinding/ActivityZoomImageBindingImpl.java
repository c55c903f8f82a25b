/*
 * Connects the zoom-image layout's views to the fields of its abstract parent and keeps the
 * included navigation layout in step with it. mapBindings fills a four-slot array from the static
 * tables. The private constructor distributes the slots, clears the mapping tags and requests a
 * first rebind. Invalidation and pending checks cover both this binding and the included one.
 * executeBindings runs the included binding's work in the same pass.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

public class ActivityZoomImageBindingImpl extends ActivityZoomImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 the top layout that holds the include. Slot 2 is
        // the included binding and slot 3 the zoom view from the ID table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.zoom_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityZoomImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityZoomImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            );
        // The root layout has no public field in the parent class, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Both layouts were found through their tags during mapping. Clearing the tags afterwards
        // frees them for other use.
        this.mboundView0.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and drops any smaller pending bits.
                mDirtyFlags = 0x2L;
        }
        // Cascades so that the included layout also rebinds fully.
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
        // The included layout's pending work counts here, because executeBindings runs it.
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
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only a whole-object change marks bit 0x1. It returns true so that a rebind gets
        // scheduled.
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
            // The snapshot and reset happen under the lock, so changes during the pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
