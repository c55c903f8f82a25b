/*
 * Finds the header's views in an inflated tree and runs the binding refresh cycle, which has no
 * values to update for this layout. The public constructor calls mapBindings over the root with
 * four slots. Slot 0 is found by its tag, and the other slots are found through the id table
 * filled in the static block. The private constructor casts each slot to its widget type, clears
 * the root's tag, marks the root with setRootTag and calls invalidateAll. invalidateAll sets a
 * dirty bit and schedules executeBindings, which only resets that bit, so hasPendingBindings is
 * false after the pass runs.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.R;

/**
 * left_side_profile_header layout binding; slots: relProfileHeader (0), imgProfileHeader (1), tvProfileName (2), tvProfileEmail (3).
 */
public class LeftSideProfileHeaderBindingImpl extends LeftSideProfileHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slot indices; a view whose id is missing from this table and that
        // carries no binding tag is not captured.
        sViewsWithIds.put(R.id.img_profile_header, 1);
        sViewsWithIds.put(R.id.tv_profile_name, 2);
        sViewsWithIds.put(R.id.tv_profile_email, 3);
    }

    public LeftSideProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the slots array and must be greater than every index in sViewsWithIds,
        // which here run up to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeftSideProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tag the library used to find the root, so the tag is not treated as a
        // binding marker later.
        this.relProfileHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0 instead of OR-ing into them, which discards the
                // all-ones starting value.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either consumed by this pass or left set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
