/*
 * Runs the account sign-up screen, which builds its form from field settings fetched from the
 * server and then posts the entered values to create the account. In onCreate the activity fetches
 * the per-company field settings into hashMapFieldSetting, and that map alone decides which input
 * rows setMandatoryStar shows and which checks isRequestValid applies. For companies flagged for
 * email validation, only the email row and a send-code button show at first: the server returns a
 * code, the dialog compares the typed code locally, and a match sets isEmailIdValid and fetches
 * the settings again to reveal the full form. When the static AppConstant.ACTION names a social
 * provider, the form is prefilled from intent extras and password entry is hidden and skipped. A
 * successful create-account response is handed to the login parser, and an "addAdvocates" message
 * goes out over a WebSocket opened in onCreate and closed in onDestroy.
 */
package com.meldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.AppConstant.DesignAPIKeys;
import com.meldelia.constants.AppConstant.GetCreateAccountAPIKeys;
import com.meldelia.constants.AppConstant.GetDesignAPIKeys;
import com.meldelia.constants.AppConstant.GetFormRegisterAdvocateFieldCodes;
import com.meldelia.constants.InternetConnection;
import com.meldelia.constants.PhoneNumberTextWatcher;
import com.meldelia.databinding.CreateAccountActivityBinding;
import com.meldelia.interfaces.VerifyInterface;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.webservices.WebCall;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.meldelia.constants.AppConstant.setAppBackground;
import static com.meldelia.constants.AppConstant.setBackgroungcolor;
import static com.meldelia.constants.AppConstant.setButtonBorderDrawable;
import static com.meldelia.constants.AppConstant.setEditTextTintLineAllColor;
import static com.meldelia.constants.AppConstant.setHintTextColor;
import static com.meldelia.constants.AppConstant.setTexColor;
import static com.meldelia.constants.AppConstant.setTintColor;
import static com.meldelia.constants.AppConstant.setTitlebarLogo;
import static com.meldelia.constants.AppConstant.seteditTextTintLineColor;
import static com.meldelia.utility.ValidationManager.loadFieldNameDynamic;

/**
 * Implements InternetConnection through Retry(int) and VerifyInterface through onSuccessResponse
 * and onFailedResponse; the second pair receives the result of the email-verification request sent
 * with this activity as its callback.
 */
