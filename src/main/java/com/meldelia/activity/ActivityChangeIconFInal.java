/*
 * Confirms and applies a launcher icon switch for the company stored in preferences. init reads
 * the saved company code and shows that company's icon. Confirming stores the icon-flow flags,
 * maps the code to one launcher alias, and removes that alias from a fresh copy of the full alias
 * list. It then asks the icon-changer library to enable that alias and disable the rest. The
 * screen closes itself ten seconds later, and both back controls return to the change-icon prompt.
 */
package com.meldelia.activity;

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
import com.meldelia.databinding.ActivityChangeIconFinalBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import in.myinnos.library.AppIconNameChanger;

import java.util.ArrayList;
import java.util.List;

public class ActivityChangeIconFInal extends AppCompatActivity {

    private String activeName;
    private List<String> disableNames = new ArrayList<>();
    private ActivityChangeIconFinalBinding binding;
    private Context context;
    /**
     * Working copy of the full alias list, reduced to the aliases to switch off; it is rebuilt on
     * every confirm.
     */
    private List<String> aliasesToDisable = new ArrayList<>();
    /**
     * init overwrites this from preferences before setListner attaches any button, so the click
     * handlers always see the stored value.
     */
    String companyCode = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_final);
        context = ActivityChangeIconFInal.this;
        DatabaseAdapter.init();
        init();
        setListner();
    }

    private void setListner() {

        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back arrow and the btBack button do the same thing: reopen the prompt
                // screen and drop this one.
                startActivity(new Intent(ActivityChangeIconFInal.this, ActivityChangeIcon.class));
                finish();
            }
        });
        binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityChangeIconFInal.this, ActivityChangeIcon.class));
                finish();
            }
        });

        binding.btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ActivityChangeIcon reads the icon-changed flag; once it is true, that screen's
                // no button leads to the default-icon screen instead of the splash screen.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), true);
                changeMyAppIcon();
            }
        });
    }

    private void changeMyAppIcon() {
        final LoadingDialog loadingDialog = new LoadingDialog(ActivityChangeIconFInal.this);
        // Clearing before refilling keeps repeated taps from stacking duplicate alias names, which
        // would survive the single removal below.
        aliasesToDisable.clear();
        aliasesToDisable.addAll(AppConstant.AppIconList);
        Log.e("TAG", "changeMyAppIcon: ." + aliasesToDisable.size());

        // Chooses the alias by matching the exact code string. Many codes share one case group and
        // one alias, so "106" and "9264" take the same branch. Matching is case-sensitive and
        // ignores whitespace only if the stored string has none.
        switch (companyCode) {
            case "1004":
                activeName = AppConstant.AZSUN_LAUNCHER;
                // Every branch makes this call, so the chosen alias is never passed to the disable
                // list as well as to activeName.
                RemoveActiveCompany(activeName);
                break;
            case "3389":
            case "6160":
            case "1562":
            case "9850":
            case "7851":
            case "2287":
            case "3233":
            case "6172":
            case "1235":
            case "6922":
            case "2537":
            case "4380":
            case "106":
            case "2376":
            case "346":
            case "8063":
            case "742":
            case "472":
            case "3138":
            case "8501":
            case "191":
            case "3941":
            case "9264":
                activeName = AppConstant.SUNPOWER_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "9990":
                activeName = AppConstant.OBIE_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "2827":
                activeName = AppConstant.GREEN_POWER_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "2692":
                activeName = AppConstant.GUARDIAN_PROTECTION_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "4545":
                activeName = AppConstant.EN_VISION_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "1817":
                activeName = AppConstant.ARISE_SOLAR_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "427":
                activeName = AppConstant.CALSOLAR_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "9332":
                activeName = AppConstant.MIRA_SOL_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "5021":
                activeName = AppConstant.DEMO_COMAPANY_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "9312":
                activeName = AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "8900":
                activeName = AppConstant.FLEX_ADVISERS_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "1012":
                activeName = AppConstant.SOLAROO;
                RemoveActiveCompany(activeName);
                break;
            case "5220":
                activeName = AppConstant.UNIVERSAL_SOLAR_DIRECT;
                RemoveActiveCompany(activeName);
                break;
            case "7174":
                activeName = AppConstant.CAROLINA_ENERGY_CONSERVATION;
                RemoveActiveCompany(activeName);
                break;
            case "1924":
                activeName = AppConstant.USA_SOLAR_INC;
                RemoveActiveCompany(activeName);
                break;
            case "4566":
                activeName = AppConstant.ALWAYS_PROTECTED;
                RemoveActiveCompany(activeName);
                break;
            case "4476":
                activeName = AppConstant.ZOETIC_SOLAR;
                RemoveActiveCompany(activeName);
                break;
            case "6061":
                activeName = AppConstant.PELICAN_WATER_SYSTEMS;
                RemoveActiveCompany(activeName);
                break;
            case "2357":
                activeName = AppConstant.SOUTH_TEXAS_SOLAR;
                RemoveActiveCompany(activeName);
                break;
            case "5185":
                activeName = AppConstant.VINYASUN;
                RemoveActiveCompany(activeName);
                break;
            case "8676":
                activeName = AppConstant.POWERCO_SOLAR;
                RemoveActiveCompany(activeName);
                break;
            case "7372":
                activeName = AppConstant.VMVENTURES;
                RemoveActiveCompany(activeName);
                break;
            // Any unlisted code, including the "0" that init falls back to when none is saved,
            // selects the default launcher alias.
            default:
                activeName = AppConstant.DEFAULT_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
        }
        // Enables activeName and disables every name left in aliasesToDisable for this package.
        // The active alias must not be in that list, or it would be disabled too.
        new AppIconNameChanger.Builder(ActivityChangeIconFInal.this)
                .activeName(activeName)
                .disableNames(aliasesToDisable)
                .packageName(getPackageName())
                .build()
                .setNow();

        // Finishes the screen 10000 ms (ten seconds) after the switch request, whether or not the
        // user acts. The Handler binds to the looper of the click thread, which is the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 10000);
    }

    /**
     * Walks the list by index and deletes entries that equal activename, ignoring case.
     */
    private void RemoveActiveCompany(String activename) {
        for (int i = 0; i < aliasesToDisable.size(); i++) {
            if (aliasesToDisable.get(i).equalsIgnoreCase(activename)) {
                aliasesToDisable.remove(i);
            }
        }
    }

    private void init() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(R.string.str_chnge_app_icon_title);
        // Falls back to "0" when no company code is stored, which leads to the default alias in
        // changeMyAppIcon.
        companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0");
        AppConstant.setCompanyImage(context, binding.imgNewUpdatedIcon);
    }
}
