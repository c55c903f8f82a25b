/*
 * Wraps a second Dialog that shows an animated loader themed with the stored toolbar colour; the
 * LoadingDialog object's own window is never shown. Every constructor reads that colour, then
 * builds and shows the inner dialog at once, so creating an instance is what puts the loader on
 * screen. The single-context and int constructors make it non-cancelable. The message and Object
 * ones make it cancelable, and the three-argument one takes the flag given. hide() and hide1()
 * dismiss the inner dialog.
 */
package com.meldelia.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;

/**
 * LoadingDialog
 */

public class LoadingDialog extends Dialog {

    /**
     * The dialog actually put on screen. Each showLoader or showNonCancelableLoader call replaces
     * it, so only the latest one can be dismissed through this object.
     */
    private Dialog dialog = null;

    String color;

    private int loadWithColor = 0;
    Object mAct;
    Typeface Roboto_reg;
    private LayoutInflater lyt_Inflater = null;

    Context mContext;


    public LoadingDialog(Context context) {
        super(context);
        this.mContext = context;
        // The colour is read before the dialog is built because showLoader parses it for the
        // status bar. An empty stored colour falls back to black; an invalid longer one makes
        // parseColor throw from the constructor.
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        showLoader(context, "", false);

    }

    /**
     * Builds a cancelable loader; the message is handed on to showLoader.
     */
    public LoadingDialog(Context context, String message) {
        super(context);
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        showLoader(context, message, true);

    }


    public LoadingDialog(Context context, String message, boolean cancleable) {
        super(context);
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        showLoader(context, message, cancleable);

    }


    public LoadingDialog(Context context, Object mAct) {
        super(context);
        this.mAct = mAct;
        this.mContext = context;
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        showLoader(context, "", true);

    }

    //Dailog with color

    public LoadingDialog(Context context, int loadWithColor) {
        super(context);
        this.loadWithColor = loadWithColor;
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        showNonCancelableLoader(context);

    }

    /**
     * Works like showLoader with cancleable false; only the int constructor uses it.
     */
    private void showNonCancelableLoader(Context context) {

        lyt_Inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lyt_Inflater.inflate(R.layout.dialog_loading, null);
        ImageView view = v.findViewById(R.id.img);
        view.setColorFilter(Color.WHITE);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        // Only a missing resource is caught. A colour of two characters or fewer falls back to
        // black; a parse failure of a longer one is not caught and propagates to the caller.
        try {
            dialog = new Dialog(context, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.parseColor(AppConstant.colorOrBlack(color)));
            }
            dialog.setContentView(v);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Public, so calling it again on an existing instance shows another inner dialog and drops the
     * reference to the first. hide() can then no longer reach the first one.
     */
    public void showLoader(Context context, String message, boolean cancleable) {

        lyt_Inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lyt_Inflater.inflate(R.layout.dialog_loading, null);

        // The animation is started on the inflated view before that view is attached to any
        // dialog.
        ImageView view = v.findViewById(R.id.img);
        view.setColorFilter(Color.WHITE);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        try {
            dialog = new Dialog(context, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.parseColor(AppConstant.colorOrBlack(color)));
            }

            dialog.setContentView(v);
            // When true, the back key can cancel the loader without hide() being called.
            dialog.setCancelable(cancleable);
            dialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismisses the inner dialog instead of hiding this object's own window, which is never shown.
     * Calling it again after dismissal does nothing.
     */
    @Override
    public void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Requires the inner dialog to exist. Unlike hide(), it dismisses without checking for null or
     * whether the dialog is showing.
     */
    public void hide1() {
        dialog.dismiss();
    }

}
