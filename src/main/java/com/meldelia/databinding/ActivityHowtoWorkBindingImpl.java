/*
 * Fills ActivityHowtoWorkBinding from an inflated activity_howto_work tree and runs its binding
 * passes. The public constructor maps the tree into an eight-slot array. The private one casts the
 * slots into fields, clears layout tags and requests the first pass. The layout binds no values of
 * its own, so every pass, dirty check and lifecycle change is passed on to the included navigation
 * binding, while a long of flags marks when a pass is due.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldelia.BR;

public class ActivityHowtoWorkBindingImpl extends ActivityHowtoWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Here setIncludes(1, ...) puts the include inside slot 1 (relTop) rather
        // than the root in slot 0, and the navigation binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Id-to-slot map for slots 3 to 7; slots 0 and 1 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_app_works, 3);
        sViewsWithIds.put(com.meldelia.R.id.web_view_help_screen, 4);
        sViewsWithIds.put(com.meldelia.R.id.tv_appname, 5);
        sViewsWithIds.put(com.meldelia.R.id.how_app_works_logo_imageview, 6);
        sViewsWithIds.put(com.meldelia.R.id.how_app_works_textview, 7);
    }

    public ActivityHowtoWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once from the root; the slot count of 8 matches the one given to
        // IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHowtoWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots into the parent constructor's order; for example, slot 6 becomes
        // howAppWorksLogoImageview and slot 4 becomes the WebView. The 1 reserves one observed
        // local field, which onFieldChange uses for the navigation binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        // Slots 0 and 1 have no id entry; their tags are cleared, leaving only the root tag set by
        // setRootTag.
        this.relAppWorks.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 set so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2 alone; executeBindings later resets them to
                // zero.
                mDirtyFlags = 0x2L;
        }
        navigationLayout.invalidateAll();
        // Schedules a pass; the child was invalidated first, so that pass also refreshes it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, since its pass is run from this binding's
        // executeBindings.
        if (navigationLayout.hasPendingBindings()) {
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
        // Forwards the lifecycle owner so both the screen and the included navigation layout
        // observe with it.
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the one field allowed by the constructor's count of 1; the object
                // is cast to the navigation binding, which is what that field stands for.
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A BR._all change sets bit 0x1 and returns true; other field ids return false
                    // and request no pass.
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
            // Snapshot, then clear under the lock: flags set after this point survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only action of each pass: runs the child's pending bindings in line.
        executeBindingsOn(navigationLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
