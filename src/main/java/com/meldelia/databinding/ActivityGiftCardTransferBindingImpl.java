package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

/**
 * Gift card transfer binding; the include sits in the root (slot 0), the other views are found by
 * id.
 */
public class ActivityGiftCardTransferBindingImpl extends ActivityGiftCardTransferBinding {

    /**
     * Describes the include: parent slot, the slot of its binding and its layout resource; only
     * mapBindings reads it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots; mapBindings stores the view found under each id at that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots, indexes 0 through 17, matching the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits directly in slot 0; its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Slots 2 to 17 must agree with the casts in the private constructor, or a view lands in
        // the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_monitoring_main, 2);
        sViewsWithIds.put(com.meldelia.R.id.rel_wallet_top, 3);
        sViewsWithIds.put(com.meldelia.R.id.txt_available_balance_text, 4);
        sViewsWithIds.put(com.meldelia.R.id.txt_available_balance_amount, 5);
        sViewsWithIds.put(com.meldelia.R.id.rel_wallet_top2, 6);
        sViewsWithIds.put(com.meldelia.R.id.ll_gift_cards, 7);
        sViewsWithIds.put(com.meldelia.R.id.iv_gift_card, 8);
        sViewsWithIds.put(com.meldelia.R.id.tv_reward_name, 9);
        sViewsWithIds.put(com.meldelia.R.id.tv_currency_code, 10);
        sViewsWithIds.put(com.meldelia.R.id.tv_face_value, 11);
        sViewsWithIds.put(com.meldelia.R.id.tv_min_value, 12);
        sViewsWithIds.put(com.meldelia.R.id.tv_status, 13);
        sViewsWithIds.put(com.meldelia.R.id.lin_buttons, 14);
        sViewsWithIds.put(com.meldelia.R.id.edt_amount, 15);
        sViewsWithIds.put(com.meldelia.R.id.edt_email, 16);
        sViewsWithIds.put(com.meldelia.R.id.btn_submit, 17);
    }

    /**
     * Collects the 18 slot objects from the inflated tree, then hands them to the private
     * constructor.
     */
    public ActivityGiftCardTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGiftCardTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the included binding, in onFieldChange order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Views found by tag have the tag cleared so it is not read as a binding marker again.
        this.relMonitoringMain.setTag(null);
        // Links the root view to this binding before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L forces a full pass; the lower bits mark changes of the included bindings.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because a pass of this layout only runs the include's
        // bindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return true;
    }

    /**
     * Forwards the owner so the include observes under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the include, is the only observed field; any other id returns false and
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1L and asks for a rebind; other field ids
     * return false.
     */
    private boolean onChangeHeader(com.meldelia.databinding.NavigationLayoutBinding Header, int fieldId) {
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
        // Reads and clears under the lock, so a change arriving during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own: a pass only runs the included bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