public class CreateAccountActivity extends AppCompatActivity implements InternetConnection, VerifyInterface {
    private static final String TAG = CreateAccountActivity.class.getSimpleName();
    private static final int RC_SIGN_IN = 9001;
    Context context = this;
    String provider = "";
    String provider_id = "";
    /**
     * Holds a drawable resource id written as a decimal string until social mode replaces it with
     * the intent's "image" extra; the form-based createAccount saves it under "pic_image" once the
     * server accepts the account.
     */
    String image_profile = String.valueOf(R.drawable.default_manage_profile);
    /**
     * Read once in onCreate and sent as the device token by the form-based createAccount; the
     * social overload reads the token again at call time instead.
     */
    String refreshedToken;
    CreateAccountActivityBinding binding;
    LoadingDialog loadingDialog;
    private Dialog otpDialog;
    private WebSocketClient client;
    /**
     * Created with the activity so it exists before facebookLogin registers on it;
     * onActivityResult must forward to it or the Facebook login callback never fires.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Keyed by each setting's code in lower case and empty until the field-validation response
     * arrives; while it is empty, isVisible, isMandatory and the check helpers all return false,
     * so isRequestValid reduces to the terms checkbox.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();
    /**
     * verifyEmailAddress is the address a code was last requested for, verifyOTP is the code the
     * server returned for it, and companyCode selects the email-verification flow.
     */
    private String verifyOTP, verifyEmailAddress, companyCode;
    /**
     * isSocial is set only in onCreate for provider sign-up; isEmailIdValid turns true only when
     * the typed code matches verifyOTP in the dialog.
     */
    private Boolean isSocial = false, isEmailIdValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // The binding has to exist before any later step, since setTermsTextView, setTheme,
        // configureActionBar and the social prefill all work on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.create_account_activity);
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // getFieldValidation only starts an asynchronous request, so the field rows appear later,
        // when its response reaches setMandatoryStar.
        setTermsTextView();
        setTheme();
        configureActionBar();
        getFieldValidation();
        // One dialog is created per activity and reused; openEmailVerificationDialog sets its
        // content view again on every opening, which rebuilds its views and their listeners.
        otpDialog = new Dialog(CreateAccountActivity.this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        companyCode = SharedPreferencesManager.getStringValue(CreateAccountActivity.this, "company_code", "");
        // In email-verification mode only the notice and send-code button are shown here; the
        // terms row and create button are shown either by the else branch or, in this mode, by the
        // dialog's confirm handler after the code matches.
        if (AppConstant.isEmailValidationCompany(companyCode)) {
            binding.tvEmailMessage.setVisibility(View.VISIBLE);
            binding.btnSendOtp.setVisibility(View.VISIBLE);
        } else {
            binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);
            binding.createAccountButton.setVisibility(View.VISIBLE);
        }
        // AppConstant.ACTION is static, shared state set outside this activity (facebookLogin sets
        // it to "facebook" before restarting this screen), and either provider name switches the
        // form into social mode.
        if (AppConstant.ACTION.equalsIgnoreCase("facebook") || AppConstant.ACTION.equalsIgnoreCase("google")) {
            isSocial = true;
            binding.textOr.setVisibility(View.GONE);
            binding.btnFacebook.setVisibility(View.GONE);
            binding.btnGplus.setVisibility(View.GONE);
            // Password rows are disabled and hidden because the provider supplies identity;
            // isSocial also makes isRequestValid and setMandatoryStar skip password handling.
            binding.passwordText.setEnabled(false);
            binding.confirmPasswordText.setEnabled(false);
            binding.emailText.setEnabled(false);
            // Hiding these rows here is not enough by itself, since setMandatoryStar could show
            // them again; it checks isSocial for that reason.
            binding.relConfirmPasswordText.setVisibility(View.GONE);
            binding.relPasswordText.setVisibility(View.GONE);
            binding.firstName.setText(getIntent().getStringExtra("firstname"));
            binding.emailText.setText(getIntent().getStringExtra("email"));
            provider_id = getIntent().getStringExtra("id");
            image_profile = getIntent().getStringExtra("image");
            // Falls back to the default drawable id when no "image" extra was passed, so
            // image_profile is never null when it is saved.
            if (image_profile == null) {
                image_profile = String.valueOf(R.drawable.default_manage_profile);
            }
            Log.e(TAG, "onCreate: Image is: " + image_profile);
            provider = AppConstant.ACTION;
            Log.e(TAG, "onCreate: Intent Data:  ==> Provider Type: " + provider + "  Provider ID: " + provider_id);
            binding.lastName.setText(getIntent().getStringExtra("lastname"));
        }

        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 matches the Facebook case in Retry, so a retry after a
                // connectivity prompt runs the same login.
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 2)) {
                    facebookLogin();
                }
            }
        });

        binding.btnGplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes request code 3, the same code Retry handles with an identical
                // connectivity call.
                AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 3);
            }
        });

        binding.btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent unless isValidEmail passes; it shows its own toast and focuses
                // the email field on failure.
                if (isValidEmail()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                    params.put("email", binding.emailText.getText().toString().trim());
                    // Recorded at request time because onSuccessResponse accepts the returned code
                    // only if the server's email equals this value, ignoring case.
                    verifyEmailAddress = binding.emailText.getText().toString().trim();
                    // The response returns through this activity's VerifyInterface methods:
                    // success opens the code dialog, and failure shows a toast.
                    new WebCall().sendEmailVerification(context, params, CreateAccountActivity.this, false);
                }
            }
        });

        // The client is created and connected on every onCreate; both createAccount overloads use
        // it to send the "addAdvocates" message, and this listener only logs connection events and
        // incoming text.
        client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Log.e("TAG", "Connected");
            }

            @Override
            public void onMessage(String message) {
                Log.e("Receive", message);
                if (message.contains("addAdvocates")) {

                }
            }

            @Override
            public void onMessage(byte[] data) {

            }

            @Override
            public void onDisconnect(int code, String reason) {
                Log.e("TAG", "Disconnected");
            }

            @Override
            public void onError(Exception error) {

            }
        }, null);
        client.connect();
        // Attaches the app's phone-number watcher to the phone field as the user types.
        binding.phoneText.addTextChangedListener(new PhoneNumberTextWatcher(binding.phoneText));
    }

    /**
     * is valid email address
     */
    private boolean isValidEmail() {
        // The empty check trims first, so input made only of spaces gets the "required" message,
        // not the "invalid" one.
        if (binding.emailText.getText().toString().trim().isEmpty()) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else if (!ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the socket opened in onCreate before the activity is torn down.
        if (client != null & client.isConnected()) {
            client.disconnect();
        }
        super.onDestroy();
    }


    /**
     * Header set Tittle and back ImageView
     */
    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.create_account));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Validation runs before the connectivity check; request code 1 matches the Retry branch
        // that repeats both steps before posting.
        binding.createAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 1))
                        createAccount();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the create-account request from the form; the values are sent as typed, without the
     * trimming isRequestValid uses, and the sales-rep id and referral code come from static
     * AppConstant state.
     */
    private void createAccount() {
        Map<String, String> params = new HashMap<>();
        params.put(GetCreateAccountAPIKeys.FIRSTNAME.getKey(), binding.firstName.getText().toString());
        params.put(GetCreateAccountAPIKeys.LASTNAME.getKey(), binding.lastName.getText().toString());
        params.put(GetCreateAccountAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        params.put(GetCreateAccountAPIKeys.PASSWORD.getKey(), binding.passwordText.getText().toString());
        params.put(GetCreateAccountAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        params.put(GetCreateAccountAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        params.put(GetCreateAccountAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        params.put(GetCreateAccountAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        params.put(GetCreateAccountAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        params.put(GetCreateAccountAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        // Empty strings outside social mode; in social mode these carry the provider name and the
        // provider's user id set in onCreate.
        params.put(GetCreateAccountAPIKeys.PROVIDER.getKey(), provider);
        params.put(GetCreateAccountAPIKeys.PROVIDE_ID.getKey(), provider_id);
        params.put(GetCreateAccountAPIKeys.SALESREPID.getKey(), AppConstant.SelectSalesRep.getUser_id());
        params.put(GetCreateAccountAPIKeys.REF_CODE.getKey(), AppConstant.refer_code);
        params.put(GetCreateAccountAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        params.put(GetCreateAccountAPIKeys.DEVICETYPE.getKey(), "Android");
        // Posts the form to the create-account endpoint; onResult gets the raw response body, and
        // onFailed gets a message that is shown as a toast.
        new PostApi(params, WebServices.CREATE_ACCOUNT, Request.Method.POST, context, new OnResultReceived() {

            public void onResult(String result) {
                // Saves the profile image before the response is parsed, so it is stored for every
                // successful result this callback receives.
                SharedPreferencesManager.setStringValue(context, "pic_image", image_profile);
                ResponseParser.loginParser(context, result);
                // When connected, this sends {"type":"addAdvocates","message":{"message":""}};
                // when not, it only starts a new connection and this message is not sent again.
                if (client != null && client.isConnected()) {
                    JSONObject msg = new JSONObject();
                    try {
                        JSONObject mJsonObject = new JSONObject();
                        mJsonObject.put("type", "addAdvocates");
                        msg.put("message", "");
                        mJsonObject.put("message", msg);
                        Log.e("Main", mJsonObject.toString());
                        client.send(mJsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (client != null) {
                    client.connect();
                }
            }

            public void onFailed(String result) {
                provider.equalsIgnoreCase("facebook");

                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Shared by every validation failure: it shows one short toast, and callers move focus to the
     * field themselves.
     */
    public void validationMessage(String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void setTermsTextView() {
        String mainPreText = getString(R.string.terms_pre_text);
        String clickablePreLinkText = getString(R.string.clickable_link_text);
        String mainText = "of "+SharedPreferencesManager.getStringValue(CreateAccountActivity.this, "name_in_app", "");
        String completeText = mainPreText + " " + clickablePreLinkText + " " + mainText;
        SpannableString clickableSpannableString = ValidationManager.getClickableSpannableString(context, completeText, clickablePreLinkText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTermsActivity();
            }
        });
        TextView termsTextView = findViewById(R.id.terms_textview);
        termsTextView.setText(clickableSpannableString);
        // Without LinkMovementMethod the TextView would not send taps to the clickable span, so
        // the terms screen would never open.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openTermsActivity() {
        Intent intent = new Intent(context, TermsAndConditionsActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which focuses that field,
     * shows one toast and returns false. checkFieldValidation and checkFieldLength return true
     * when the field fails, so a true result marks the error branch. Every field check also needs
     * isVisible, so hidden or unconfigured fields never block submission.
     */
    private boolean isRequestValid() {
        if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldValidation(binding.firstName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {

            binding.firstName.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldLength(binding.firstName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {

            binding.firstName.requestFocus();
            validationMessage("The " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                            GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) +
                            " must be at least 2 characters long");
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldValidation(binding.lastName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {

            binding.lastName.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldLength(binding.lastName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {

            binding.lastName.requestFocus();
            validationMessage("The " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                            GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) +
                            " must be at least 2 characters long");
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && checkFieldValidation(binding.emailText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {

            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && otherFieldValidationReq(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {

            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.emailInvalid), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            return false;
        } else if (!isSocial) {
            if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && checkFieldValidation(binding.passwordText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {

                binding.passwordText.requestFocus();
                validationMessage("Please enter " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                        GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
                return false;
            } else if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && checkFieldValidation(binding.confirmPasswordText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {

                binding.confirmPasswordText.requestFocus();
                validationMessage("Please confirm " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                        GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
                return false;
            } else if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && otherFieldValidationReq(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && !ValidationManager.isConfirmPassword(binding.passwordText.getText().toString().trim(), binding.confirmPasswordText.getText().toString().trim())) {

                binding.confirmPasswordText.requestFocus();
                validationMessage(getResources().getString(R.string.confirmPasswordInvalid));
                return false;
            }
        }

        // A second chain for contact and address fields, checked in this order: phone, street 1,
        // street 2, city, state, zip; each uses the same "required and empty" test.
        if (isVisible(GetFormRegisterAdvocateFieldCodes.PHONE.getKey()) && checkFieldValidation(binding.phoneText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {

            binding.phoneText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.PHONE.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET1.getKey()) && checkFieldValidation(binding.streetTopText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {

            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.STREET1.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET2.getKey()) && checkFieldValidation(binding.streetBottomText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {

            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.STREET2.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.CITY.getKey()) && checkFieldValidation(binding.cityText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {

            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.CITY.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STATE.getKey()) && checkFieldValidation(binding.stateText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {

            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.STATE.getKey())));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.ZIP.getKey()) && checkFieldValidation(binding.zipText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {

            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting,
                    GetFormRegisterAdvocateFieldCodes.ZIP.getKey())));
            return false;
        } else if (!binding.chkTerms.isChecked()) {
            validationMessage(getResources().getString(R.string.terms_conditions_alert));
            return false;
        }
        return true;
    }

    /**
     * True only when the key has a setting whose value is 1; an unknown key returns false, so the
     * extra format checks are skipped.
     */
    private boolean otherFieldValidationReq(String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            return isFieldValidationRequied(hashMapFieldSetting.get(key).getValue());
        }
        return false;
    }

    /**
     * Reports a failure (true) only for a configured, required field whose trimmed text is empty
     * per ValidationManager.isEmptyString; absent or optional fields never fail.
     */
    private boolean checkFieldValidation(String str, String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(key).getValue())) {
                return ValidationManager.isEmptyString(str.trim());
            }
        }
        return false;
    }

    /**
     * Applies ValidationManager.isCheckLength only to configured fields whose value is 1; callers
     * pass text that is already trimmed.
     */
    private boolean checkFieldLength(String str, String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(key).getValue())) {
                return ValidationManager.isCheckLength(str);
            }
        }
        return false;
    }

    /**
     * @param integer field setting value; 1 means validation is required
     */
    private boolean isFieldValidationRequied(Integer integer) {
        // Any number other than 1, such as 0 or 2, counts as not required; isMandatory makes the
        // same test using equals(1).
        return integer == 1 ? true : false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the Facebook CallbackManager first, so the callback
        // registered in facebookLogin gets the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sign-up variant for provider data passed as arguments: the password and address keys are
     * sent as empty strings, and the device token is read fresh from FirebaseInstanceId, not taken
     * from refreshedToken.
     */
    private void createAccount(String name, String lastName, String personEmail, String personId, String type) {
        Log.e(TAG, "Getting to login");
        Map<String, String> params = new HashMap<>();
        params.put(GetCreateAccountAPIKeys.FIRSTNAME.getKey(), name);
        params.put(GetCreateAccountAPIKeys.LASTNAME.getKey(), lastName);
        params.put(GetCreateAccountAPIKeys.EMAIL.getKey(), personEmail);
        params.put(GetCreateAccountAPIKeys.PASSWORD.getKey(), "");
        params.put(GetCreateAccountAPIKeys.PHONENUMBER.getKey(), "");
        params.put(GetCreateAccountAPIKeys.STREET1.getKey(), "");
        params.put(GetCreateAccountAPIKeys.STREET2.getKey(), "");
        params.put(GetCreateAccountAPIKeys.CITY.getKey(), "");
        params.put(GetCreateAccountAPIKeys.ZIP.getKey(), "");
        params.put(GetCreateAccountAPIKeys.STATE.getKey(), "");
        params.put(GetCreateAccountAPIKeys.PROVIDER.getKey(), type);
        params.put(GetCreateAccountAPIKeys.PROVIDE_ID.getKey(), personId);
        params.put(GetCreateAccountAPIKeys.SALESREPID.getKey(), AppConstant.SelectSalesRep.getUser_id());
        params.put(GetCreateAccountAPIKeys.REF_CODE.getKey(), AppConstant.refer_code);
        params.put(GetCreateAccountAPIKeys.DEVICETOKEN.getKey(), FirebaseInstanceId.getInstance().getToken());
        params.put(GetCreateAccountAPIKeys.DEVICETYPE.getKey(), "Android");
        new PostApi(params, WebServices.CREATE_ACCOUNT, Request.Method.POST, context, new OnResultReceived() {

            // Unlike the form overload, this one does not save "pic_image" before parsing; the
            // socket handling after it is the same.
            public void onResult(String result) {
                ResponseParser.loginParser(context, result);
                if (client != null && client.isConnected()) {
                    JSONObject msg = new JSONObject();
                    try {
                        JSONObject mJsonObject = new JSONObject();
                        mJsonObject.put("type", "addAdvocates");
                        msg.put("message", "");
                        mJsonObject.put("message", msg);
                        Log.e("Main", mJsonObject.toString());
                        client.send(mJsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (client != null) {
                    client.connect();
                }
            }

            public void onFailed(String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Colors every view from design values stored in SharedPreferences, with an empty string
     * passed to the setters when a key is missing; it runs once from onCreate, before the field
     * settings arrive.
     */
    private void setTheme() {
        setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgCreateAccMain, binding.relMainCreateAccount);
        setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        setTintColor(context, binding.navigationLayout.imgBack);
        setBackgroungcolor(binding.relMainCreateAccount, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));

        // Every input gets its underline tint here, including rows that stay hidden until
        // setMandatoryStar shows them.
        seteditTextTintLineColor(context, binding.firstName);
        seteditTextTintLineColor(context, binding.lastName);
        seteditTextTintLineColor(context, binding.emailText);
        seteditTextTintLineColor(context, binding.passwordText);
        seteditTextTintLineColor(context, binding.confirmPasswordText);
        seteditTextTintLineColor(context, binding.phoneText);
        seteditTextTintLineColor(context, binding.streetTopText);
        seteditTextTintLineColor(context, binding.streetBottomText);
        seteditTextTintLineColor(context, binding.cityText);
        seteditTextTintLineColor(context, binding.stateText);
        seteditTextTintLineColor(context, binding.zipText);
        AppConstant.setButtonBorderDrawable(context, binding.createAccountButton);
        setTexColor(binding.createAccountButton, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        setTexColor(binding.firstName, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.firstName, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.lastName, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.lastName, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.emailText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.emailText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.passwordText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.passwordText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.confirmPasswordText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.confirmPasswordText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.cityText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.cityText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.stateText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.stateText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));


        setTexColor(binding.zipText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setHintTextColor(binding.zipText, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        setTexColor(binding.termsTextview, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setTexColor(binding.createAccountButton, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        //========CheckBoxColor=========//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The stored color is replaced by a fixed grey when it equals "#ffffff" in any case or
            // has 2 or fewer characters (for example an unset, empty value); any other string goes
            // to Color.parseColor, which throws IllegalArgumentException if it is not a valid
            // color string such as "#RRGGBB".
            if (SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), "").equalsIgnoreCase("#ffffff")
                    || SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), "").length() <= 2) {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cfcfcf")));
            } else {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), ""))));
            }
        }

        setTexColor(binding.textOr, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        setTexColor(binding.tvEmailMessage, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so ViewPump's inflation interceptors apply to the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void Retry(int valuecode) {
        if (valuecode == 1) {
            if (isRequestValid()) {
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 1))
                    createAccount();
            }
        } else if (valuecode == 2) {
            if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 2)) {
                facebookLogin();
            }
        } else if (valuecode == 3) {
            AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 3);
        }
    }

    private void getFieldValidation() {
        // The company code falls back to "0" when none is stored, so the request path then starts
        // with "0/".
        String company_code = SharedPreferencesManager.getStringValue(context, DesignAPIKeys.COMPANY_CODE.getKey(), "0");
        new GetFieldValidationApi(company_code + "/" + AppConstant.ONE, context, new OnResultReceived() {

            @Override
            public void onResult(String result) {
                // Each setting is put into the shared map under its lower-cased code, and a later
                // entry with the same code replaces an earlier one. On the second fetch after
                // email verification the map is not cleared, so codes missing from the new
                // response keep their old settings.
                FieldSettingsModel fieldSettingsModel = new Gson().fromJson(result, FieldSettingsModel.class);

                for (int i = 0; i < fieldSettingsModel.getMandatoryFieldSettings().size(); i++) {
                    hashMapFieldSetting.put(fieldSettingsModel.getMandatoryFieldSettings().get(i).getCode().toLowerCase(), fieldSettingsModel.getMandatoryFieldSettings().get(i));
                }

                // Show the configured fields and their hints
                setMandatoryStar();


            }

            @Override
            public void onFailed(String result) {
                // On failure the map is left as it was and setMandatoryStar is not called; on the
                // first load that leaves every field row hidden and validation limited to the
                // terms checkbox.
                Toast.makeText(context, result, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setMandatoryStar() {
        // Before the email code is confirmed, a verification company sees only the email row;
        // every other row waits for the fetch that the dialog's confirm handler starts.
        if (AppConstant.isEmailValidationCompany(companyCode) && !isEmailIdValid) {
            if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                binding.relEmailText.setVisibility(View.VISIBLE);
                binding.emailText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()));
            }
        } else {
            // This method only ever makes rows visible and sets hints; it never hides a row, so
            // rows shown by an earlier call stay visible.
            if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
                binding.relFirstName.setVisibility(View.VISIBLE);
                binding.firstName.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()));
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
                binding.relLastName.setVisibility(View.VISIBLE);
                binding.lastName.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()));
            }

            // After verification the email row stays visible from the first call, but the field is
            // locked and filled with the verified address, so the account is created for that
            // address.
            if (!isEmailIdValid) {
                if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                    binding.relEmailText.setVisibility(View.VISIBLE);
                    binding.emailText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()));
                }
            } else {
                binding.emailText.setEnabled(false);
                binding.emailText.setText(verifyEmailAddress);
            }

            // In social mode both password rows stay hidden even when the server marks them
            // visible, matching the isSocial skip in isRequestValid.
            if (!isSocial) {
                if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                    binding.relPasswordText.setVisibility(View.VISIBLE);
                    // The password hint is set only when the field is mandatory; otherwise the
                    // hint from the layout is left in place.
                    if (isMandatory(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                        binding.passwordText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
                    }
                }

                if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                    binding.relConfirmPasswordText.setVisibility(View.VISIBLE);
                    if (isMandatory(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                        // The confirm hint is "Confirm " plus the password's loaded name; a loaded
                        // name of "Password" would read "Confirm Password".
                        binding.confirmPasswordText.setHint("Confirm " + loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
                    }
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
                binding.relPhoneText.setVisibility(View.VISIBLE);
                binding.phoneText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.PHONE.getKey()));
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
                binding.relStreetTopText.setVisibility(View.VISIBLE);
                binding.streetTopText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.STREET1.getKey()));
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
                binding.relStreetBottomText.setVisibility(View.VISIBLE);
                binding.streetBottomText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.STREET2.getKey()));
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
                binding.relCityText.setVisibility(View.VISIBLE);
                binding.cityText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.CITY.getKey()));
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
                binding.relStateText.setVisibility(View.VISIBLE);
                binding.stateText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.STATE.getKey()));
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
                binding.relZipText.setVisibility(View.VISIBLE);
                binding.zipText.setHint(loadFieldNameDynamic(hashMapFieldSetting, GetFormRegisterAdvocateFieldCodes.ZIP.getKey()));
            }
        }
    }

    /**
     * Check if mandatory
     *
     * @param str field code
     */
    private boolean isMandatory(String str) {
        // Logs the setting each time it is called, then returns true only for a configured field
        // whose value equals 1.
        if (hashMapFieldSetting.containsKey(str)) {
            Log.e("Validation: ", "Key: " + hashMapFieldSetting.get(str).getField() + " Vaildation Value: " + hashMapFieldSetting.get(str).getValue() + " Is Visible : " + hashMapFieldSetting.get(str).getIsVisible());
            if (hashMapFieldSetting.get(str).getValue().equals(1)) {
                return true;
            }
        }
        return false;
    }

    private boolean isVisible(String str) {
        if (hashMapFieldSetting.containsKey(str)) {
            // A code missing from the map counts as not visible, so its row is never shown and its
            // checks never run.
            if (hashMapFieldSetting.get(str).getIsVisible().equals(1)) {
                return true;
            }
        }
        return false;
    }

    private void openEmailVerificationDialog() {


        // Not cancelable, so back presses and outside taps are ignored; only the close icon, the
        // resend link or a matching code closes it.
        otpDialog.setCancelable(false);
        // Setting the content view again on each opening gives fresh views, so the lookups and
        // listeners below are bound again every time.
        otpDialog.setContentView(R.layout.email_confirm_layout);
        final TextView confirmTitle = otpDialog.findViewById(R.id.tv_dialog_title);
        final EditText edOtpCode = otpDialog.findViewById(R.id.tv_dialog_msg);

        final TextView tvDialogEmail = otpDialog.findViewById(R.id.tvShowEmail);
        final TextView tvResendOTP = otpDialog.findViewById(R.id.tvResendOTP);
        final ImageView ivCloseDialog = otpDialog.findViewById(R.id.ivCloseDialog);
        // Shows the address the code was requested for, which may differ from the field's text if
        // the user has edited it since.
        tvDialogEmail.setText("One Time Password is send to: " + verifyEmailAddress);

        final Button tvCancel = otpDialog.findViewById(R.id.tv_cancel);

        setBackgroungcolor(confirmTitle, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        setBackgroungcolor(tvCancel, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));

        // The code input and helper texts use fixed black, while the title and button take the
        // stored toolbar and button colors.
        setEditTextTintLineAllColor(context, edOtpCode, "#000000");
        setTexColor(edOtpCode, "#000000");
        setTexColor(tvResendOTP, "#000000");
        setTexColor(tvDialogEmail, "#000000");
        setHintTextColor(edOtpCode, "#000000");
        setButtonBorderDrawable(context, tvCancel);
        setTintColor(context, ivCloseDialog);
        setTexColor(confirmTitle, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        setTexColor(tvCancel, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        otpDialog.show();

        String promptText = getString(R.string.vaild_email_address_message);
        String resendText = getString(R.string.resend_otp);
        String completeText = promptText + " " + resendText;
        // The span's own click listener does nothing; resending is handled by the whole TextView's
        // listener set below.
        SpannableString spanClickAbleString = ValidationManager.getClickableSpannableStringBLACK(context, completeText, resendText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvResendOTP.setText(spanClickAbleString);
        // Makes the dialog full width with its height fitting the content; this is set after
        // show().
        otpDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog.dismiss();
            }
        });
        // Closes the dialog and requests a new code for the field's current text, updating
        // verifyEmailAddress; a successful reply reopens the dialog through onSuccessResponse.
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog.cancel();
                Map<String, String> params = new HashMap<>();
                params.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                params.put("email", binding.emailText.getText().toString().trim());
                verifyEmailAddress = binding.emailText.getText().toString().trim();
                new WebCall().sendEmailVerification(context, params, CreateAccountActivity.this, false);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed code is trimmed and compared with verifyOTP ignoring case; verifyOTP
                // is always set in onSuccessResponse before the dialog opens, so it holds a value
                // here.
                if (verifyOTP.equalsIgnoreCase(edOtpCode.getText().toString().trim())) {
                    otpDialog.dismiss();
                    // On a match the flag is set before getFieldValidation is called again, so its
                    // setMandatoryStar call takes the full-form branch and locks the verified
                    // email.
                    isEmailIdValid = true;
                    binding.tvEmailMessage.setVisibility(View.GONE);
                    binding.btnSendOtp.setVisibility(View.GONE);
                    binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);
                    binding.createAccountButton.setVisibility(View.VISIBLE);
                    getFieldValidation();
                } else {
                    Toast.makeText(context, "Verification Code is not valid", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onSuccessResponse(EmailVerify verify) {
        // A code is accepted only if the server's email equals the requested address, ignoring
        // case; a reply for another address shows a toast and leaves verifyOTP unchanged.
        if(verify.getResult().getEmail().equalsIgnoreCase(verifyEmailAddress)){
            // The verification code is stored as text, so a numeric code of 4821 becomes "4821"
            // for the comparison in the dialog.
            verifyOTP = String.valueOf(verify.getResult().getVerification_code());
            Toast.makeText(context, verify.getMessage(), Toast.LENGTH_LONG).show();
            openEmailVerificationDialog();
        }else {
            Toast.makeText(this, "Email is Not Valid", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFailedResponse(String string) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }

    void facebookLogin() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // The same social mode SelectSalesRepActivity opens, with the Facebook profile.
                        AppConstant.ACTION = "facebook";
                        Intent intent = new Intent(context, CreateAccountActivity.class);
                        intent.putExtra("firstname", object.optString("first_name"));
                        intent.putExtra("lastname", object.optString("last_name"));
                        intent.putExtra("email", object.optString("email"));
                        intent.putExtra("id", object.optString("id"));
                        // The new instance's onCreate reads these extras and AppConstant.ACTION,
                        // and finish() removes the current form from the back stack.
                        startActivity(intent);
                        finish();
                    }
                });
                Bundle parameters = new Bundle();
                // Limits the profile request to the four fields the restarted screen reads: id,
                // first_name, last_name and email.
                parameters.putString("fields", "id,first_name,last_name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Login errors only show the exception's message; a cancelled login does nothing.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Requests the public_profile and email permissions.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }
}
