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

    private Dialog mpd = null;

    String color;

    private int loadWithColor = 0;
    Object mAct;
    Typeface Roboto_reg;
    private LayoutInflater lyt_Inflater = null;

    Context mContext;


    public LoadingDialog(Context context) {
        super(context);
        this.mContext = context;
        // The colour is read before the dialog is built because LodingDialog2 parses it for the
        // status bar. An empty stored colour falls back to black; an invalid longer one makes
        // parseColor throw from the constructor.
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        LodingDialog2(context, "", false);

    }

    public LoadingDialog(Context context, String message) {
        super(context);
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        // Only this constructor and the one with the Object argument leave mContext null, so
        // mContext is not always set.
        LodingDialog2(context, message, true);

    }


    public LoadingDialog(Context context, String message, boolean cancleable) {
        super(context);
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        LodingDialog2(context, message, cancleable);

    }


    public LoadingDialog(Context context, Object mAct) {
        super(context);
        this.mAct = mAct;
        this.mContext = context;
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        // Unlike the single-argument constructor, this one makes the dialog cancelable.
        LodingDialog2(context, "", true);

    }

    //Dailog with color

    public LoadingDialog(Context context, int loadWithColor) {
        super(context);
        this.loadWithColor = loadWithColor;
        color = SharedPreferencesManager.getStringValue(getContext(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        LoadingDialogNew(context);

    }

    /**
     * This builds and shows its own inner Dialog immediately, so constructing the object is what
     * displays the loader. The outer dialog itself is never shown.
     */
    private void LoadingDialogNew(Context context) {

        lyt_Inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lyt_Inflater.inflate(R.layout.dialog_loading, null);
        ImageView view = (ImageView) v.findViewById(R.id.img);
        view.setColorFilter(Color.rgb(255, 255, 255));
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        // Only a missing resource is caught. A colour of two characters or fewer falls back to
        // black; a parse failure of a longer one is not caught and propagates to the caller.
        try {
            mpd = new Dialog(context, R.style.Theme_Dialog);
            mpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mpd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                mpd.getWindow().setStatusBarColor(Color.parseColor(AppConstant.colorOrBlack(color)));
            }
            mpd.setContentView(v);
            mpd.setCancelable(false);
            mpd.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    public void LodingDialog2(Context context, String message, boolean cancleable) {

        lyt_Inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lyt_Inflater.inflate(R.layout.dialog_loading, null);

        ImageView view = (ImageView) v.findViewById(R.id.img);
        view.setColorFilter(Color.rgb(255, 255, 255));
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.progress_animation);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        try {
            mpd = new Dialog(context, R.style.Theme_Dialog);
            mpd.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mpd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                mpd.getWindow().setStatusBarColor(Color.parseColor(AppConstant.colorOrBlack(color)));
            }

            mpd.setContentView(v);
            // The inner dialog's cancelable setting follows the argument, while the loadWithColor
            // path always forces non-cancelable.
            mpd.setCancelable(cancleable);
            mpd.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void hide() {
        if (mpd != null) {
            if (mpd.isShowing()) {
                mpd.dismiss();
            }
        }
    }


    public void hide1() {
        // Unlike hide(), this has no null or showing check.
        mpd.dismiss();
    }

}
