/*
 * Shows and hides a full-width, transparent loading dialog with a white, endlessly repeating
 * progress animation. The constructor used fixes the variant. loaderType 1 leaves the status bar
 * alone, and isForPayment true uses the payment-transfer layout. Otherwise, on Lollipop and later,
 * the status bar takes the stored toolbar colour. Each show() builds a fresh Dialog into
 * mDlgLoading unless one is already showing, and hide() dismisses whatever mDlgLoading holds, so
 * show and hide pair up on one instance.
 */
package com.meldelia.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;

/** Custom loading with color code */
public class CustomLoadingDialog {


    private Context mContext;
    private Dialog mDlgLoading;
    private Button btnErrorClose;
    /**
     * Only 1 changes behaviour, selecting the variant that keeps the status bar; 0 or any other
     * value gives the coloured-status-bar dialog.
     */
    private int loaderType = 0;

    //common loading Dialog
    public CustomLoadingDialog(Context mContext) {
        this.mContext = mContext;
    }

    //withColor Loading Dialog
    public CustomLoadingDialog(Context mContext, int loaderType) {
        this.mContext = mContext;
        this.loaderType = loaderType;
    }

    /**
     * When true, show() picks the payment layout before loaderType is looked at.
     */
    private boolean isForPayment = false;

    public CustomLoadingDialog(Context mContext, boolean isForPayment) {
        this.mContext = mContext;
        this.isForPayment = isForPayment;
    }


    /**
     * Builds the loading dialog without touching the status bar color
     */
    private void initLoadingDlgKeepingStatusBar() {
        mDlgLoading = new Dialog(mContext);
        mDlgLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDlgLoading.setContentView(R.layout.layout_loading_dialog);
        mDlgLoading.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDlgLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView view = mDlgLoading.findViewById(R.id.img);
        view.setColorFilter(Color.WHITE);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);

    }


    /**
     * Builds the same dialog as initLoadingDlgKeepingStatusBar. On Lollipop and later it also lets
     * the window draw the system bar background and colours the status bar; below Lollipop the two
     * variants give the same result.
     */
    private void initLoadingDlg() {

        mDlgLoading = new Dialog(mContext);
        mDlgLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDlgLoading.setContentView(R.layout.layout_loading_dialog);
        mDlgLoading.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDlgLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView view = mDlgLoading.findViewById(R.id.img);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDlgLoading.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A stored toolbar colour of two characters or fewer, including the empty default
            // before the design colours are saved, falls back to black; a malformed longer one
            // still makes Color.parseColor throw.
            mDlgLoading.getWindow().setStatusBarColor(Color.parseColor(AppConstant.colorOrBlack(SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
        }

        view.setColorFilter(Color.WHITE);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
    }


    public void show() {
        // While the dialog is showing, a second show() keeps it rather than building a new Dialog
        // over it, so the next hide() dismisses the one on screen.
        if (mDlgLoading != null && mDlgLoading.isShowing()) {
            return;
        }
        if (!isForPayment) {
            if (loaderType == 1) {
                /*Show Loader with color*/
                initLoadingDlgKeepingStatusBar();
            } else {
                /*Show loading with color*/
                initLoadingDlg();
            }
        } else {
            initLoadingDlgForPayment();
        }
        // A Dialog that was just built is not yet showing, so this check passes whenever execution
        // reaches it.
        if (!mDlgLoading.isShowing()) {
            mDlgLoading.show();
        }
    }

    /**
     * Differs from initLoadingDlg only in its layout. That layout must also contain an ImageView
     * with id img, or setColorFilter is called on null.
     */
    private void initLoadingDlgForPayment() {

        mDlgLoading = new Dialog(mContext);
        mDlgLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDlgLoading.setContentView(R.layout.layout_loading_for_payment_transfer);
        mDlgLoading.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDlgLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView view = mDlgLoading.findViewById(R.id.img);
        view.setColorFilter(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDlgLoading.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mDlgLoading.getWindow().setStatusBarColor(Color.parseColor(AppConstant.colorOrBlack(SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);

    }


    public void hide() {
        // Calling hide() before any show() does nothing, because mDlgLoading is still null. The
        // cast throws ClassCastException if the context is not an Activity. While the activity is
        // finishing, the dismiss is skipped.
        if (mDlgLoading != null && mDlgLoading.isShowing() && !((Activity) mContext).isFinishing()) {
            mDlgLoading.dismiss();
        }
    }
}
