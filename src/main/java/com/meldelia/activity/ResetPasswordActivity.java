/*
 * Validates three fields on this screen, then posts the code and new password to
 * WebServices.RESET_PASSWORD and, on a reply, moves to the login screen. A button tap and the
 * Retry callback take the same path: isRequestValid, then AppConstant.isConnected with
 * REQUEST_RESET_PASSWORD, then resetPassword. All field values are read from the binding at the
 * moment of each call, so the binding must be set in onCreate before any of them run. A failed
 * request only shows a toast and leaves the screen open for another attempt.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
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
import com.meldelia.databinding.ActivityResetPasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of a forgotten password: the code the server sent after the forgot-password request
 * and the new password typed twice. ForgotPasswordActivity opens it; on success the user goes
 * back to the login screen.
 */
public class ResetPasswordActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Tag passed to AppConstant.isConnected and matched in Retry; it only has to tell apart the
     * one request this screen makes.
     */
    private static final int REQUEST_RESET_PASSWORD = 1;

    private ActivityResetPasswordBinding binding;
    /**
     * The activity itself, kept as the Context for toasts, preferences and the API call.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ResetPasswordActivity.this;
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        DatabaseAdapter.init();
        // The action bar and theme calls touch views of the binding, so they must follow
        // setContentView.
        configureActionBar();
        setTheme();
        binding.btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the connection check, so an incomplete form never reaches
                // the network step.
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, ResetPasswordActivity.this,
                            binding.relResetPasswordMain, REQUEST_RESET_PASSWORD)) {
                        resetPassword();
                    }
                }
            }
        });
    }

    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.reset_password_title));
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
     * Applies the stored design colours and images; each preference is read with an empty default,
     * and what an empty value does is up to the AppConstant helpers.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context,
                AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgResetPasswordMain, binding.relResetPasswordMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        // One text colour, read once, is reused for the message and for the text and hints of all
        // three fields.
        String textColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "");
        AppConstant.setTexColor(binding.tvResetPasswordMessage, textColor);
        AppConstant.seteditTextTintLineColor(context, binding.edtOtpCode);
        AppConstant.seteditTextTintLineColor(context, binding.edtNewPassword);
        AppConstant.seteditTextTintLineColor(context, binding.edtConfirmPassword);
        AppConstant.setTexColor(binding.edtOtpCode, textColor);
        AppConstant.setTexColor(binding.edtNewPassword, textColor);
        AppConstant.setTexColor(binding.edtConfirmPassword, textColor);
        AppConstant.setHintTextColor(binding.edtOtpCode, textColor);
        AppConstant.setHintTextColor(binding.edtNewPassword, textColor);
        AppConstant.setHintTextColor(binding.edtConfirmPassword, textColor);
        AppConstant.setButtonBorderDrawable(context, binding.btnResetPassword);
        AppConstant.setTexColor(binding.btnResetPassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
    }

    /**
     * Checks the code, then the new password, then the match, stopping at the first failure with a
     * toast and focus on the field to correct. Values are trimmed first, so a field of only spaces
     * counts as empty and spaces at the ends never affect the match.
     */
    private boolean isRequestValid() {
        if (ValidationManager.isEmptyString(binding.edtOtpCode.getText().toString().trim())) {
            validationMessage(getString(R.string.reset_code_required));
            binding.edtOtpCode.requestFocus();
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

    private void resetPassword() {
        // Only the code and the new password are sent; the confirmation serves only the local
        // match check. Both are trimmed, so they are the same values isRequestValid checked.
        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.ResetPassAPIKeys.OTP_CODE.getKey(), binding.edtOtpCode.getText().toString().trim());
        map.put(AppConstant.ResetPassAPIKeys.PASSWORD.getKey(), binding.edtNewPassword.getText().toString().trim());
        new PostApi(map, WebServices.RESET_PASSWORD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // A reply without a readable "message" only logs the JSONException; the user
                    // still moves on to the login screen below.
                    ResponseParser.showMessage(context, new JSONObject(result).getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The forgot-password screen is still below; both give way to the login screen.
                Intent intent = new Intent(context, LoginActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, a login screen already in the task is brought
                // forward with the screens above it removed, instead of a second one being
                // created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(String error) {
                // On failure the screen stays open with the fields as typed, so the user can
                // correct them and tap again.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    public void Retry(int requestCode) {
        // The form is validated again because the fields may have changed since the first attempt.
        if (requestCode == REQUEST_RESET_PASSWORD && isRequestValid()) {
            if (AppConstant.isConnected(context, ResetPasswordActivity.this,
                    binding.relResetPasswordMain, REQUEST_RESET_PASSWORD)) {
                resetPassword();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
