/*
 * Fills the app bar binding's twelve fields from a single walk of the inflated view tree and
 * carries no expressions of its own. mapBindings places the root at slot 0 and each id from
 * sViewsWithIds at its slot from 1 to 11, and the private constructor then casts the slots into
 * superclass fields in that class's parameter order. The only state is one dirty word:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without touching any view.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.R;

/**
 * app_bar_main layout binding; slots: coordinateLayout (0), appbarHome (1), toolbar (2), imgNavigation (3), txtTitle (4), imgLogo (5), imgProgress (6), ivWalletLogin (7), frameLayout1 (8), imgNavigationRight (9), textAppBarBadgeCount (10), frame (11).
 */
public class AppBarMainBindingImpl extends AppBarMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // app_bar_main includes no other layout, so no slot holds a child binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_home, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img_navigation, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.img_progress, 6);
        sViewsWithIds.put(R.id.iv_wallet_login, 7);
        sViewsWithIds.put(R.id.frame_layout1, 8);
        sViewsWithIds.put(R.id.img_navigation_right, 9);
        sViewsWithIds.put(R.id.text_app_bar_badge_count, 10);
        sViewsWithIds.put(R.id.frame, 11);
    }

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Arguments follow the superclass parameter order, not slot order: the
        // first is slot 1 (appbar_home) cast to Toolbar and the second is slot 0, the root
        // LinearLayout; each cast must match the layout's view class or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.coordinateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; no variable stands behind it, and it just lets the scheduled
                // rebind run executeBindings.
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
        // Nothing is observed, so no change notice can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
