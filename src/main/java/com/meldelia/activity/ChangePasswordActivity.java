/*
 * Changes the logged-in user's password. The button validates the three fields, checks
 * connectivity with AppConstant.isConnected, then posts the user id with the old and new password
 * through PostApi. ResponseParser.changePasswordParser receives the reply and the screen closes.
 * Retry, the InternetConnection callback, runs the same validation and connectivity check for
 * REQUEST_CHANGE_PASSWORD before sending.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.database.DatabaseUtils;
import com.meldelia.databinding.ActivityChangePasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the logged-in user's password: the old one and the new one typed twice. Opened from
 * the profile screen (SettingActivity); closes once the server accepts the change.
 */
public class ChangePasswordActivity extends AppCompatActivity implements InternetConnection {

    /**
     * The request code passed to isConnected and matched in Retry; this screen makes only one kind
     * of request.
     */
    private static final int REQUEST_CHANGE_PASSWORD = 1;

    /**
     * Set in onCreate; all field reads and styling go through it.
     */
    private ActivityChangePasswordBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ChangePasswordActivity.this;
        AppConstant.setStatusBarColor(context, getWindow());
        // The binding must exist before configureActionBar and setTheme touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // Initialised before configureActionBar looks up the screen title.
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the connectivity check, so bad input is reported even
                // when the device is offline.
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, ChangePasswordActivity.this,
                            binding.relChangePasswordMain, REQUEST_CHANGE_PASSWORD)) {
                        changePassword();
                    }
                }
            }
        });
    }

    /**
     * The same title rule as the other screens: a null, empty or literal "null" company title
     * falls back to the bundled change-password title.
     */
    private void configureActionBar() {
        String title = DatabaseAdapter.getInstance().getTitleName(DatabaseUtils.ScreenTitles.SCR_TITLE_CHANGE_PASSWORD,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (title != null && !title.equals("null") && !title.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.change_password_title));
        }
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.ivAddReferral.setVisibility(View.GONE);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The background image and colours come from stored design keys. All three fields share
     * APP_TEXT_COLOR for their text and hint, and the same underline tint.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context,
                AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgChangePasswordMain, binding.relChangePasswordMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        String textColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "");
        AppConstant.seteditTextTintLineColor(context, binding.edtOldPassword);
        AppConstant.seteditTextTintLineColor(context, binding.edtNewPassword);
        AppConstant.seteditTextTintLineColor(context, binding.edtConfirmPassword);
        AppConstant.setTexColor(binding.edtOldPassword, textColor);
        AppConstant.setTexColor(binding.edtNewPassword, textColor);
        AppConstant.setTexColor(binding.edtConfirmPassword, textColor);
        AppConstant.setHintTextColor(binding.edtOldPassword, textColor);
        AppConstant.setHintTextColor(binding.edtNewPassword, textColor);
        AppConstant.setHintTextColor(binding.edtConfirmPassword, textColor);
        AppConstant.setButtonBorderDrawable(context, binding.btnChangePassword);
        AppConstant.setTexColor(binding.btnChangePassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
    }

    /**
     * The fields are checked in screen order, stopping at the first problem and focusing the field
     * to fix. Values are trimmed before each check, the same way changePassword trims them before
     * sending.
     */
    private boolean isRequestValid() {
        if (ValidationManager.isEmptyString(binding.edtOldPassword.getText().toString().trim())) {
            validationMessage(getString(R.string.old_password_required));
            binding.edtOldPassword.requestFocus();
            return false;
        } else if (ValidationManager.isEmptyString(binding.edtNewPassword.getText().toString().trim())) {
            validationMessage(getString(R.string.new_password_required));
            binding.edtNewPassword.requestFocus();
            return false;
        } else if (!ValidationManager.isConfirmPassword(binding.edtNewPassword.getText().toString().trim(),
                binding.edtConfirmPassword.getText().toString().trim())) {
            validationMessage(getString(R.string.passwords_do_not_match));
            binding.edtConfirmPassword.requestFocus();
            return false;
        }
        return true;
    }

    private void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The request carries the user id from preferences ("" when none is stored) and the two
     * trimmed passwords, under the ChangePasswordAPIKeys names.
     */
    private void changePassword() {
        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.ChangePasswordAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, ""));
        map.put(AppConstant.ChangePasswordAPIKeys.OLDPASS.getKey(), binding.edtOldPassword.getText().toString().trim());
        map.put(AppConstant.ChangePasswordAPIKeys.NEWPASS.getKey(), binding.edtNewPassword.getText().toString().trim());
        new PostApi(map, WebServices.CHANGE_PASSWORD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The reply is not inspected here. It goes to changePasswordParser, and finish
                // then runs for every reply that reaches onResult.
                ResponseParser.changePasswordParser(context, result);
                finish();
            }

            @Override
            public void onFailed(String error) {
                // On failure the screen stays open with its fields filled, so the user can tap
                // again.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    public void Retry(int requestCode) {
        // Other request codes are ignored. The fields are validated again because they may have
        // changed since the first attempt.
        if (requestCode == REQUEST_CHANGE_PASSWORD && isRequestValid()) {
            if (AppConstant.isConnected(context, ChangePasswordActivity.this,
                    binding.relChangePasswordMain, REQUEST_CHANGE_PASSWORD)) {
                changePassword();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump lets its inflation interceptors act on this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
