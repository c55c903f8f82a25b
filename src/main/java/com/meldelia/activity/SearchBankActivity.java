/*
 * Searches banks by name and optional city with a POST to the XTRM bank search endpoint and lists
 * the matches. Tapping the search button checks the name; searchBank then builds the nested JSON
 * body, shows the loading dialog and sends the request through XTRMBanksPostApi. The result
 * callback hides the dialog, rebuilds searchBankArrayList from the response, and either hands it
 * to setupRecyclerView or shows the no-bank message. A failure only shows a toast. The screen
 * starts in the no-result state, and init must run before any search because searchBank uses the
 * dialog it creates.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.SearchBankAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMBanksPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySearchbankBinding;
import com.meldelia.model.SearchBank;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBankActivity extends AppCompatActivity {

    Context context = SearchBankActivity.this;
    ActivitySearchbankBinding binding;
    SearchBankAdapter searchBankAdapter;
    ArrayList<SearchBank> searchBankArrayList;
    LinearLayoutManager linearLayoutManager;
    private CustomLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searchbank);
        DatabaseAdapter.init();
        searchBankArrayList = new ArrayList<>();
        // The list and its header stay hidden and the empty-state text stays shown until a search
        // returns at least one bank.
        binding.rvSearchBank.setVisibility(View.GONE);
        binding.linRecyHeader.setVisibility(View.GONE);
        binding.textNoBank.setVisibility(View.VISIBLE);
        init();
        configureActionBar();
        setTheme();

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { 
                // Only the bank name is required, and a name made only of spaces is rejected
                // because it is trimmed first. The city is trimmed too and is sent even when
                // blank.
                if (binding.edtBankname.getText().toString().trim().length() > 0) {
                    searchBank(binding.edtBankname.getText().toString().trim(), binding.edtCity.getText().toString().trim());
                }else {
                    Toast.makeText(context, "Please enter bank name", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        loadingDialog = new CustomLoadingDialog(this);
    }

    private void searchBank(String bankName,String city) {
        loadingDialog.show();

        // If building the JSON fails, the request is still sent, with an empty body.
        String body = "";
        // No extra headers are added; the map goes to XTRMBanksPostApi as it is.
        HashMap<String, String> headerMap = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject request = new JSONObject();
            // The issuer account number is read from shared preferences under "spn_acc_no" on
            // every search. The country code comes from the country_iso2 string resource, not from
            // user input.
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            request.put("BankName", bankName);
            request.put("CountryISO2", getResources().getString(R.string.country_iso2));
            request.put("City", city);

            JSONObject pagination = new JSONObject();
            // Pagination values are sent as strings. Skip is "0" and take is "500", so one request
            // returns at most 500 banks.
            pagination.put("RecordsToSkip", "0");
            pagination.put("RecordsToTake", "500");

            request.put("Pagination", pagination);

            // The resulting body has the shape {"SearchBanks":{"request":{IssuerAccountNumber,
            // BankName, CountryISO2, City, Pagination:{RecordsToSkip, RecordsToTake}}}}.
            JSONObject searchBanks = new JSONObject();
            searchBanks.put("request", request);

            jsonObject.put("SearchBanks", searchBanks);
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BODY", "Url jsonObject: " + body);
        // Results come back through OnResultReceived: onResult receives the raw response text and
        // onFailed receives a message.
        new XTRMBanksPostApi(headerMap, WebServices.XTRM_SEARCH_BANK, body, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM search bank", "" + result);
                // The dialog is hidden before parsing, so it closes whether parsing succeeds or
                // throws.
                loadingDialog.hide();
                try {
                    // Cleared first so that one search never keeps banks from an earlier one.
                    searchBankArrayList.clear();
                    JSONObject jobj = new JSONObject(result);
                    // The response must have SearchBanksResponse, then SearchBanksResponseResult,
                    // then Banks. Every bank needs BankDetails with Address, plus NationalBankCode
                    // and BranchName. If any key is missing, JSONException stops the loop and the
                    // "no bank" message replaces the list.
                    JSONObject jObjResult = jobj.getJSONObject("SearchBanksResponse").getJSONObject("SearchBanksResponseResult");
                    JSONArray jsonArray = jObjResult.getJSONArray("Banks");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject bank = jsonArray.getJSONObject(i);

                        JSONObject bankDetails = bank.getJSONObject("BankDetails");

                        JSONObject address = bankDetails.getJSONObject("Address");
                        SearchBank searchBank = new SearchBank();
                        // AddressLine1 and City come from Address, and InstitutionName and
                        // SWIFTBIC come from BankDetails. The national code and the branch come
                        // from the bank entry itself. getString throws JSONException when a key is
                        // absent.
                        searchBank.setAddressLine1(address.getString("AddressLine1"));
                        searchBank.setCity(address.getString("City"));
                        searchBank.setInstitutionName(bankDetails.getString("InstitutionName"));
                        searchBank.setNationalBankCode(bank.getString("NationalBankCode"));
                        searchBank.setSWIFTBIC(bankDetails.getString("SWIFTBIC"));
                        searchBank.setBranchName(bank.getString("BranchName"));

                        searchBankArrayList.add(searchBank);
                    }

                    // For example, three parsed banks show the header and the list. An empty Banks
                    // array shows the no-bank text, centred at size 15.
                    if (searchBankArrayList.size() > 0) {
                        binding.rvSearchBank.setVisibility(View.VISIBLE);
                        binding.linRecyHeader.setVisibility(View.VISIBLE);
                        binding.textNoBank.setVisibility(View.GONE);
                        setupRecyclerView(binding.rvSearchBank,searchBankArrayList);
                    } else {
                        binding.rvSearchBank.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoBank.setVisibility(View.VISIBLE);
                        binding.textNoBank.setText(context.getResources().getString(R.string.no_bank_search));
                        binding.textNoBank.setGravity(Gravity.CENTER);
                        binding.textNoBank.setTextSize(15f);
                    }

                } catch (JSONException e) {
                    // Unlike the empty-result branch, this one leaves the text gravity and size as
                    // they were. Banks parsed before the failing entry stay in searchBankArrayList
                    // but are not shown.
                    e.printStackTrace();
                    binding.rvSearchBank.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                    binding.textNoBank.setVisibility(View.VISIBLE);
                    binding.textNoBank.setText(context.getResources().getString(R.string.no_bank_search));
                }
            }

            @Override
            public void onFailed(String result) {
                // On failure the previous results and view visibility are left unchanged, and the
                // API's message is shown as given.
                loadingDialog.hide();
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    private void setupRecyclerView(RecyclerView recyclerView, ArrayList<SearchBank>searchBanks) {
        // Each successful search creates a fresh layout manager and adapter. Both are built on the
        // application context rather than on the activity, and the adapter receives the shared
        // searchBankArrayList instance.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Applying the adapter on our RecyclerView
        searchBankAdapter = new SearchBankAdapter(getApplicationContext(), searchBanks);
        recyclerView.setAdapter(searchBankAdapter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void configureActionBar() {
        // A stored per-company title is used unless it is empty or the literal text "null"; in
        // those cases bank_search_title is shown.
        String title = DatabaseAdapter.getInstance().getTitleName("scr_title_search_bank", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        if (!title.equals("null") && !title.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.bank_search_title));
        }
        // This screen has no right-hand toolbar action, and the back arrow behaves like the system
        // back button.
        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Applies theme colours read from shared preferences. The toolbar text colour key drives the
     * search button background and the edit-text underlines, hints and text. The toolbar colour
     * fills the app bar and relFirst and also colours the button text.
     */
    public void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgLoginMain, binding.relLoginMain);
        AppConstant.setButtonBackgroundCustom(context, binding.btnSearch, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey());
        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relFirst, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTexColor(binding.btnSearch, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textNoBank, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.seteditTextTintLineColorCustom(context,binding.edtBankname,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey());
        AppConstant.seteditTextTintLineColorCustom(context,binding.edtCity,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey());
        AppConstant.setHintTextColor(binding.edtBankname,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.edtCity,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.edtBankname, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.edtCity, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
    }
}
