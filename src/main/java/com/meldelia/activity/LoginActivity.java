/*
 * Runs the login screen. onCreate applies colors and a logo stored in shared preferences, fetches
 * language data for the stored company code into the local database, opens the privacy policy
 * screen while the stored flag allows it, and asks for runtime permissions. Sign-in checks the
 * fields, checks connectivity with request code 1, then posts the credentials, the Firebase device
 * token and the company code to the login endpoint and leaves the response to ResponseParser. A
 * Facebook variant and the create-account path both set static AppConstant fields such as ACTION
 * and SelectSalesRep before starting the next screen.
 */
package com.meldelia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.PrivacyPolicyActivity;
import com.meldelia.R;
import com.meldelia.api.GetSalesRepListApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoginBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.web.LangModel;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements InternetConnection so that AppConstant.isConnected can hand control back through
 * Retry with the same request code this class passed in.
 */
public class LoginActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Set when the object is built, before onCreate, and used as the Context in every callback
     * below. Because it is the activity itself, toasts and started screens belong to this
     * activity.
     */
    Context context = LoginActivity.this;

    ActivityLoginBinding binding;

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable. A second press
     * only exits while it is still true.
     */
    boolean doubleBackToExitPressedOnce = false;

    private static final int RC_SIGN_IN = 9001;

    private Dialog dialogPrivacyPolicy;

    LoadingDialog loadingDialog;
    /**
     * Read once in onCreate and sent as the device token by both login requests. A token that
     * changes later is not picked up by this screen.
     */
    String refreshedToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarLoginColor(context, getWindow());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The binding must exist before setTheme, init and the click listener below, because all
        // of them reach views through it or through findViewById on this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        refreshedToken = FirebaseInstanceId.getInstance().getToken();


        setTheme();

        init();

        // The flag defaults to true, so on a fresh install with nothing stored the privacy screen
        // opens with request code 4. onActivityResult only logs that result, so nothing here
        // reacts to what the privacy screen returns.
        if (SharedPreferencesManager.getBooleanValue(context,"is_allow_privacy",true)) {
            startActivityForResult(new Intent(LoginActivity.this, PrivacyPolicyActivity.class)
                    .putExtra("is_privacy_policy_value", "yes")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 4);
        }

        // The reset-company-code link stays visible only when the package name is exactly
        // "com.meldelia", compared without regard to case.
        if (!context.getPackageName().equalsIgnoreCase("com.meldelia")) {
            binding.tvResetCompanyCode.setVisibility(View.GONE);
        }
        // Passes a fixed package name instead of context.getPackageName(). If no package with that
        // name is installed, the lookup exception is swallowed and nothing is logged.
        getFacebookHashKey("com.meldelia");
        getLanguageData();
        getAllPermission();

        // Validation runs first and stops at the first bad field. Login is sent only when both the
        // fields and the connectivity check pass. Code 1 is the value Retry matches to repeat the
        // login.
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRequestValid()) {
                    if (AppConstant.isConnected(LoginActivity.this.context, LoginActivity.this,
                            binding.relLoginMain, 1)) {
                        Login();
                    }
                }
            }
        });

    }

    /**
     * Hashes each signing certificate with the "SHA" digest, Base64-encodes it and logs it at both
     * debug and error level. Base64.DEFAULT appends a line break to each hash. Both exception
     * types are caught with empty handlers, so a failure leaves no trace in the log.
     */
    private void getFacebookHashKey(String packageName) {
        // Logs the key hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is created for each signature, so one certificate's bytes never
                // mix into the next hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", keyHash);
                Log.e(TAG, "getFacebookHashKey: " + keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }


    /**
     * Asynchronous Retrofit request for the stored company code and the fixed locale "en-us". The
     * request falls back to "1004" when no code is stored, but the save in onResponse falls back
     * to "0000". For example, with no stored code the data for 1004 is saved under 0000.
     */
    private void getLanguageData() {

        WebApi api = RetrofitHelper.getInstance().getRetrofit(this).create(WebApi.class);


        api.getLanguageData(
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "1004"),
                "en-us"
        ).enqueue(new retrofit2.Callback<LangModel>() {
            @Override
            public void onResponse(Call<LangModel> call, Response<LangModel> response) {
                // Only the Response object is null-checked. For a non-success HTTP status,
                // Retrofit's body() is null, and that null is passed on to updateLanguageData.
                if (response != null) {
                    LangModel model = response.body();
                    DatabaseAdapter.getInstance().updateLanguageData(model,SharedPreferencesManager.getStringValue(LoginActivity.this.context,
                            AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

                }
            }

            @Override
            public void onFailure(Call<LangModel> call, Throwable t) {
                // A failed request is only logged. Nothing retries it, and the database keeps
                // whatever language data it already held.
                Log.e(TAG, "onFailure: " + t.getMessage());

            }
        });


    }

    /**
     * Wrapping the base context lets ViewPump's interceptors act on every view this activity
     * inflates. That is why it runs in attachBaseContext, before setContentView.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds the same field set as Login, but with an empty password, provider "facebook" and the
     * Facebook id as provider id. optString returns "" for a missing key, so absent fields are
     * sent as empty strings rather than failing.
     */
    private void loginWithFacebook(final JSONObject userInfo) {

        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), userInfo.optString("email"));
        map.put(AppConstant.LoginAPIKeys.PASSWORD.getKey(), "");
        map.put(AppConstant.LoginAPIKeys.PROVIDER.getKey(), "facebook");
        map.put(AppConstant.LoginAPIKeys.PROVIDE_ID.getKey(), userInfo.optString("id"));
        map.put(AppConstant.LoginAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        map.put(AppConstant.LoginAPIKeys.DEVICETYPE.getKey(), "Android");
        map.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, "company_code", ""));

        Log.e(TAG, "loginWithFacebook:  Login UsRL===> " + WebServices.LOGIN);

        new PostApi(map, WebServices.LOGIN, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e(TAG, "onResult: " + result);
                try {
                    // The server message is shown for every response that parses, before the
                    // success code is checked. If "message" or "success" is missing, getString
                    // throws and the catch below ends the callback without any navigation.
                    JSONObject jsonObject = new JSONObject(result);
                    ResponseParser.showMessage(context, jsonObject.getString("message"));
                    // On success "1", every key in "result" is copied into shared preferences as a
                    // string. For example, {"user_id":5,"name":"A"} stores "user_id" as "5" and
                    // "name" as "A". The profile picture URL built from the Facebook id is saved
                    // as pic_image.
                    if (jsonObject.getString("success").equals("1")) {
                        String personPhotoUrl = "https://graph.facebook.com/" + userInfo.optString("id") + "/picture?type=large";
                        SharedPreferencesManager.setStringValue(context, "pic_image", personPhotoUrl);
                        JSONObject jsObj = jsonObject.getJSONObject("result");
                        for (int j = 0; j < jsObj.length(); j++) {
                            SharedPreferencesManager.setStringValue(context, jsObj.names().getString(j), jsObj.get(jsObj.names().getString(j)).toString());
                        }

                        Intent intent = new Intent(context, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK empties the task, so back from MainActivity
                        // cannot return here. finish() also ends this instance.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        finish();

                    } else if (jsonObject.getString("success").equals("2")) {
                        AppConstant.ACTION = "facebook";
                        String personPhotoUrl = "https://graph.facebook.com/" + userInfo.optString("id") + "/picture?type=large";
                        AppConstant.SelectSalesRep = null;
                        Intent regIntent = new Intent(context, SelectSalesRepActivity.class);
                        regIntent.putExtra("first_name", userInfo.optString("first_name"));
                        regIntent.putExtra("last_name", userInfo.optString("last_name"));
                        regIntent.putExtra("email", userInfo.optString("email"));
                        regIntent.putExtra("id", userInfo.optString("id"));
                        regIntent.putExtra("image", personPhotoUrl);
                        context.startActivity(regIntent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            }
        }, true);
    }

    /**
     * Adds the FontAwesome treatment to the two field labels, found by id, and sets the
     * create-account button text from resources.
     */
    public void init() {

        AppConstant.fontAwesomeAdd(LoginActivity.this, findViewById(com.getthereferral.sunsolar.R.id.label_Password));
        AppConstant.fontAwesomeAdd(LoginActivity.this, findViewById(com.getthereferral.sunsolar.R.id.label_Email));
        ((Button) findViewById(R.id.tv_create_account)).setText(getResources().getString(R.string.create_account_text1));


    }

    /**
     * Clears any sales rep and the ACTION left by an earlier Facebook attempt before fetching the
     * sales rep list for the stored company code.
     */
    public void onCreateAccountClicked(View v) {

        AppConstant.SelectSalesRep = null;
        AppConstant.ACTION = "SIMPLE";

        AppConstant.hideSoftKeyboard(LoginActivity.this, getCurrentFocus());
        getSalesRep(SharedPreferencesManager.getStringValue(context, "company_code", ""));
    }

    public void onForgetPasswordClicked(View v) {
        AppConstant.hideSoftKeyboard(LoginActivity.this, getCurrentFocus());
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    /**
     * finish() only schedules this activity to close, so the lines after it still run. They set
     * the reset flag in preferences and then open FirstDialogActivity.
     */
    public void onCompnayCodeClicked(View v) {

        finish();
        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), true);
        AppConstant.hideSoftKeyboard(LoginActivity.this, getCurrentFocus());
        startActivity(new Intent(LoginActivity.this, FirstDialogActivity.class));
    }

    /**
     * The email is sent as typed. Trimming in isRequestValid applies only to the empty check. The
     * empty provider fields mark a plain email login, and parsing plus any navigation are left to
     * ResponseParser.loginParser.
     */
    private void Login() {
        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), binding.username.getText().toString());
        map.put(AppConstant.LoginAPIKeys.PASSWORD.getKey(), binding.password.getText().toString());
        map.put(AppConstant.LoginAPIKeys.PROVIDER.getKey(), "");
        map.put(AppConstant.LoginAPIKeys.PROVIDE_ID.getKey(), "");
        map.put(AppConstant.LoginAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        map.put(AppConstant.LoginAPIKeys.DEVICETYPE.getKey(), "Android");
        map.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, "company_code", ""));

        new PostApi(map, WebServices.LOGIN, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ResponseParser.loginParser(context, result);
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);

    }

    /**
     * The result string is ignored. The callback reads AppConstant.salesRepList, which the API
     * class is expected to have filled. With an empty list nothing happens and no message is
     * shown. With exactly one rep, that rep is preselected and account creation opens directly.
     * With more, the selection screen opens.
     */
    private void getSalesRep(String company_code) {

        new GetSalesRepListApi(company_code, LoginActivity.this, new OnResultReceived() {
            @Override
            public void onResult(String result) {

                if (AppConstant.salesRepList.size() > 0) {


                    if (AppConstant.salesRepList.size() == 1) {

                        AppConstant.SelectSalesRep = AppConstant.salesRepList.get(0);
                        startActivity(new Intent(LoginActivity.this, CreateAccountActivity.class));

                    } else {

                        startActivity(new Intent(LoginActivity.this, SelectSalesRepActivity.class));
                    }
                    if (SharedPreferencesManager.getStringValue(context, "mlm", "").equals("1")) {
                    }
                }
            }

            @Override
            public void onFailed(String error) {

                Toast.makeText(LoginActivity.this, error, Toast.LENGTH_LONG).show();
            }
        }, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms show the toast
     * twice. new Handler() binds to the looper of the calling thread, here the main thread.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.back_press_exit, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Checks run in a fixed order: username empty, then email format, then password empty. Only
     * the first failure is reported as a toast. A password of only spaces counts as empty, but it
     * is still sent untrimmed when valid.
     */
    private boolean isRequestValid() {

        if ((ValidationManager.isEmptyString(binding.username
                .getText().toString().trim()))) {
            validationMessage(getResources().getString(
                    R.string.usernameRequired));
            return false;
        }

        if (!ValidationManager.isEmailValid(binding.username
                .getText().toString())) {
            validationMessage(getResources().getString(
                    R.string.emailInvalid));
            return false;
        }

        if ((ValidationManager.isEmptyString(binding.password
                .getText().toString().trim()))) {
            validationMessage(getResources().getString(
                    R.string.passwordRequired));
            return false;
        }

        return true;
    }

    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every value is read from shared preferences with "" as the default, so what an unset color
     * or background looks like is decided inside the AppConstant helpers. Labels, fields, hints
     * and links share one text color key. The two buttons take their text color from a separate
     * key.
     */
    private void setTheme() {

        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context,
                AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgLoginMain, binding.relLoginMain);

        AppConstant.seteditTextTintLineColor(context, binding.username);
        AppConstant.seteditTextTintLineColor(context, binding.password);

        AppConstant.setButtonBorderDrawable(context, binding.btnSignIn);
        AppConstant.setButtonBorderDrawable(context, binding.tvCreateAccount);

        AppConstant.setBackgroungcolor(binding.leftLine, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.rightLine, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));

        //Text color
        AppConstant.setTexColor(binding.labelEmail, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.username, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.password, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.username, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.password, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvForgetPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvResetCompanyCode, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelSignIn, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelOr, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));


        AppConstant.setTexColor(binding.btnSignIn, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvCreateAccount, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));


        // The logo URL comes from preferences and is loaded asynchronously, so the image appears
        // after the layout is shown.
        Picasso.with(context).load(SharedPreferencesManager.getStringValue(context, AppConstant.APP_LOGO, ""))
                .into(binding.imgLogo);


    }


    /**
     * Code 1 checks the connection again and logs in when it is back. Codes 2 and 3 only re-run
     * the check with the same code, so a repeat failure leads back here. Any other code is
     * ignored.
     */
    @Override
    public void Retry(int requestCode) {
        if (requestCode == 1) {
            if (AppConstant.isConnected(LoginActivity.this.context, LoginActivity.this,
                    binding.relLoginMain, 1)) {
                Login();
            }
        } else if (requestCode == 2) {
            AppConstant.isConnected(LoginActivity.this.context, LoginActivity.this,
                    binding.relLoginMain, 2);
        } else if (requestCode == 3) {
            AppConstant.isConnected(LoginActivity.this.context, LoginActivity.this,
                    binding.relLoginMain, 3);
        }

    }

    /**
     * Shared by requestPermissions and the switch in onRequestPermissionsResult, which is how the
     * result is matched to this request.
     */
    private final int REQUEST_CODE_ASK_GALLERY_PERMISSIONS = 127;

    /**
     * Runs only on API 23 and later, since earlier versions grant these permissions at install
     * time. permList collects every permission not yet granted, and an empty list means no request
     * is made.
     */
    private void getAllPermission() {
        List<String> permList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();

            if (!addPermission(permList, android.Manifest.permission.CAMERA))
                permissionsNeeded.add("Camera");

            if (!addPermission(permList, android.Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read External Storage");

            if (!addPermission(permList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage");

            if (!addPermission(permList, android.Manifest.permission.READ_CONTACTS))
                permissionsNeeded.add("Contact");

            if (!addPermission(permList, android.Manifest.permission.ACCESS_COARSE_LOCATION))
                permissionsNeeded.add("Location");

            // Every missing permission is requested, whether or not it reports that a rationale
            // should be shown; the loop below has an empty body.
            if (permList.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale; no explanation is shown before the request
                    for (int i = 1; i < permissionsNeeded.size(); i++) {
                    }
                    requestPermissions(permList.toArray(new String[permList.size()]), REQUEST_CODE_ASK_GALLERY_PERMISSIONS);
                } else {
                    requestPermissions(permList.toArray(new String[permList.size()]), REQUEST_CODE_ASK_GALLERY_PERMISSIONS);
                }
            }
        }

    }

    /**
     * Adds the permission to the list whenever it is not granted. Returns false only when it is
     * ungranted and the system says no rationale is due, as on a first request or after "don't ask
     * again". Otherwise, and below API 23, it returns true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Only OK runs the listener, while
     * Cancel closes it with no action.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Each of the five permissions starts as granted, so any permission left out of this request
     * because it was already granted does not count as denied. Example: CAMERA and READ_CONTACTS
     * are requested and CAMERA is refused, so its entry becomes denied and the toast shows. If the
     * request is interrupted, the arrays are empty, every entry stays granted and no toast
     * appears.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_GALLERY_PERMISSIONS:
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check whether any permission was denied
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Permission Denied
                    Toast.makeText(LoginActivity.this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                // Results for any other request code go to the superclass untouched.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Results from screens started for a result, including the privacy screen with code 4, are
     * only logged with the request and result codes. No flow on this screen changes because of
     * them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("adasdasdasdas", requestCode + " adasdas " + resultCode);
    }
}
