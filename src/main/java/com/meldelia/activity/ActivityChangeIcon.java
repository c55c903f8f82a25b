/*
 * Shows the current launcher icon beside the company's icon and asks whether the user wants to
 * switch. Yes marks the first change-icon step done and opens the confirmation screen. No has two
 * outcomes: if an icon switch was recorded earlier it opens the default-icon screen; otherwise it
 * records the whole icon flow as finished and restarts at the splash screen. Back returns to the
 * first dialog screen. Every path finishes this activity after starting the next one.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityChangeIconMsgBinding;
import com.meldelia.utility.SharedPreferencesManager;

public class ActivityChangeIcon extends AppCompatActivity {

    private Context context;
    ActivityChangeIconMsgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_msg);
        context = ActivityChangeIcon.this;
        DatabaseAdapter.init();
        setTheme();
        setListiner();
    }

    private void setTheme() {
        binding.imgOriginalIcon.setImageResource(R.mipmap.ic_launcher_meldelia);
        AppConstant.setCompanyImage(context, binding.imgNewIcon);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(R.string.str_chnge_app_icon_title);
    }

    private void setListiner() {
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityChangeIcon.this, FirstDialogActivity.class));
                finish();
            }
        });
        binding.btnNoIWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flag is set to true only by the confirmation screen's yes button, so false
                // here means no switch has been applied yet.
                boolean isAppLogoChanged = SharedPreferencesManager.getBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false);
                if (isAppLogoChanged) {
                    startActivity(new Intent(ActivityChangeIcon.this, ChangeIconDefault.class).putExtra("isFromFirstDialog", false));
                } else {
                    // Sets the same completion flags as a confirmed switch, but leaves the
                    // icon-changed flag alone because the icon was kept.
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_COMPLETE.getKey(), true);
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                    startActivity(new Intent(ActivityChangeIcon.this, SplashActivity.class));
                }
                finish();
            }
        });
        binding.btnYesIWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first step is marked here; the final-step flag is set later by
                // ActivityChangeIconFInal when the user confirms.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_COMPLETE.getKey(), true);
                startActivity(new Intent(ActivityChangeIcon.this, ActivityChangeIconFInal.class));
                finish();
            }
        });
    }
}
