/*
 * Binds the reset-password layout's views: the static block records where the navigation include
 * and each view with an id sit, mapBindings walks the inflated tree once to fill an eight-slot
 * array, and the private constructor hands those slots to the abstract parent. The layout has no
 * variables or expressions, so the only state is mDirtyFlags, guarded by this object's monitor.
 * invalidateAll and the navigation change callback set bits, hasPendingBindings reads them
 * together with the include's own state, and executeBindings clears them before running the
 * include's pass.
 */
package com.meldelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelia.BR;
import com.meldelia.R;

/**
 * activity_reset_password layout binding; slots: relResetPasswordMain (0), imgResetPasswordMain (1), navigationLayout (2), tvResetPasswordMessage (3), edtOtpCode (4), edtNewPassword (5), edtConfirmPassword (6), btnResetPassword (7).
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, 0 through 7; this count must match the one passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Index 0 makes the root the parent of the include; the include's binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // Views that have an id but no binding tag, keyed by resource id to the slot each one
        // fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_reset_password_main, 1);
        sViewsWithIds.put(R.id.tv_reset_password_message, 3);
        sViewsWithIds.put(R.id.edt_otp_code, 4);
        sViewsWithIds.put(R.id.edt_new_password, 5);
        sViewsWithIds.put(R.id.edt_confirm_password, 6);
        sViewsWithIds.put(R.id.btn_reset_password, 7);
    }

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before any field exists, so its result reaches the private
        // constructor as a parameter that can be handed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btnResetPassword comes from slot 7 and
        // the root from slot 0; the 1 is the single observed field, the include.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag served only as a marker for mapBindings; it is cleared after the walk,
        // and setRootTag then records this binding against the root.
        this.relResetPasswordMain.setTag(null);
        setRootTag(root);
        // Sets the first flags and schedules the first pass, which runs the include's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending navigation bit can be dropped because
                // the next line invalidates the include in full.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so its pass already has work when
        // executeBindingsOn reaches it.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked under the lock, and the include is checked outside it,
        // so the child is never queried while this lock is held.
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables in this layout
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only one registered; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a single-property id returns false
        // and marks nothing here.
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
        // Snapshot and reset under the lock, so flags set while the pass runs wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; with no expressions of its own, this call is all
        // the pass does.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
