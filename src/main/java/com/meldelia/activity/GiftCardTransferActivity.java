/*
 * Runs a screen that sends part of the wallet balance as a gift card to an email address, in two
 * legs posted to the same withdraw endpoint. A submit click must pass isValidate, then a min/max
 * check for VARIABLE_VALUE cards, then a Yes/No confirmation; Yes calls fundTranfer, which posts
 * the request with an empty OTP. When that response reports Success "true", OpenDialog collects a
 * code and FundWithOTP posts the same request again with it, finishing once PaymentStatus is
 * "Completed". Card details, limits, balance and payment ids come from static AppConstant fields,
 * account and user ids come from shared preferences, and both requests share one loadingDialog.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGiftCardTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityGiftCardTransferBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardTransferActivity extends AppCompatActivity {
    private String TAG = GiftCardTransferActivity.class.getSimpleName();
    /**
     * Holds the activity itself; it is used as the Context for toasts, dialogs, preferences and
     * the API calls.
     */
    private Context mContext;
    private ActivityGiftCardTransferBinding binding;
    /**
     * One loading dialog shared by both request legs; each leg shows it before posting and hides
     * it in its callbacks.
     */
    private CustomLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = GiftCardTransferActivity.this;
        // Status bar colouring needs only the window, so it can run before the content view is
        // set.
        AppConstant.setStatusBarColor(mContext, getWindow());
        // Every later step reads views through binding, so setMyTheme and setListener must run
        // after this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card_transfer);
        DatabaseAdapter.init();
        loadingDialog = new CustomLoadingDialog(mContext);

        // setMyTheme runs before the listener is attached, so a FIXED_VALUE card's amount is
        // already filled and locked before the first click.
        setMyTheme();
        setListener();
    }


    private void setListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate has already rejected empty or non-numeric amounts, so the parseDouble
                // calls on the amount below cannot throw for that reason.
                if (isValidate()) {
                    // Only VARIABLE_VALUE cards get a range check; both bounds are inclusive.
                    // Example: with MinValue "5" and MaxValue "100", 5 and 100 pass, 4.99 shows
                    // the min toast and 100.01 shows the max toast.
                    if (AppConstant.ValueTypes.equalsIgnoreCase("VARIABLE_VALUE")) {
                        if (Double.parseDouble(AppConstant.MinValue) > Double.parseDouble(binding.edtAmount.getText().toString().trim())) {
                            binding.edtAmount.requestFocus();
                            Toast.makeText(mContext, "Min Amt. should be: " + AppConstant.MinValue, Toast.LENGTH_LONG).show();
                        } else if (Double.parseDouble(AppConstant.MaxValue) < Double.parseDouble(binding.edtAmount.getText().toString().trim())) {
                            binding.edtAmount.requestFocus();
                            Toast.makeText(mContext, "Max Amt. should be: " + AppConstant.MaxValue, Toast.LENGTH_LONG).show();
                        } else {
                            openAlertDialog();
                        }
                    } else {
                        // Any other value type, such as FIXED_VALUE, goes straight to confirmation
                        // because its amount is the locked face value.
                        openAlertDialog();
                    }
                }
            }
        });
    }

    /**
     * Confirmation step: only Yes starts the first request leg; No cancels the dialog and leaves
     * the form as it was.
     */
    private void openAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Confirm");
        alertDialog.setMessage("Are you sure, you want to use Gift Card?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                fundTranfer();
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * First leg: posts the withdraw request with an empty OTP and opens the OTP dialog when the
     * response reports success.
     */
    private void fundTranfer() {
        // If building the JSON throws, body stays the empty string and that empty string is still
        // posted.
        String body = "";
        loadingDialog.show();
        // No extra headers are added; the map is passed empty to the API call.
        HashMap<String, String> mHeaderMap = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject httpRequest = new JSONObject();

            // Account number and user id are read from shared preferences, defaulting to empty
            // strings when absent.
            httpRequest.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(mContext, "spn_acc_no", ""));
            httpRequest.put("UserID", SharedPreferencesManager.getStringValue(mContext, "xtrm_pat_user_id", ""));
            httpRequest.put("Amount", binding.edtAmount.getText().toString().trim());
            httpRequest.put("Currency", "USD");
            // Destination fields for other payout kinds are sent empty, so only the gift card
            // email is filled.
            httpRequest.put("UserLinkedBankID", "");
            httpRequest.put("PaymentMethodId", AppConstant.PaymentId);
            httpRequest.put("sku", AppConstant.Sku);
            httpRequest.put("UserGiftCardEmailID", binding.edtEmail.getText().toString().trim());
            httpRequest.put("UserPrepaidVisaEmailID", "");
            httpRequest.put("UserPayPalEmailID", "");
            // The OTP is empty on this leg; FundWithOTP sends the same fields with the entered
            // code in its place.
            httpRequest.put("OTP", "");

            JSONObject withdrawFund = new JSONObject();
            withdrawFund.put("request", httpRequest);

            // Resulting shape is {"UserWithdrawFund": {"request": {...}}}.
            body = jsonObject.put("UserWithdrawFund", withdrawFund).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BODY", "Url jsonObject: " + body);

        new XTRMGiftCardTransactionPostApi(mHeaderMap, WebServices.XTRM_USERGIFTWITHDRAWFUND, Request.Method.POST, mContext, body, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("TAG", "onResult: " + result);
                try {
                    loadingDialog.hide();
                    // Any missing object along this path throws JSONException, which skips the OTP
                    // dialog and lands in the catch below.
                    JSONObject operationStatus = new JSONObject(result).getJSONObject("UserWithdrawFundResponse").getJSONObject("UserWithdrawFundResult").getJSONObject("OperationStatus");
                    String success = operationStatus.getString("Success");
                    if (success.equalsIgnoreCase("true")) {
                        // On success the first entry of the Errors array is shown as the message;
                        // if that array is empty, get(0) throws and the OTP dialog is not opened.
                        Toast.makeText(mContext, operationStatus.getJSONArray("Errors").get(0).toString(), Toast.LENGTH_LONG).show();
                        OpenDialog();
                    } else {
                        // Any Success value other than "true", compared without case, shows this
                        // fixed message and ends the flow.
                        Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String result) {
                // A transport failure only hides the loader and logs; the user sees no message and
                // can press submit again.
                loadingDialog.hide();
                Log.e("TAG", "onFailed: " + result);
            }
        }, false);
    }


    /**
     * OTP dialog; it cannot be dismissed by touching outside or pressing back, only by Cancel or a
     * completed transfer. OK does not close it, so it stays up during FundWithOTP, and a failed
     * code can be retried without repeating the first leg.
     */
    private void OpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = getLayoutInflater().inflate(R.layout.pop_otp_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        EditText edtOtp = view.findViewById(R.id.tv_dialog_msg);
        Button btnOk = view.findViewById(R.id.tv_ok);
        Button btnCancel = view.findViewById(R.id.tv_cancel);
        LinearLayout linBtn = view.findViewById(R.id.lin_btn);

        // Title and button colours come from the stored design settings, the same keys setMyTheme
        // uses for the toolbar and buttons.
        AppConstant.setBackgroungcolor(tvDialogTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(btnCancel, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(btnOk, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(mContext, edtOtp);
        // The OTP field's text and hint are fixed to black instead of the stored colours.
        AppConstant.setTexColor(edtOtp, "#000000");
        AppConstant.setHintTextColor(edtOtp, "#000000");
        AppConstant.setButtonBorderDrawable(mContext, btnCancel);
        AppConstant.setButtonBorderDrawable(mContext, btnOk);
        AppConstant.setTexColor(tvDialogTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(btnCancel, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(btnOk, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code never reaches the server; the field regains
                // focus for typing.
                if (edtOtp.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "Enter One Time Password", Toast.LENGTH_LONG).show();
                    edtOtp.requestFocus();
                } else {
                    FundWithOTP(edtOtp.getText().toString().trim(), dialog);
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * super.onBackPressed() already finishes this activity; finishThisActivity then also opens
     * CardDetailsActivity, so back lands there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishThisActivity();
    }

    /**
     * Shared by the system back press and the header back arrow, so both exits lead to
     * CardDetailsActivity.
     */
    private void finishThisActivity() {
        Intent intent = new Intent(mContext, CardDetailsActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Second leg: repeats the first request with the entered code; the dialog is passed in so it
     * can be closed only when payment completes.
     */
    private void FundWithOTP(String OTP, AlertDialog otpDialog) {
        String body = "";
        // The loader appears over the OTP dialog, which stays open while this request runs.
        loadingDialog.show();
        HashMap<String, String> mHeaderMap = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject httpRequest = new JSONObject();

            httpRequest.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(mContext, "spn_acc_no", ""));
            httpRequest.put("UserID", SharedPreferencesManager.getStringValue(mContext, "xtrm_pat_user_id", ""));
            // Amount and email are read again from the form rather than kept from the first leg.
            httpRequest.put("Amount", binding.edtAmount.getText().toString().trim());
            httpRequest.put("Currency", "USD");
            httpRequest.put("UserLinkedBankID", "");
            httpRequest.put("PaymentMethodId", AppConstant.PaymentId);
            httpRequest.put("sku", AppConstant.Sku);
            httpRequest.put("UserGiftCardEmailID", binding.edtEmail.getText().toString().trim());
            httpRequest.put("UserPrepaidVisaEmailID", "");
            httpRequest.put("UserPayPalEmailID", "");
            httpRequest.put("OTP", OTP);

            JSONObject withdrawFund = new JSONObject();
            withdrawFund.put("request", httpRequest);

            body = jsonObject.put("UserWithdrawFund", withdrawFund).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new XTRMGiftCardTransactionPostApi(mHeaderMap, WebServices.XTRM_USERGIFTWITHDRAWFUND, Request.Method.POST, mContext, body, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("TAG", "onResult: " + result);
                // Hiding first means every parse outcome below, including the catch, leaves the
                // loader closed.
                loadingDialog.hide();
                try {
                    JSONObject obj = new JSONObject(result).getJSONObject("UserWithdrawFundResponse").getJSONObject("UserWithdrawFundResult");
                    String statusmsg = obj.getString("PaymentStatus");
                    // Only a "Completed" payment status, compared without case, closes the dialog
                    // and ends this activity; finish() here does not start CardDetailsActivity,
                    // unlike the back paths.
                    if (statusmsg.equalsIgnoreCase("Completed")) {
                        Toast.makeText(mContext, "Transaction Successfully", Toast.LENGTH_LONG).show();
                        otpDialog.dismiss();
                        finish();
                    } else {
                        // For any other status, OperationStatus decides the message: only Success
                        // "false" shows the first error, while other values show nothing and leave
                        // the dialog open for another try.
                        JSONObject operationStatus = obj.getJSONObject("OperationStatus");
                        String success = operationStatus.getString("Success");
                        if (success.equalsIgnoreCase("false")) {
                            Toast.makeText(mContext, operationStatus.getJSONArray("Errors").get(0).toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the OTP dialog stays up so the user can
                    // retry or cancel.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                loadingDialog.hide();
                // The raw failure text is shown and the OTP dialog stays open, so OK can resend
                // the code.
                Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
            }
        }, false);
    }


    /**
     * Order matters: the amount is checked for emptiness before the later Double.parseDouble calls
     * on it. Text that is not empty but not a number, such as ".", gets the same message as no amount.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(binding.edtAmount.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.enter_amount));
            binding.edtAmount.requestFocus();
            return false;
        }

        // Wallet balance is parsed here with a fallback: a non-numeric WALLET_AMOUNT counts as 0.0
        // and gets the no-balance message.
        Double balance = 0.0;
        try {
            balance = Double.parseDouble(AppConstant.WALLET_AMOUNT);
        } catch (NumberFormatException nfe) {
            balance = 0.0;
        }
        // A zero balance is rejected before the amount is parsed, so no amount can pass with an
        // empty wallet.
        if (balance == 0.0) {
            Toast.makeText(mContext, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show();
            return false;
        }

        double entered;
        try {
            entered = Double.parseDouble(binding.edtAmount.getText().toString().trim());
        } catch (NumberFormatException nfe) {
            validationMessage(getResources().getString(R.string.enter_amount));
            return false;
        }
        // The amount may equal the balance. Example: balance 10.0 allows 10 but rejects 12.5,
        // showing the same no-balance message.
        if (balance < entered) {
            Toast.makeText(mContext, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Empty email gets the usernameRequired string as its message.
        if (TextUtils.isEmpty(binding.edtEmail.getText().toString().trim())) {
            binding.edtEmail.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else {
            // This check gets the untrimmed text, while the empty check above and the request body
            // use the trimmed text.
            if (!ValidationManager.isEmailValid(binding.edtEmail.getText().toString())) {
                validationMessage(getResources().getString(R.string.emailInvalid));
                return false;
            }
        }
        return true;
    }

    /**
     * Short toast used for form messages; balance messages use their own toasts above.
     */
    private void validationMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }


    /**
     * Applies stored colours and the background to the screen, fills the card details from
     * AppConstant, and prefills and locks the amount for FIXED_VALUE cards.
     */
    private void setMyTheme() {
        // The background image key is read from preferences with an empty default and applied to
        // both the image and its container.
        AppConstant.setAppBackground(mContext, SharedPreferencesManager.getStringValue(mContext, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgMonitoringMain, binding.relMonitoringMain);
        AppConstant.setBackgroungcolor(binding.header.appBarLayout, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.header.textTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(mContext, binding.header.imgLogo, binding.header.imgProgress);
        AppConstant.setTintColor(mContext, binding.header.imgBack);
        // The header's right-hand text is hidden but still takes its space, keeping the title
        // placed as on other screens.
        binding.header.textRight.setVisibility(View.INVISIBLE);
        // The header back arrow leaves the same way as the system back press.
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishThisActivity();
            }
        });
        binding.header.textTitle.setText("Gift Card Transfer");

        // Form text, hints and card detail labels all use the toolbar text colour because they sit
        // on toolbar-coloured panels.
        AppConstant.setTexColor(binding.edtAmount, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.edtEmail, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));


        AppConstant.setTexColor(binding.txtAvailableBalanceText, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtAvailableBalanceAmount, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setBackgroungcolor(binding.relWalletTop, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relWalletTop2, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.linButtons, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setHintTextColor(binding.edtAmount, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.edtEmail, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        // The submit button gets the bordered drawable and, below, the stored button text colour.
        AppConstant.setButtonBorderDrawable(mContext, binding.btnSubmit);

        AppConstant.setButtonBorderDrawable(mContext, binding.llGiftCards);
        AppConstant.setLinearLayoutBorderDrawable(mContext, binding.llGiftCards);

        AppConstant.setTexColor(binding.btnSubmit, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        // The payment variant of the underline tint is used for both form fields.
        AppConstant.seteditTextTintLineColorForPayment(mContext, binding.edtAmount);
        AppConstant.seteditTextTintLineColorForPayment(mContext, binding.edtEmail);

        AppConstant.setTexColor(binding.tvCurrencyCode, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvRewardName, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvFaceValue, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvStatus, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvMinValue, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        // Logs the card's value type and limits that setListener later checks against.
        Log.e(TAG, "setMyTheme: " + AppConstant.ValueTypes + "\n Min Value:" + AppConstant.MinValue + "\n Max Value: " + AppConstant.MaxValue);

        // Unlike isValidate, this parse has no fallback, so a non-numeric WALLET_AMOUNT throws
        // NumberFormatException while the screen is being set up. Example: "12.5" is displayed as
        // "$ 12.50".
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        binding.txtAvailableBalanceAmount.setText("$ " + String.format("%.2f", Double.parseDouble(AppConstant.WALLET_AMOUNT)));
        binding.tvRewardName.setText(AppConstant.RewardName);
        // Min and max limits are shown as the raw strings, unformatted, while only the balance is
        // formatted to two decimals.
        binding.tvMinValue.setText("Min Value: " + AppConstant.MinValue + "");
        binding.tvStatus.setText("Status: " + AppConstant.CardStatus.toUpperCase());
        binding.tvFaceValue.setText("Max Value: " + AppConstant.MaxValue + "");
        binding.tvCurrencyCode.setText("Currency Code: " + AppConstant.CurrencyCode);
        // The bundled gift card drawable shows while the image loads and if it fails;
        // DiskCacheStrategy.ALL keeps both the downloaded and resized images on disk.
        Glide.with(mContext).load(AppConstant.CardImage)
                .placeholder(R.drawable.giftcard_background).error(R.drawable.giftcard_background)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivGiftCard);

        // Fixed-value cards prefill the face value and lock the field, so the amount sent is
        // always the face value. Example: FaceValue "25" becomes "25.00". The prefill always uses
        // a dot, which the later Double.parseDouble of the amount reads in any locale.
        if (AppConstant.ValueTypes.equalsIgnoreCase("FIXED_VALUE")) {
            binding.edtAmount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(AppConstant.FaceValue)));
            binding.edtAmount.setEnabled(false);
        }
    }

}
