/*
 * Runs the company-code step. On create it fills the shared icon alias list, builds a
 * code-to-launcher map, wires the code prompt buttons, clears the launcher badge when both stored
 * unread counts are zero, and then tries the built-in c_code. A code goes through networkCall,
 * which checks connectivity, shows the loading dialog and calls FirebaseSettingApi. When that
 * succeeds, getDesign asks GetAppDesignApi for that code's design. A successful design call stores
 * the flow flags and isCompany "1" and moves on to SplashActivity; any failure shows a toast and
 * hides the dialog. Retry, from the InternetConnection callback, reruns the settings call for
 * request code 1 once a connection is found.
 */
package com.meldelia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.DialogActivityBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

public class FirstDialogActivity extends AppCompatActivity implements InternetConnection {


    private static final String TAG = FirstDialogActivity.class.getSimpleName();
    private Context context;
    private DialogActivityBinding binding;
    private AlertDialog alertDialog;
    private CustomLoadingDialog loadingDialog;
    private TextView txtTitle, txtRight;
    private ImageView imgBack;
    /**
     * Maps company-code strings to launcher alias constants, with several codes sharing one alias.
     * It stays null until initLauncherHashMap runs in onCreate.
     */
    private HashMap<String, String> launcherMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        context = FirstDialogActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_activity);
        DatabaseAdapter.init();
        // Created before CallCompany can reach networkCall, which shows this dialog. Every later
        // success or failure path hides it.
        loadingDialog = new CustomLoadingDialog(this,1);
        // Must run before either icon screen is used, because ChangeIconDefault copies
        // AppConstant.AppIconList to build the aliases it disables.
        AddIocnList();
        initLauncherHashMap();
        setListiner();
        // Clear the launcher badge when nothing is unread
        int unreadCount = Integer.parseInt(SharedPreferencesManager.getStringValue(context, "unreadCounter", "0")) +
                Integer.parseInt(SharedPreferencesManager.getStringValue(context, "unreadMessage", "0"));
        // Worked example: unreadCounter "2" and unreadMessage "0" give 2, so no broadcast is sent.
        // Both keys missing fall back to "0" and give 0. A stored non-numeric value makes parseInt
        // throw NumberFormatException.
        if (unreadCount == 0){
            String launcherClassName = getLauncherClassName(context);
            // When no launcher activity of this package is found, onCreate returns here, so the
            // CallCompany(c_code) call below is skipped as well.
            if (null == launcherClassName) {
                return;
            }
            // Sends an implicit broadcast carrying count 0, this package's name and the launcher
            // class found above.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", 0);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);


            context.sendBroadcast(intent);
        }
        // c_code is the code built into resources. CallCompany decides whether it is looked up,
        // skipped, or left for the user to type.
        CallCompany(getString(R.string.c_code));

    }

    private void CallCompany(String code) {
        // A reset asked for on the login screen waits on the prompt for a typed code. Otherwise a
        // stored "isCompany" of "1" means the company step was already done, so the network
        // lookup is skipped.
        if (SharedPreferencesManager.getBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false)) {
            return;
        }
        if (SharedPreferencesManager.getStringValue(context,"isCompany","0").equalsIgnoreCase("1")){
            startActivity(new Intent(FirstDialogActivity.this, SplashActivity.class));
            finish();
        } else {
            networkCall(code);
        }
    }
    /**
     * Returns the class name of the first ACTION_MAIN / CATEGORY_LAUNCHER activity whose package
     * matches this app's, compared case-insensitively, or null when none matches. With several
     * launcher aliases enabled, the first one in PackageManager's result order wins.
     */
    private static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();

        // create the intent for launcher activities
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // loop over the resolve info list to find
        // this app's launcher activity
        List<ResolveInfo> lst = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : lst) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.
                    equalsIgnoreCase(context.getPackageName()))
                return resolveInfo.activityInfo.name;
        }
        return null;
    }
    private void AddIocnList() {

        // AppConstant.AppIconList is static and outlives this activity. Clearing it first means it
        // holds exactly these 24 aliases, in this order, however many times onCreate runs.
        AppConstant.AppIconList.clear();
        AppConstant.AppIconList.add(AppConstant.ARISE_SOLAR_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.AZSUN_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.DEFAULT_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.CALSOLAR_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.DEMO_COMAPANY_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.EN_VISION_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.FLEX_ADVISERS_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.GREEN_POWER_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.GUARDIAN_PROTECTION_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.MIRA_SOL_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.OBIE_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.SUNPOWER_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.SOLAROO);
        AppConstant.AppIconList.add(AppConstant.UNIVERSAL_SOLAR_DIRECT);
        AppConstant.AppIconList.add(AppConstant.CAROLINA_ENERGY_CONSERVATION);
        AppConstant.AppIconList.add(AppConstant.USA_SOLAR_INC);
        AppConstant.AppIconList.add(AppConstant.ALWAYS_PROTECTED);
        AppConstant.AppIconList.add(AppConstant.ZOETIC_SOLAR);
        AppConstant.AppIconList.add(AppConstant.PELICAN_WATER_SYSTEMS);
        AppConstant.AppIconList.add(AppConstant.SOUTH_TEXAS_SOLAR);
        AppConstant.AppIconList.add(AppConstant.VINYASUN);
        AppConstant.AppIconList.add(AppConstant.POWERCO_SOLAR);
        AppConstant.AppIconList.add(AppConstant.VMVENTURES);
    }


    private void initLauncherHashMap() {
        // Double-brace initialisation builds an anonymous HashMap subclass that holds a reference
        // to this activity. Keys are compared as plain strings, so "106" and "0106" would count as
        // different codes.
        launcherMap = new HashMap<String, String>() {{
            put("0000", AppConstant.DEFAULT_LAUNCHER);
            put("1004", AppConstant.AZSUN_LAUNCHER);
            put("3389", AppConstant.SUNPOWER_LAUNCHER);
            put("6160", AppConstant.SUNPOWER_LAUNCHER);
            put("1562", AppConstant.SUNPOWER_LAUNCHER);
            put("9850", AppConstant.SUNPOWER_LAUNCHER);
            put("7851" ,AppConstant.SUNPOWER_LAUNCHER);
            put("2287" ,AppConstant.SUNPOWER_LAUNCHER);
            put("3233" ,AppConstant.SUNPOWER_LAUNCHER);
            put("6172", AppConstant.SUNPOWER_LAUNCHER);
            put("1235", AppConstant.SUNPOWER_LAUNCHER);
            put("6922", AppConstant.SUNPOWER_LAUNCHER);
            put("2537" ,AppConstant.SUNPOWER_LAUNCHER);
            put("4380" ,AppConstant.SUNPOWER_LAUNCHER);
            put("9990", AppConstant.OBIE_LAUNCHER);
            put("2827" ,AppConstant.GREEN_POWER_LAUNCHER);
            put("4545" ,AppConstant.EN_VISION_LAUNCHER);
            put("2692" ,AppConstant.GUARDIAN_PROTECTION_LAUNCHER);
            put("1817" ,AppConstant.ARISE_SOLAR_LAUNCHER);
            put("9332" ,AppConstant.MIRA_SOL_LAUNCHER);
            put("106" ,AppConstant.SUNPOWER_LAUNCHER);
            put("427" ,AppConstant.CALSOLAR_LANUCHER);
            put("2376" ,AppConstant.SUNPOWER_LAUNCHER);
            put("346" ,AppConstant.SUNPOWER_LAUNCHER);
            put("8063" ,AppConstant.SUNPOWER_LAUNCHER);
            put("742" ,AppConstant.SUNPOWER_LAUNCHER);
            put("5021" ,AppConstant.DEMO_COMAPANY_LANUCHER);
            put("472" ,AppConstant.SUNPOWER_LAUNCHER);
            put("3138" ,AppConstant.SUNPOWER_LAUNCHER);
            put("9312" ,AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER);
            put("8900" ,AppConstant.FLEX_ADVISERS_LANUCHER);
            put("1012" ,AppConstant.SOLAROO);
            put("5220" ,AppConstant.UNIVERSAL_SOLAR_DIRECT);
            put("7174" ,AppConstant.CAROLINA_ENERGY_CONSERVATION);
            put("1924" ,AppConstant.USA_SOLAR_INC);
            put("4566" ,AppConstant.ALWAYS_PROTECTED);
            put("4476" ,AppConstant.ZOETIC_SOLAR);
            put("6061" ,AppConstant.PELICAN_WATER_SYSTEMS);
            put("2357" ,AppConstant.SOUTH_TEXAS_SOLAR);
            put("8501" ,AppConstant.SUNPOWER_LAUNCHER);
            put("191" ,AppConstant.SUNPOWER_LAUNCHER);
            put("5185" ,AppConstant.VINYASUN);
            put("8676" ,AppConstant.POWERCO_SOLAR);
            put("3941" ,AppConstant.SUNPOWER_LAUNCHER);
            put("9264" ,AppConstant.SUNPOWER_LAUNCHER);
            put("7372" ,AppConstant.VMVENTURES);

        }};

    }

    private void setListiner() {
        binding.btnNextCompanyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed before the empty check and before it is sent. For example, "
                // 1004 " is sent as "1004", and spaces-only input shows the enter-code toast and
                // puts focus back on the field.
                if (binding.edCompanyCode.getText().toString().trim().length() != 0) {
                    networkCall(binding.edCompanyCode.getText().toString().trim());
                } else {
                    Toast.makeText(FirstDialogActivity.this, getString(R.string.enter_company_code), Toast.LENGTH_SHORT).show();
                    binding.edCompanyCode.requestFocus();
                }
            }
        });

        binding.btnCancelCompanyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling clears the reset flag, so the next CallCompany goes on to the
                // isCompany check instead of stopping at the prompt. It then returns to
                // LoginActivity.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                Intent intent = new Intent(FirstDialogActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    private void init() {

    }

    private void networkCall(String searchQuery) {
        // isConnected is given this activity as the InternetConnection callback and request code
        // 1. When it reports no connection nothing is shown here, and Retry(1) is the path that
        // resumes, through fetchData.
        if (AppConstant.isConnected(context, this, findViewById(com.getthereferral.sunsolar.R.id.rel_main), 1)) {
            loadingDialog.show();
            // The code given here is carried unchanged to getDesign once the settings call
            // succeeds.
            fetchDataCompanyCode(searchQuery);
        }
    }

    /**
     * Reached from Retry. Because the code is read from the field when the result arrives, the
     * typed value or c_code decides which design is requested.
     */
    public void fetchData() {
        new FirebaseSettingApi(this, new OnResultReceived() {
            @Override
            public void onResult(String jsonRresult) {
                // Unlike fetchDataCompanyCode, this reads the code from the text field at the time
                // the settings result arrives, or takes c_code when nothing was typed, as at start.
                getDesign(binding.edCompanyCode.getText().toString().trim().isEmpty() ? getString(R.string.c_code) : binding.edCompanyCode.getText().toString().trim());
                displayDataMessage();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(FirstDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();
            }
        });
    }

    public void fetchDataCompanyCode(String searchQuery) {
        new FirebaseSettingApi(this, new OnResultReceived() {
            @Override
            public void onResult(String jsonRresult) {
                // searchQuery was fixed when networkCall ran, so edits made to the text field
                // while the request is in flight have no effect.
                getDesign(searchQuery);
                displayDataMessage();
            }

            @Override
            public void onFailed(String message) {
                // A failed settings call shows its message, and the user stays on this screen.
                Toast.makeText(FirstDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();            }
        });
    }

    private void displayDataMessage() {

    }

    private void setTempColor() {
        // Writes fixed colour strings under the two chat-colour design keys, overwriting any
        // values already stored there.
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.RIGHT_CHAT_COLOR.getKey(), "#f4901e");
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.LEFT_CHAT_COLOR.getKey(), "#008955");
    }


    private void getDesign(String companyCode) {

        new GetAppDesignApi(companyCode, this, new OnResultReceived() {
            @Override
            public void onResult(String jsonRresult) {
                // With these flags and isCompany set to "1", the next CallCompany goes straight to
                // SplashActivity without a network call, unless a reset is asked for.
                SharedPreferencesManager.setBooleanValue(context,AppConstant.getAppFlowKeys.COMPANY_CODE_SCREEN_COMPLETE.getKey(),true);
                SharedPreferencesManager.setStringValue(context,"isCompany","1");
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                Intent intent = new Intent(FirstDialogActivity.this, SplashActivity.class);
                startActivity(intent);
                // The dialog is hidden first, as hide() skips a finishing activity. finish() does
                // not stop this method, so the temporary colours are still saved afterwards.
                loadingDialog.hide();
                finish();
                setTempColor();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(FirstDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();

            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on views inflated by
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int requestCode) {

        // Only request code 1 with a connection now present reruns the settings fetch; other codes
        // and a still-missing connection do nothing.
        if (requestCode == 1 && AppConstant.isConnected(context, this, findViewById(com.getthereferral.sunsolar.R.id.rel_main), 1)) {
            fetchData();
        }

    }

    /**
     * Returns the UTF-8 bytes of data as Base64 with NO_WRAP, so the result has no line breaks. If
     * getBytes throws, the finally block encodes the initial empty array instead.
     */
    private String encodeString(String data) {
        String encodedString = "";
        byte[] bytes = new byte[0];
        try {
            bytes = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            encodedString = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return encodedString;
    }
}
