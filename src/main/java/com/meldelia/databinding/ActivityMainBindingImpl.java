/*
 * Builds the activity_main binding from a 6-slot array filled by mapBindings, with the static
 * tables saying which slots hold include bindings and which view is found by id. The three
 * included bindings are observed as local fields 0 to 2. A whole-object change in any of them sets
 * its own bit in mDirtyFlags, and bit 0x8L marks a full refresh. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to the children, always in the order app
 * bar, profile header, drawer footer.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;
import com.meldelia.R;

/**
 * activity_main layout binding; slots: drawerLayout (0), appBarMain (1), navView (2), profileHeader (3), drawerFooter (4), lvDrawerMenu (5).
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 matches the count given to mapBindings. Slots 1, 3 and 4 receive child bindings rather
        // than views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include directly under slot 0, the DrawerLayout root, becomes the app_bar_main
        // binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        // Both includes sit under slot 2, the navView panel. The arrays are parallel: index 0
        // pairs left_side_profile_header with slot 3, and index 1 pairs leftside_drawer_footer
        // with slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"left_side_profile_header", "leftside_drawer_footer"},
            new int[] {3, 4},
            new int[] {R.layout.left_side_profile_header, R.layout.leftside_drawer_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id. Slots 0 and 2 are tagged views, and slots 1, 3 and 4 come
        // from the include table.
        sViewsWithIds.put(R.id.lv_drawer_menu, 5);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.meldelia.databinding.AppBarMainBinding) bindings[1]
            , (com.meldelia.databinding.LeftsideDrawerFooterBinding) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ListView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.meldelia.databinding.LeftSideProfileHeaderBinding) bindings[3]
            );
        // The root and the panel were matched by their binding tags; both tags are cleared once
        // mapping is done.
        this.drawerLayout.setTag(null);
        this.navView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L sits above the per-include bits 0x1L, 0x2L and 0x4L, so a full refresh
                // never looks like a single child change.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so they are already pending when the
        // scheduled pass runs executeBindingsOn on them.
        appBarMain.invalidateAll();
        profileHeader.invalidateAll();
        drawerFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is checked first, then each child in turn. A dirty child alone keeps the
        // whole screen pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (drawerFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every include, so the children observe against this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBarMain.setLifecycleOwner(lifecycleOwner);
        profileHeader.setLifecycleOwner(lifecycleOwner);
        drawerFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables in this layout
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order app bar 0, profile header 1, drawer footer 2; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarMain((com.meldelia.databinding.AppBarMainBinding) object, fieldId);
            case 1 :
                return onChangeProfileHeader((com.meldelia.databinding.LeftSideProfileHeaderBinding) object, fieldId);
            case 2 :
                return onChangeDrawerFooter((com.meldelia.databinding.LeftsideDrawerFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMain(com.meldelia.databinding.AppBarMainBinding AppBarMain, int fieldId) {
        // Only a whole-object change (BR._all) sets the app bar bit 0x1L. A single-property change
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeader(com.meldelia.databinding.LeftSideProfileHeaderBinding ProfileHeader, int fieldId) {
        // Same rule for the profile header, which uses bit 0x2L.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerFooter(com.meldelia.databinding.LeftsideDrawerFooterBinding DrawerFooter, int fieldId) {
        // Same rule for the drawer footer, which uses bit 0x4L.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear happens under the lock, so flags set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so each pass, whichever bit triggered it, runs the
        // pending bindings of all three children.
        executeBindingsOn(appBarMain);
        executeBindingsOn(profileHeader);
        executeBindingsOn(drawerFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
