/*
 * Lists the user's linked bank accounts and opens a fund-transfer dialog from the toolbar option
 * button. onCreate builds a JSON request from the stored issuer account number and recipient user
 * id and posts it once. The reply is parsed into Linkbank models. The list is shown when at least
 * one account arrives, and the empty-state text is shown otherwise. The option button uses
 * whichever LinkBankAdapter exists at that moment, creating an empty one if the reply has not
 * produced one yet. It passes the selected item to the dialog only when accounts were loaded.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.LinkBankAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLinkBanksBinding;
import com.meldelia.model.Linkbank;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkBanksActivity extends AppCompatActivity {

    ActivityLinkBanksBinding binding;
    Context context = this;
    /**
     * Null until the first parsed reply or the first option tap. Each parsed reply replaces it.
     */
    LinkBankAdapter adapter;
    /**
     * Cleared at the start of each parse. When non-empty, it is the list handed to the adapter.
     */
    ArrayList<Linkbank> modelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_link_banks);
        DatabaseAdapter.init();
        modelArrayList = new ArrayList<>();
        // The layout manager is set up front, because the adapter only arrives with the reply.
        binding.bankList.setLayoutManager(new LinearLayoutManager(context));
        setTheme();
        getLinkedBanks();
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        binding.navigationLayout.imgOption.setImageResource(R.drawable.ic_bank_account);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        AppConstant.setTexColor(binding.navigationLayout.textRight,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context,binding.navigationLayout.imgOption);
        String title_linked_bank_account = DatabaseAdapter.getInstance().getTitleName("scr_title_linked_bank_account",SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(),"0000"));
        if(!title_linked_bank_account.equals("null")&&!title_linked_bank_account.isEmpty()){
            binding.navigationLayout.textTitle.setText(title_linked_bank_account);
        }else {
            binding.navigationLayout.textTitle.setText(getResources().getString(R.string.linked_bank_account));
        }
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        binding.navigationLayout.textRight.setVisibility(View.GONE);

        binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
        // Three cases: adapter with accounts passes the selected item; adapter with no accounts
        // passes null; no adapter yet creates an empty one and passes null.
        binding.navigationLayout.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter != null) {
                    if (modelArrayList.size() != 0) {
                        adapter.showFundTransferDialog(context, adapter.getSelectedItem());
                    } else {
                        adapter.showFundTransferDialog(context, null);
                    }

                } else {
                    adapter = new LinkBankAdapter(context, new ArrayList<>());
                    adapter.showFundTransferDialog(context, null);
                }
            }
        });

    }

    /**
     * The extra params map stays empty, and all request data goes in the JSON body.
     */
    private void getLinkedBanks() {

        String body = "";
        HashMap<String, String> hashMap = new HashMap<>();
        // {"GetLinkedBankAccounts":{"Request":{"IssuerAccountNumber":"xxx","RecipientUserId":"xxx"}}}

        JSONObject jsonObject = new JSONObject();

        try {

        JSONObject requestObject = new JSONObject();
        requestObject.put("IssuerAccountNumber",SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
        requestObject.put("RecipientUserId",SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));

        JSONObject linkedBankAccounts = new JSONObject();
        linkedBankAccounts.put("Request",requestObject);

        // put returns the same object, so toString serialises the whole envelope.
        body = jsonObject.put("GetLinkedBankAccounts",linkedBankAccounts).toString();

        }catch (JSONException e)
        {
            // If building the JSON fails, body stays "" and the request is still sent.
            e.printStackTrace();
        }
        // The body and the reply carry the user's ids and bank account details, so neither is
        // written to the log.
        Log.e("BODY","Url jsonObject: linked bank accounts request");
        new XTRMGetWalletTransactionPostApi(hashMap, WebServices.XTRM_GETLINKEDBANKACCOUNTS, Request.Method.POST, context, body, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM wallet transaction", "response received");
                try {
                    // Clearing first keeps a repeated reply from duplicating entries.
                    modelArrayList.clear();
                    JSONObject object = new JSONObject(result).getJSONObject("GetLinkedBankAccountsResponse");

                    object = object.getJSONObject("GetLinkedBankAccountsResult");

                    JSONObject operationStatus = object.getJSONObject("OperationStatus");

                    // Success is compared as text, so any other value leaves the list empty and
                    // shows the empty-state text.
                    if (operationStatus.getString("Success").equals("true")) {
                        // BeneficiaryDetails must be a JSON array. Any other shape throws and
                        // falls through to the catch below.
                        JSONArray jsonArray = object.getJSONObject("Beneficiary").getJSONArray("BeneficiaryDetails");

                        for(int i=0;i<jsonArray.length();i++){
                            Linkbank linkbank = new Linkbank();
                            JSONObject details = jsonArray.getJSONObject(i);

                            linkbank.setBeneficiaryId(details.getString("BeneficiaryId"));
                            linkbank.setBeneficiaryName(details.getString("BeneficiaryName"));
                            linkbank.setCurrency(details.getString("Currency"));
                            linkbank.setCountry(details.getString("Country"));
                            linkbank.setTransferFee(details.getString("TransferFee"));

                            // Only the "Payment" string inside PaymentMethods is kept.
                            linkbank.setPaymentMethods(details.getJSONObject("PaymentMethods").getString("Payment"));

                            JSONObject bankDetails = details.getJSONObject("BankDetails");

                            bankDetails = bankDetails.getJSONObject("BeneficiaryBankInformation");

                            linkbank.setAccountNumber(bankDetails.getString("AccountNumber"));
                            linkbank.setBankName(bankDetails.getString("BankName"));
                            linkbank.setBranchName(bankDetails.getString("BranchName"));
                            // Every account starts unselected.
                            linkbank.setSelected(false);

                            modelArrayList.add(linkbank);
                        }

                    }
                    Log.e("Size", "" + modelArrayList.size());
                    if (modelArrayList.size() > 0) {
                        binding.bankList.setVisibility(View.VISIBLE);
                        binding.tvNo.setVisibility(View.GONE);

                        adapter = new LinkBankAdapter(context, modelArrayList);
                        binding.bankList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // This empty adapter is kept for the option button but not attached to the
                        // list.
                        adapter = new LinkBankAdapter(context, new ArrayList<>());
                        binding.bankList.setVisibility(View.GONE);
                        binding.tvNo.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    // Any missing key aborts the parse, hides the list and shows the empty-state
                    // text, leaving the adapter as it was.
                    e.printStackTrace();
                    binding.bankList.setVisibility(View.GONE);
                    binding.tvNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String failed) {
                // Failure only shows a toast. The screen stays open, and the adapter may still be
                // null.
                Toast.makeText(context, failed, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same ViewPump wrapping as the other activities, applied before views are inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
