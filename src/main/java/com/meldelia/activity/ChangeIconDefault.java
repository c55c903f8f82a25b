/*
 * Lets the user put the app's launcher icon back to the default entry, then leaves by one of two
 * routes chosen by the "isFromFirstDialog" intent extra. onCreate builds the binding, runs init to
 * set the title and back-button text, and wires three click listeners. The yes button saves the
 * flow flags and builds the list of aliases to switch off from AppConstant.AppIconList minus the
 * default. It hands that list and the active name to AppIconNameChanger and closes the screen ten
 * seconds later. The shared icon list must already be filled, as FirstDialogActivity does, before
 * yes is tapped, or nothing is disabled.
 */
package com.meldelia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityChangeIconDefaultBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import in.myinnos.library.AppIconNameChanger;

import java.util.ArrayList;
import java.util.List;

public class ChangeIconDefault extends AppCompatActivity {

    private ActivityChangeIconDefaultBinding binding;
    private Context context;
    private List<String> disableNames= new ArrayList<>();
    /**
     * Working copy of the icon aliases to switch off. It is rebuilt on every yes tap, so repeated
     * taps never pile up entries.
     */
    private List<String> aliasesToDisable= new ArrayList<>();
    /**
     * Alias that stays enabled. The yes handler sets it to AppConstant.DEFAULT_LAUNCHER before the
     * switch.
     */
    private String activeName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_default);
        context = this;
        DatabaseAdapter.init();
        init();
        setListner();
    }

    private void setListner() {
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top arrow goes back to the screen named by the extra. A missing extra reads
                // as false, so the icon-choice screen is the default target.
                boolean isFromFirstDialog = getIntent().getBooleanExtra("isFromFirstDialog",false);
                if (isFromFirstDialog){
                    Intent intent = new Intent(ChangeIconDefault.this, FirstDialogActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChangeIconDefault.this, ActivityChangeIcon.class);
                    startActivity(intent);
                }
                finish();

            }
        });


        binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isFromFirstDialog = getIntent().getBooleanExtra("isFromFirstDialog",false);
                // Unlike the arrow, when opened from the first dialog this button marks the icon
                // step complete and clears the company-code reset flag before going to
                // SplashActivity. These are the same two flags the yes button saves.
                if (!isFromFirstDialog){
                    Intent intent = new Intent(ChangeIconDefault.this, ActivityChangeIcon.class);
                    startActivity(intent);
                    finish();
                } else {
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                    Intent intent = new Intent(ChangeIconDefault.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        binding.btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are saved before the icon switch starts. Only this path also sets
                // IS_APP_ICON_CHANGE to false, and the back button leaves it as it was.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false);
                LoadingDialog loadingDialog = new LoadingDialog(ChangeIconDefault.this);
                // Clearing before addAll makes the list a fresh full copy of
                // AppConstant.AppIconList on each tap.
                aliasesToDisable.clear();
                aliasesToDisable.addAll(AppConstant.AppIconList);
                Log.e("TAG", "changeMyAppIcon: ."+aliasesToDisable.size());
                activeName = AppConstant.DEFAULT_LAUNCHER;
                // Taking activeName out of the copy stops the default alias from being both
                // enabled and disabled in the same call.
                RemoveActiveCompany(activeName);
                // Enables activeName and disables every alias left in aliasesToDisable under the
                // given package name.
                new AppIconNameChanger.Builder(ChangeIconDefault.this)
                        .activeName(activeName) // Class name which you want to make active
                        .disableNames(aliasesToDisable) // Class names which you want to make disable
                        .packageName(getPackageName()) // Pass your package name
                        .build()
                        .setNow();

                // The activity finishes 10,000 ms after the switch is started, through a Handler
                // on the click's thread, so the screen stays open while the icon change takes
                // effect.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();

                    }
                }, 10000);
            }
        });
    }
    /**
     * Removes every entry that equals activeName, ignoring case, from aliasesToDisable, not from
     * AppConstant.AppIconList.
     */
    private void RemoveActiveCompany(String activeName){
        for (int i=0 ; i<aliasesToDisable.size();i++){
            if (aliasesToDisable.get(i).equalsIgnoreCase(activeName)){
                aliasesToDisable.remove(i);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void init() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText("Set Default Launcher Icon");
        // This reads the same extra as the listeners. When it is absent or false the button reads
        // "Back"; otherwise the layout's own label stays.
        boolean isFromFirstDialog = getIntent().getBooleanExtra("isFromFirstDialog",false);
        if (!isFromFirstDialog){
            binding.btBack.setText("Back");
        }
    }


}
