/*
 * Data-binding implementation for a layout with a root RelativeLayout, an inner relMain container,
 * an included empty-state view, an included list footer, an image and a RecyclerView, and no
 * binding variables of its own. The constructor maps the view tree once using the two static
 * tables, hands the resolved views to the superclass and marks everything dirty. After that, the
 * class mostly forwards work to the two included bindings: invalidation, pending checks, lifecycle
 * owner and executeBindings all delegate to them. mDirtyFlags records which include reported a
 * whole-object change.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;
import com.meldelia.R;

public class UnverifiedleadFragementBindingImpl extends UnverifiedleadFragementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots: 0 root, 1 relMain, 2 empty-view include, 3 footer
        // include, 4 image, 5 RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The footer layout is included directly under the root view (slot 0), and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"lead_history_list_footer"},
            new int[] {3},
            new int[] {R.layout.lead_history_list_footer});
        // The empty view is included under relMain (slot 1), and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {2},
            new int[] {R.layout.empty_view});
        // These views are found by id rather than by binding tag, and they fill slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_history_main, 4);
        sViewsWithIds.put(R.id.rv_history, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UnverifiedleadFragementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 6-element array using the tables above; the
        // private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnverifiedleadFragementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids this binding observes, and it must match cases 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.meldelia.databinding.LeadHistoryListFooterBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.meldelia.databinding.EmptyViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapped views' binding tags are cleared here, and setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        this.relMain.setTag(null);
        setRootTag(root);
        // Forces the first full bind by setting a dirty flag and asking both includes to rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, which no variable uses; any nonzero value
                // keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        relNoLead.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include has any; the includes are
            // consulted only when the local flags are already zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relNoLead.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding, so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        relNoLead.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the empty-view include and 1 is the footer include, matching dirty
        // bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeRelNoLead((com.meldelia.databinding.EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeFooterLayout((com.meldelia.databinding.LeadHistoryListFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelNoLead(com.meldelia.databinding.EmptyViewBinding RelNoLead, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id returns false, so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(com.meldelia.databinding.LeadHistoryListFooterBinding FooterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change arriving mid-bind sets them
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include executes its own pending bindings synchronously inside this pass.
        executeBindingsOn(relNoLead);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relNoLead
        flag 1 (0x2L): footerLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
