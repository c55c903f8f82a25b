/*
 * Locates the views of the bank transfer layout in one pass over the inflated tree and runs
 * rebinding for a layout whose only bound content is the included navigation layout. Two static
 * tables tell mapBindings where each view goes. The include is found inside the root at slot 0 and
 * its binding is stored in slot 1, while views matched by id fill slots 2 to 10. mDirtyFlags is
 * guarded by this object's lock and records that a pass is due. executeBindings clears it and runs
 * the included binding's pass.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;
import com.meldelia.R;

/**
 * activity_create_bank_beneficiary layout binding; slots: relCreateBankBeneficiary (0), navigationLayout (1), relWalletTop (2), txtAvailableBalanceText (3), txtAvailableBalanceAmount (4), tvBeneficiaryName (5), tvBankName (6), tvAccountNumber (7), tvPaymentMethod (8), edtAmount (9), btnSubmit (10).
 */
public class ActivityCreateBankBeneficiaryBindingImpl extends ActivityCreateBankBeneficiaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the count passed to mapBindings in the public constructor and covers
        // slots 0 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.rel_wallet_top maps to slot 2, so bindings[2] becomes relWalletTop.
        sViewsWithIds.put(R.id.rel_wallet_top, 2);
        sViewsWithIds.put(R.id.txt_available_balance_text, 3);
        sViewsWithIds.put(R.id.txt_available_balance_amount, 4);
        sViewsWithIds.put(R.id.tv_beneficiary_name, 5);
        sViewsWithIds.put(R.id.tv_bank_name, 6);
        sViewsWithIds.put(R.id.tv_account_number, 7);
        sViewsWithIds.put(R.id.tv_payment_method, 8);
        sViewsWithIds.put(R.id.edt_amount, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }

    public ActivityCreateBankBeneficiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this object is built, so it relies only on the static tables. It
        // returns an Object[11] of views, with the included binding at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateBankBeneficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, so btnSubmit is passed first
        // but read from slot 10. The 1 counts the included binding, which is observed as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // bindings[0] is the root view. Its tag is cleared before setRootTag stores this binding
        // on the root.
        this.relCreateBankBeneficiary.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2L and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, so earlier bits are replaced by a full-pass
                // request.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the include counts too, so a change there alone makes this return true.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables in this layout
        return true;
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
        // Only the whole-binding notification BR._all sets bit 0x1. Any other field id leaves the
        // flags unchanged and returns false.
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
            // Reading and clearing under one lock means a flag set after this point survives until
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
