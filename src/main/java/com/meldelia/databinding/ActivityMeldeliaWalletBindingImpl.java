/*
 * Concrete binding for the wallet layout. Its static tables tell ViewDataBinding.mapBindings which
 * slot of a 36-entry array each view lands in, and the constructor casts those slots into the
 * parent's fields. Slot 0 is the root, slot 1 the tagged container of the include, slot 2 the
 * included navigation binding, and slots 3 to 35 the views listed by id. The layout has no
 * expressions of its own, so dirty-flag tracking only forwards invalidation and pending work to
 * the included navigation binding.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldelia.BR;
import com.meldelia.R;

public class ActivityMeldeliaWalletBindingImpl extends ActivityMeldeliaWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 36 slots, matching the count passed to mapBindings. Slot 1 hosts one include, whose
        // binding is built from R.layout.navigation_layout and stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1,
                new String[]{"navigation_layout"},
                new int[]{2},
                new int[]{R.layout.navigation_layout});
        // Maps view id to slot. For example, R.id.sortFab maps to 35, so bindings[35] is later
        // cast to FloatingActionButton and stored as sortFab.
        sViewsWithIds = new SparseIntArray();
        // These ids come from the com.getthereferral.sunsolar R class, while the others come from
        // com.meldelia.R. Both must resolve to the ids actually used in the layout.
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.rel_login_main, 3);
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.img_login_main, 4);
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.rel_wallet_top, 5);
        sViewsWithIds.put(R.id.tv_wallet_available_balance_amount, 6);
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.tv_wallet_available_balance, 7);
        sViewsWithIds.put(com.getthereferral.sunsolar.R.id.lin_buttons, 8);
        sViewsWithIds.put(R.id.btnLinkBank, 9);
        sViewsWithIds.put(R.id.imgLinkBank, 10);
        sViewsWithIds.put(R.id.txtLinkBank, 11);
        sViewsWithIds.put(R.id.btnLinkBank1, 12);
        sViewsWithIds.put(R.id.btnFundTransfer, 13);
        sViewsWithIds.put(R.id.imgFundTransfer, 14);
        sViewsWithIds.put(R.id.txtFundTransfer, 15);
        sViewsWithIds.put(R.id.btnFundTransfer1, 16);
        sViewsWithIds.put(R.id.rel_first, 17);
        sViewsWithIds.put(R.id.rel_balance, 18);
        sViewsWithIds.put(R.id.text_balance, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.rel_balance_value, 21);
        sViewsWithIds.put(R.id.text_balance_value, 22);
        sViewsWithIds.put(R.id.rel_transaction, 23);
        sViewsWithIds.put(R.id.spinner_transaction_type, 24);
        sViewsWithIds.put(R.id.img_down, 25);
        sViewsWithIds.put(R.id.rel_from_date, 26);
        sViewsWithIds.put(R.id.text_from_date, 27);
        sViewsWithIds.put(R.id.label_from_calendar, 28);
        sViewsWithIds.put(R.id.rel_to_date, 29);
        sViewsWithIds.put(R.id.text_to_date, 30);
        sViewsWithIds.put(R.id.label_to_calendar, 31);
        sViewsWithIds.put(R.id.lin_recy_header, 32);
        sViewsWithIds.put(R.id.rvWalletTransaction, 33);
        sViewsWithIds.put(R.id.text_no_transaction, 34);
        sViewsWithIds.put(R.id.sortFab, 35);
    }

    /**
     * Nonzero from the start. Bit 0x1 marks a change in the included binding, and 0x2 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityMeldeliaWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 36-slot array using the tables above. It runs
        // before the private constructor, so the casts there see the views it found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivityMeldeliaWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the navigation binding, with local
        // field id 0. Each cast must match the slot chosen in sViewsWithIds. For example,
        // btnFundTransfer maps to 13, so bindings[13] is the LinearLayout passed first.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.Button) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.Button) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[32]
                , (android.view.View) bindings[20]
                , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[35]
                , (android.widget.Spinner) bindings[24]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tags that mapBindings read to locate these two views, which have no entry in
        // sViewsWithIds.
        this.coordinatorLayout.setTag(null);
        this.relTop.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR: any pending 0x1 bit is replaced by the full-invalidate
            // bit.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        navigationLayout.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the included binding is asked afterwards,
            // outside it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed: the navigation binding, the single field counted in the
        // constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == BR._all) {
            synchronized (this) {
                // Sets the change bit; returning true lets ViewDataBinding schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property of the included binding is not tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change arriving during
            // execution sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work is letting the included binding run its
        // pending bindings; the copied flags are not consulted.
        executeBindingsOn(navigationLayout);
    }
}
