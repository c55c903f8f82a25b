/*
 * Finds the dialog_activity views once, by id and by the root's layout tag, and passes them up to
 * the typed parent fields. The layout has no variables, includes or observables, so a rebind pass
 * only clears the dirty bit that construction sets.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Company-code binding: root (0) and three views by id; no includes, so nothing to observe.
 */
public class DialogActivityBindingImpl extends DialogActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 belongs to the root, which is found by its layout
        // tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.ed_company_code, 1);
        sViewsWithIds.put(com.meldelia.R.id.btn_cancel_company_code, 2);
        sViewsWithIds.put(com.meldelia.R.id.btn_next_company_code, 3);
    }

    public DialogActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids listed above. mapBindings fills the array before
        // the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map: edCompanyCode comes from slot 1, the cancel button from 2
        // and the next button from 3. The map and the casts must change together, or a cast will
        // fail at runtime.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root's layout tag was only needed to find it during mapBindings, so it is cleared
        // once it has been read.
        this.relMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag that stands for the whole layout; requestRebind then
                // schedules executeBindings rather than running it at once.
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
        // Reports success for any variable id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps any change flagged during a pass
            // for the next pass.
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
