/*
 * Sends part of the wallet balance to one linked bank account. onCreate shows the beneficiary from
 * the launching intent and the balance from AppConstant.WALLET_AMOUNT. The submit button runs
 * isAmountValid, then a confirmation dialog, then transferFund, which wraps the fields in a
 * UserWithdrawFund JSON body that fundTransfer posts through XTRMGetWalletTransactionPostApi. The
 * OperationStatus in the reply decides between a success toast that closes the screen and a toast
 * with the first server error.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.database.DatabaseUtils;
import com.meldelia.databinding.ActivityCreateBankBeneficiaryBinding;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves wallet funds to the linked bank account chosen on BankListActivity, which passes the
 * beneficiary (AppConstant.NAME, BANK_NAME, ACCOUNT_NUMBER, PAYMENT_METHOD, BENI_ID) and the
 * payment method id (PAYMENT_METHOD_ID). The withdraw request is the one the bank-transfer
 * dialog of LinkBankAdapter sends, with the beneficiary as UserLinkedBankID.
 */
public class BankPaymentActivity extends AppCompatActivity {

    /**
     * Set in onCreate; every other method reaches its views through it, so none of them may run
     * before setContentView.
     */
    private ActivityCreateBankBeneficiaryBinding binding;
    /**
     * The activity itself, used for toasts, the dialog, preference reads and the API call.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BankPaymentActivity.this;
        AppConstant.setStatusBarColor(context, getWindow());
        // The binding must exist before configureActionBar, setTheme and showBeneficiary, because
        // all three read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_bank_beneficiary);
        // The database is initialised here because configureActionBar queries it for the screen
        // title right after.
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        showBeneficiary();
        // A tap opens the confirmation dialog only when the amount passes every check; otherwise
        // isAmountValid has already shown a toast saying why.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAmountValid()) {
                    openDialog();
                }
            }
        });
    }

    /**
     * The title is the company's fund-transfer screen title, looked up with the stored company
     * code ("0000" when none is stored). A null, empty or literal "null" result falls back to the
     * bundled bank-transfer title.
     */
    private void configureActionBar() {
        String title = DatabaseAdapter.getInstance().getTitleName(DatabaseUtils.ScreenTitles.SCR_TITLE_FUND_TRANSFER,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (title != null && !title.equals("null") && !title.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.bank_transfer_title));
        }
        // The shared navigation layout's right text and add-referral icon have no use here.
        // INVISIBLE keeps the text's space in the bar, while GONE removes the icon entirely.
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
     * Applies the stored company design. The wallet header behind the balance takes the toolbar
     * colour, and its two texts take the toolbar text colour, so the header matches the bar.
     */
    private void setTheme() {
        String toolbarColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        String toolbarTextColor = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "");
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, toolbarColor);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, toolbarTextColor);
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setBackgroungcolor(binding.relWalletTop, toolbarColor);
        AppConstant.setTexColor(binding.txtAvailableBalanceText, toolbarTextColor);
        AppConstant.setTexColor(binding.txtAvailableBalanceAmount, toolbarTextColor);
        AppConstant.seteditTextTintLineColorForPayment(context, binding.edtAmount);
        AppConstant.setButtonBorderDrawable(context, binding.btnSubmit);
        AppConstant.setTexColor(binding.btnSubmit, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
    }

    /**
     * Each label is a format string filled with one intent extra set by the screen that started
     * this one.
     */
    private void showBeneficiary() {
        binding.tvBeneficiaryName.setText(getString(R.string.beneficiary_name_label, getIntent().getStringExtra(AppConstant.NAME)));
        binding.tvBankName.setText(getString(R.string.beneficiary_bank_label, getIntent().getStringExtra(AppConstant.BANK_NAME)));
        binding.tvAccountNumber.setText(getString(R.string.beneficiary_account_label, getIntent().getStringExtra(AppConstant.ACCOUNT_NUMBER)));
        binding.tvPaymentMethod.setText(getString(R.string.beneficiary_method_label, getIntent().getStringExtra(AppConstant.PAYMENT_METHOD)));
        // The balance is printed with two decimals, so 125.5 shows as "$125.50". String.format
        // uses the default locale, so some locales print a comma instead of the point.
        binding.txtAvailableBalanceAmount.setText("$" + String.format("%.2f", getBalance()));
        binding.edtAmount.requestFocus();
    }

    /**
     * The wallet balance the wallet screen stored; 0 when it has not been read.
     */
    private double getBalance() {
        // Text that is not a number gives 0, and isAmountValid then rejects every amount as larger
        // than the balance.
        try {
            return Double.parseDouble(AppConstant.WALLET_AMOUNT);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rules as the other payout screens: a whole amount above 10 and not above the balance.
     */
    private boolean isAmountValid() {
        // The checks run in order and stop at the first failure, each with its own toast: empty,
        // not a whole number (such as "12.5"), 10 or less, then more than the balance.
        String amount = binding.edtAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            Toast.makeText(context, getString(R.string.enter_amount), Toast.LENGTH_SHORT).show();
            return false;
        }
        int enteredAmount;
        try {
            enteredAmount = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(context, getString(R.string.enter_amount_valid), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The bound is exclusive, so 10 is rejected and 11 is accepted.
        if (enteredAmount <= 10) {
            Toast.makeText(context, getString(R.string.enter_amount_valid), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The int amount is compared with the double balance, so with a balance of 50.75 an amount
        // of 50 passes and 51 fails.
        if (enteredAmount > getBalance()) {
            Toast.makeText(context, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The amount is read again and captured as final, so the Yes button sends exactly the text
     * that the message names.
     */
    private void openDialog() {
        final String amount = binding.edtAmount.getText().toString().trim();
        new AlertDialog.Builder(context)
                .setTitle("Confirm")
                .setMessage("Are you sure, you want to transfer $" + amount + " to "
                        + getIntent().getStringExtra(AppConstant.NAME) + "?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        transferFund(amount);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds {"UserWithdrawFund":{"request":{...}}}. The amount is sent as the trimmed string and
     * the currency is fixed to USD. The prepaid-visa and PayPal e-mail fields are sent empty,
     * because the bank id in UserLinkedBankID is the destination.
     */
    private void transferFund(String amount) {
        try {
            JSONObject request = new JSONObject();
            // The account number and user id come from preferences, with "" when none is stored.
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, AppConstant.SPN_ACC_NO, ""));
            request.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));
            request.put("Amount", amount);
            request.put("Currency", "USD");
            request.put("PaymentMethodId", getIntent().getStringExtra(AppConstant.PAYMENT_METHOD_ID));
            request.put("UserLinkedBankID", getIntent().getStringExtra(AppConstant.BENI_ID));
            request.put("UserPrepaidVisaEmailID", "");
            request.put("UserPayPalEmailID", "");
            JSONObject object = new JSONObject();
            object.put("request", request);
            JSONObject userWithdrawFund = new JSONObject();
            userWithdrawFund.put("UserWithdrawFund", object);
            fundTransfer(userWithdrawFund.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fundTransfer(String body) {
        Log.e("JSon", body);
        Map<String, String> headers = new HashMap<>();
        new XTRMGetWalletTransactionPostApi(headers, WebServices.XTRM_USERWITHDRAWFUND, Request.Method.POST, context, body, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The reply is read down the path UserWithdrawFundResponse,
                // UserWithdrawFundResult, OperationStatus. Success is read with getString, so both
                // a JSON true and the string "true" count as success.
                try {
                    JSONObject operationStatus = new JSONObject(result)
                            .getJSONObject("UserWithdrawFundResponse")
                            .getJSONObject("UserWithdrawFundResult")
                            .getJSONObject("OperationStatus");
                    if (operationStatus.getString("Success").equals("true")) {
                        Toast.makeText(context, "Payment has been transferred successfully", Toast.LENGTH_LONG).show();
                        // Closes the screen once the server accepts the transfer.
                        finish();
                    } else {
                        // Only the first error is shown. An empty Errors array shows nothing, and
                        // a missing one throws into the catch below.
                        JSONArray errors = operationStatus.getJSONArray("Errors");
                        if (errors.length() > 0) {
                            Toast.makeText(context, errors.getString(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A reply missing any expected object ends here, with no message to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                // The failure text from the API class is shown as it comes, and the screen stays
                // open so the user can retry.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Wrapping with ViewPump lets its inflation interceptors act on this screen's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
