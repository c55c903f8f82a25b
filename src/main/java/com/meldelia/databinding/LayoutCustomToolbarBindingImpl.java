/*
 * Maps the toolbar's six id'd views to slots 1 to 6, and finds the root RelativeLayout in slot 0
 * by its layout tag. They are handed to the parent in its own parameter order. Nothing is observed
 * and there are no variables, so the only state is one dirty bit. The constructor sets that bit,
 * and the first executeBindings clears it.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.R;

/**
 * layout_custom_toolbar layout binding; slots: root (0), appBarLayout (1), imgBack (2), textTitle (3), imgLogo (4), imgProgress (5), textRight (6).
 */
public class LayoutCustomToolbarBindingImpl extends LayoutCustomToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order the views appear in the map, starting at 1, because slot 0
        // holds the root.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.imgProgress, 5);
        sViewsWithIds.put(R.id.textRight, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCustomToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCustomToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map, not the parameter order. For example, textTitle is read
        // from slot 3 although it is the last argument, and textRight is read from slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root is held only here, because the parent class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has a single flag; setting it marks the whole toolbar for the next
                // scheduled pass.
                mDirtyFlags = 0x1L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables in this layout
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because the layout observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock; there are no expressions to evaluate
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
