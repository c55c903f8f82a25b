/*
 * Builds the concrete share-screen binding. Static tables give each id'd view and the navigation
 * include a slot. The constructor has ViewDataBinding walk the inflated tree into a 15-slot array,
 * then passes the cast slots to the parent's fields. The layout declares no variables, so the only
 * binding work is forwarding invalidation, pending checks, lifecycle owner and execution to the
 * navigation include. mDirtyFlags is guarded by synchronizing on this. It holds bit 0x1 when the
 * include reports a change and bit 0x2 for a full invalidation.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;

/**
 * Share binding: root (0), navigation include (1, child of the root), then the views by id.
 */
public class ShareLayoutBindingImpl extends ShareLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 here must match the slot count passed to mapBindings, because both describe the
        // same array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id grid_share goes to slot 11, which the private constructor
        // casts to RecyclerView for gridShare.
        sViewsWithIds.put(com.meldelia.R.id.img_share_main, 2);
        sViewsWithIds.put(com.meldelia.R.id.tv_share_suggested, 3);
        sViewsWithIds.put(com.meldelia.R.id.cl_referral_become_advocate_message, 4);
        sViewsWithIds.put(com.meldelia.R.id.btn_referral_suggest_post, 5);
        sViewsWithIds.put(com.meldelia.R.id.btn_become_advocate_suggest_post, 6);
        sViewsWithIds.put(com.meldelia.R.id.cl_my_down_tier_suggest_message, 7);
        sViewsWithIds.put(com.meldelia.R.id.ed_my_down_tier_suggest_message, 8);
        sViewsWithIds.put(com.meldelia.R.id.btn_copy_to_clipboard, 9);
        sViewsWithIds.put(com.meldelia.R.id.tv_share_referral_form, 10);
        sViewsWithIds.put(com.meldelia.R.id.grid_share, 11);
        sViewsWithIds.put(com.meldelia.R.id.emptyView, 12);
        sViewsWithIds.put(com.meldelia.R.id.no_lead_imageview, 13);
        sViewsWithIds.put(com.meldelia.R.id.no_lead_textview, 14);
    }

    public ShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable local field, index 0 in onFieldChange, used for the navigation
        // include. The arguments follow the parent constructor's order, not slot order. For
        // example, the first argument is slot 6, btn_become_advocate_suggest_post.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that slot mapping read from the root view, then stores this binding on
        // the root so the binding can be found from the view.
        this.relShareMain.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call replaces that
        // with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Checked outside the lock, so this binding still reports pending work when its own flags
        // are clear but the include has pending bindings.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks the include as changed only when the notice covers all its properties
                    // (BR._all). Any other field id returns false and leaves the flags alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read and zeroed under the lock before the include's pending bindings run.
        // This layout has no expressions of its own to apply.
        executeBindingsOn(navigationLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
