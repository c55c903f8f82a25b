/*
 * Resolves the recent-chats views into their slots and passes them, cast, to the parent's
 * constructor. There are no variables, includes or observed fields. The dirty flag is set once at
 * construction and cleared by the first executeBindings, and nothing sets it again unless
 * invalidateAll is called.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Chat-list binding: root (0) and the views by id; no includes, so nothing to observe.
 */
public class FragementRecentBindingImpl extends FragementRecentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 6; slot 0 is the root, inboxMain, located by its layout tag.
        sViewsWithIds.put(com.meldelia.R.id.rel_search, 1);
        sViewsWithIds.put(com.meldelia.R.id.edt_search, 2);
        sViewsWithIds.put(com.meldelia.R.id.swiperefresh, 3);
        sViewsWithIds.put(com.meldelia.R.id.recycler_view, 4);
        sViewsWithIds.put(com.meldelia.R.id.rel_no_record, 5);
        sViewsWithIds.put(com.meldelia.R.id.tv_nochat, 6);
    }

    public FragementRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragementRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the map gave its view: edtSearch from 2, the root from 0, the
        // list from 4, the no-record block from 5, the search row from 1, the refresh layout from
        // 3 and the message from 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root's tag served only to find it, so it is cleared before setRootTag stores this
        // binding on the root.
        this.inboxMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 stands for the whole layout; setting it makes hasPendingBindings true
                // until the scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock that executeBindings uses, so it never sees a
            // half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared at the start of a pass and nothing else needs to be bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
