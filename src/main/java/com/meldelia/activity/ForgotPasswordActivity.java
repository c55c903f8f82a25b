/*
 * Runs the forgot-password screen: the user enters an email, can tick a box to also ask for an
 * SMS, and submits. onCreate inflates the data-bound layout, then configureActionBar and setTheme
 * style it with colors saved in SharedPreferences. A tap on submit, or a Retry call, must pass
 * isRequestValid and the AppConstant.isConnected check before forgotPassword posts the email and
 * the checkbox flag to WebServices.FORGOT_PASSWORD. Every outcome (a server reply, a parse error
 * or a failure) ends in a dialog that cannot be cancelled, and only a success reply leads on to
 * ResetPasswordActivity.
 */
package com.meldelia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivityForgotPasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements InternetConnection {
    /**
     * Set by setContentView in onCreate, and every other method reads its views through it, so
     * none of them may run before onCreate assigns it.
     */
    ActivityForgotPasswordBinding binding;
    Context context = this;
    /**
     * Sent as the send_sms field: 1 while the terms box is ticked and 0 otherwise, kept in step by
     * the checkbox listener.
     */
    private int sendSmsAndEmail = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is colored before the layout is set, and binding has to exist before
        // configureActionBar and setTheme, since both read views from it.
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        configureActionBar();
        setTheme();
        binding.forgetPasswordSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, so an empty or malformed email only shows a toast, and no
                // connectivity check or request happens.
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context,
                            ForgotPasswordActivity.this,
                            binding.relForgotMain, 1)) {
                        forgotPassword();
                    }
                }
            }
        });
        binding.chkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box shows an informational dialog of type 0, which only dismisses.
                // Unticking just clears the flag and shows no dialog.
                if (isChecked) {
                    sendSmsAndEmail = 1;
                    setConfirmationsDialog(context.getResources().getString(R.string.send_pop_message), 0, "Ok");
                } else {
                    sendSmsAndEmail = 0;
                }
            }
        });
    }

    /**
     * Shows a dialog the user can close only through its single button. Type 0 just dismisses, and
     * type 1 dismisses and then opens ResetPasswordActivity. Any other value makes the click do
     * nothing, and the callers here pass only 0 or 1.
     */
    private void setConfirmationsDialog(String message, final int type, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
        builder.setCancelable(false);
        builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == 1) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, ResetPasswordActivity.class);
                    startActivity(intent);
                }
            }
        });
        builder.setMessage(message);
        builder.show();
    }

    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.forget_password));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The id comes from the com.getthereferral.sunsolar R class, not com.meldelia.R.
        TextView labelEmailTextView = findViewById(com.getthereferral.sunsolar.R.id.label_Email);
        AppConstant.fontAwesomeAdd(context, labelEmailTextView);
    }

    private boolean isRequestValid() {
        // Emptiness is judged on the trimmed text, so "   " counts as empty. The format check and
        // forgotPassword use the untrimmed text.
        if (ValidationManager.isEmptyString(binding.emailAddress.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else if (!ValidationManager.isEmailValid(binding.emailAddress.getText().toString())) {
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        }
        return true;
    }

    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void forgotPassword() {
        Map<String, String> map = new HashMap<>();
        // The email is sent exactly as typed, and send_sms carries the flag as the string "0" or
        // "1".
        map.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), binding.emailAddress.getText().toString());
        map.put("send_sms", String.valueOf(sendSmsAndEmail));
        Log.e(ForgotPasswordActivity.class.getSimpleName(), map.toString());
        new PostApi(map,
                WebServices.FORGOT_PASSWORD,
                Request.Method.POST,
                context,
                new OnResultReceived() {
                    @Override
                    public void onResult(String result) {
                        Log.e(ForgotPasswordActivity.class.getSimpleName(), result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException when success or message is missing,
                            // which sends control to the catch below. getString also turns a
                            // numeric 1 into "1", so either form counts as success.
                            if (jsonObject.getString("success").equals("1")) {
                                // Only this branch passes type 1, so only a success reply moves on
                                // to ResetPasswordActivity once the user taps Ok.
                                setConfirmationsDialog(jsonObject.getString("message"), 1, "Ok");
                            } else {
                                setConfirmationsDialog(jsonObject.getString("message"), 0, "Cancel");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON, or that lacks a key, shows the generic
                            // error string instead of any server text.
                            setConfirmationsDialog(context.getResources().getString(R.string.error_message), 0, "Cancel");
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        Log.e(ForgotPasswordActivity.class.getSimpleName(), result);
                        // The failure text from PostApi is shown unchanged as the dialog message.
                        setConfirmationsDialog(result, 0, "Cancel");
                    }
                },
                true);
    }

    /**
     * Each color lookup defaults to "" when nothing was saved, and the AppConstant helpers receive
     * that value as is.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context,
                SharedPreferencesManager.getStringValue(context,
                        AppConstant.APP_BACKGROUND_IMAGE, ""),
                binding.imgForgotMain, binding.relForgotMain);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        AppConstant.setTexColor(binding.labelForgot, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(ForgotPasswordActivity.this, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.leftLine, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.rightLine, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(ForgotPasswordActivity.this, binding.emailAddress);
        AppConstant.setButtonBorderDrawable(ForgotPasswordActivity.this, binding.forgetPasswordSubmit);
        AppConstant.setTexColor(binding.emailAddress, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailAddress, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(ForgotPasswordActivity.this, binding.navigationLayout.imgBack);
        AppConstant.setTexColor(binding.forgetPasswordSubmit, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelEmail, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        Picasso.with(context).load(SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.APP_LOGO, "")).into(binding.imgLogo);
        // setButtonTintList exists only from API 21, so on older devices the checkbox keeps its
        // default look. A saved "#FFFFFF" matches the white test in any letter case and gets the
        // grey #cfcfcf, while a saved "#3366cc" tints the box that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                    AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), "").equalsIgnoreCase("#ffffff")
                    && SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                    AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), "").length() > 2) {
                // Values of two characters or fewer, such as the "" default when nothing was saved,
                // take the grey below instead, as Color.parseColor would throw on them.
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(
                        ForgotPasswordActivity.this, AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), ""))));
            } else {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cfcfcf")));
            }
        }
        AppConstant.setTexColor(binding.termsTextview, SharedPreferencesManager.getStringValue(ForgotPasswordActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump. It has
        // to happen here, before onCreate inflates the layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int requesNo) {
        // Repeats the submit button's checks, so a retry resends whatever the email field and
        // checkbox hold at that moment, and a failed check stops it again.
        if (isRequestValid()) {
            if (AppConstant.isConnected(context, ForgotPasswordActivity.this,
                    binding.relForgotMain, 1)) {
                forgotPassword();
            }
        }
    }
}
