/*
 * Wires the extra-pay layout into six slots: the root and relMain (found by their tags), the two
 * include bindings, and two views found by id. The two includes are watched as local fields 0 and
 * 1. Any change on them sets a dirty bit, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all pass through to both children. As a result, the parent and its includes
 * rebind as one unit.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

/**
 * Extra-pay binding with six slots, laid out like the referral history one: root (0), relMain (1),
 * empty-view include (2, inside relMain), footer include (3, inside the root), then the ids.
 */
public class FragmentExtraPayBindingImpl extends FragmentExtraPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots, so each slot index can carry its own include list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Entry 0 lists the includes that sit directly inside the root view in slot 0: the footer
        // layout, whose binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"lead_history_list_footer"},
            new int[] {3},
            new int[] {com.meldelia.R.layout.lead_history_list_footer});
        // Entry 1 lists the includes inside relMain in slot 1: the empty view, whose binding goes
        // to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take the slots that follow the includes, 4 and 5.
        sViewsWithIds.put(com.meldelia.R.id.img_history_main, 4);
        sViewsWithIds.put(com.meldelia.R.id.rv_history, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentExtraPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, relMain, two include bindings and two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExtraPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each include. Field 0 is the empty view and field 1 the
        // footer, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.meldelia.databinding.LeadHistoryListFooterBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.meldelia.databinding.EmptyViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The root is kept only privately, because the parent class exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // relMain was also found by its layout tag, so its tag is cleared like the root's.
        this.relMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 means the whole layout is dirty, as opposed to the per-include bits 0 and
                // 1.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the includes too means a full refresh reaches the child views as well, not
        // only this binding.
        relNoLead.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is reported pending while either include still has work, even when this
        // binding's own flags are clear.
        if (relNoLead.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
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
        // Both includes get the same owner, so the whole screen starts and stops observing
        // together.
        super.setLifecycleOwner(lifecycleOwner);
        relNoLead.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets bit 0x2; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRelNoLead((com.meldelia.databinding.EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeFooterLayout((com.meldelia.databinding.LeadHistoryListFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelNoLead(com.meldelia.databinding.EmptyViewBinding RelNoLead, int fieldId) {
        // Only a whole-binding change, BR._all, marks the include dirty. Changes to a single field
        // return false and do not schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes are run on every pass, regardless of which dirty bits were set. The empty
        // view runs before the footer.
        executeBindingsOn(relNoLead);
        executeBindingsOn(footerLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relNoLead
        flag 1 (0x2L): footerLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
