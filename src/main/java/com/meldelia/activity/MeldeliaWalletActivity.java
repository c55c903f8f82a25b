/*
 * Shows a wallet screen: the balance, a transaction list, and filters by credit or debit type and
 * by date range, with buttons that open bank-linking and fund-transfer screens. When the
 * connectivity check passes on resume, a chain of requests runs. The auth result stores a token
 * and starts the payment-method and balance requests, and the balance result starts the
 * transaction request, whose result fills modelArrayList and ends the loading dialog. The spinner,
 * the bottom-sheet filter and the date pickers all read modelArrayList and redraw one RecyclerView
 * through setupRecyclerView, switching it against a no-transaction text. Date state is shared
 * between the pickers on the main screen and those in the sheet: the calendars, display strings,
 * API-format strings and Date values.
 */
package com.meldelia.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.HintArrayAdapter;
import com.meldelia.adapter.TransactionAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletPostApi;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.api.XTRMPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMeldeliaWalletBinding;
import com.meldelia.model.PaymentMethod;
import com.meldelia.model.TransactionModel;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InternetConnection, whose Retry callback at the end of the class reruns the network
 * chain; all other state lives in the fields below and is shared by the main screen, the bottom
 * sheet and the listeners.
 */
public class MeldeliaWalletActivity extends AppCompatActivity implements InternetConnection {
    /**
     * Alias for the activity, captured at construction, so anonymous listeners can pass a Context
     * where plain this would name the listener instead.
     */
    Context context = this;
    /**
     * Data-binding object for the wallet layout, set once in onCreate; every main-screen view
     * change goes through it, while the sheet's views are held in separate fields.
     */
    ActivityMeldeliaWalletBinding binding;

    TransactionAdapter transactionAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Full transaction list from the last successful fetch; each transaction response clears and
     * refills it, and it is the source for every filter.
     */
    ArrayList<TransactionModel> modelArrayList;
    /**
     * Rebuilt from modelArrayList each time Credit or Debit is chosen, in the spinner or the
     * sheet, so the type filters start from the full list and not from a date-filtered one.
     */
    ArrayList<TransactionModel> creditList;
    ArrayList<TransactionModel> debitList;
    /**
     * Result of the date filter; dateFiltering() only appends to it, so it is cleared before each
     * run by the Filter button and by every new to-date pick.
     */
    ArrayList<TransactionModel> dateFiltering;
    /**
     * Set true by any Credit or Debit choice and set false only in onCreate; "All Transactions"
     * redraws the full list only while it is true.
     */
    boolean filterApplied;

    /**
     * Created in init; shown by the auth request and hidden by a later result, failure or parse
     * error.
     */
    private CustomLoadingDialog loadingDialog;

    /**
     * Filter sheet built once by bottomSheetInit and reused; the sort button shows it, and the
     * Filter button hides it.
     */
    private BottomSheetDialog dialog;
    /**
     * Views found inside the bottom sheet by bottomSheetInit; they stay null until setTheme has
     * run it.
     */
    Button btnSortFilter;
    Button btnSortFilterReset;
    TextView text_from_date;
    TextView label_from_calendar;
    TextView text_to_date;
    TextView label_to_calendar;
    RadioButton radioTranscation;
    RadioButton radioDate;
    LinearLayout lin_sort_by_date;
    LinearLayout lin_sort_by_transcation;
    RelativeLayout rel_from_date;
    RelativeLayout rel_to_date;
    LinearLayout bottomSheetTopBar;

    private String TAG = MeldeliaWalletActivity.class.getSimpleName();

    /**
     * Both calendars start at the moment the activity is created. The pickers open on their values
     * and write the picked day back while keeping the original time of day, and the main-screen
     * pickers use toCalendar's time as their upper bound.
     */
    Calendar fromCalendar = Calendar.getInstance();
    Calendar toCalendar = Calendar.getInstance();

    /**
     * Picked days formatted as dd/MM/yyyy for display; both to-date pickers treat an empty
     * startDate as no from date picked yet.
     */
    String startDate = "";
    String endDate = "";

    /**
     * The same days formatted as yyyy-MM-dd; dateFiltering() parses these back into Dates at
     * midnight, and an empty string means the day was not picked or has been reset.
     */
    String startApiDate = "";
    String endApiDate = "";
    /**
     * Picked moments, including the calendars' time of day, used only by the Filter button to
     * reject a to date before the from date; null until picked and again after reset.
     */
    Date validStartDate;
    Date validEndDate;

    /**
     * Builds the screen in a fixed order. Views start in the no-transaction state, and
     * DatabaseAdapter.init precedes configureActionBar, which reads from it. setTheme also builds
     * the bottom sheet, and init creates the loading dialog that onResume's first request shows,
     * so init must stay in onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        modelArrayList = new ArrayList<>();
        dateFiltering = new ArrayList<>();

        filterApplied = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meldelia_wallet);

        // Until a transaction response arrives, the list and its header stay hidden and only the
        // no-transaction text shows.
        binding.rvWalletTransaction.setVisibility(View.GONE);
        binding.linRecyHeader.setVisibility(View.GONE);
        binding.textNoTransaction.setVisibility(View.VISIBLE);

        // Must come before configureActionBar, which calls DatabaseAdapter.getInstance to read the
        // title.
        DatabaseAdapter.init();

        setTheme();
        transactionsSpinner();
        configureActionBar();
        init();
        setRecylewViewScrollListner();

        binding.relFromDate.setOnClickListener(view -> {

            // Opens on fromCalendar's current day; the fromDate listener receives the picked day
            // and also updates the bottom sheet's label.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, fromDate, fromCalendar
                    .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                    fromCalendar.get(Calendar.DAY_OF_MONTH));
            // The maximum is the to date currently held: the range can't start after it ends.
            datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            datePickerDialog.show();
        });

        binding.relToDate.setOnClickListener(view -> {
            // A to date can be picked only after a from date; the display string startDate is how
            // this is detected.
            if (startDate.isEmpty()) {
                Toast.makeText(context, "Please select From date first", Toast.LENGTH_SHORT).show();
            } else {
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, toDate, toCalendar
                        .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                        toCalendar.get(Calendar.DAY_OF_MONTH));
                // Capped at toCalendar's own current value, which starts as the moment the
                // activity was created. A new to day can be earlier than the one already held but
                // never later.
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // init ran above and made this icon visible; this later call hides it again, so the order
        // of the two calls decides what shows.
        binding.navigationLayout.imgOption.setVisibility(View.INVISIBLE);

        // Both buttons only start other screens; nothing here waits for a result, and the data is
        // fetched again in onResume when the user comes back.
        binding.btnLinkBank.setOnClickListener(view -> {
            startActivity(new Intent(context, SearchBankActivity.class));
        });

        binding.btnFundTransfer.setOnClickListener(view -> {
            startActivity(new Intent(context, FundTransferOptionsActivity.class));
        });
    }

    /**
     * Hides the sort button while the list moves and shows it again once scrolling stops.
     */
    private void setRecylewViewScrollListner() {
        binding.rvWalletTransaction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // && binds tighter than ||, so any downward scroll (positive dy) calls hide, and
                // an upward scroll calls it only while the button is shown.
                if (dy > 0 || dy < 0 && binding.sortFab.isShown()) {
                    binding.sortFab.hide();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The button reappears only on the idle state, not while dragging or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.sortFab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Each call builds a new LinearLayoutManager and TransactionAdapter over the list passed in,
     * so a filter change replaces the whole adapter and the new manager starts at the top of the
     * list.
     */
    private void setupRecyclerView(RecyclerView recyclerView, ArrayList<TransactionModel> modelArrayList) {
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        transactionAdapter = new TransactionAdapter(getApplicationContext(), modelArrayList);
        recyclerView.setAdapter(transactionAdapter);
    }

    /**
     * Runs on every return to the screen, so the balance and transactions are requested again
     * after the bank or transfer screens close; if the connectivity check fails, nothing is
     * requested here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstant.isConnected(context, this, binding.coordinatorLayout, 2)) {
            // The payment methods are requested once the auth call has stored the token.
            getXTRMAuth();
        }
    }

    /**
     * First link of the chain: shows the loading dialog, then posts a password grant with the
     * client id and client secret held in preferences; on success it starts the payment-method
     * request and the balance request.
     */
    private void getXTRMAuth() {
        // Stays up until the transaction result, a failure or a parse error hides it; the
        // payment-method request never touches it.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.GetXTRMAuthAPIKeys.GRANT_TYPE.getKey(), "password");
        params.put(AppConstant.GetXTRMAuthAPIKeys.CLIENT_ID.getKey(), SharedPreferencesManager.getStringValue(context, "client_id", ""));
        params.put(AppConstant.GetXTRMAuthAPIKeys.CLIENT_SECRET.getKey(), SharedPreferencesManager.getStringValue(context, "client_secret", ""));

        new XTRMPostApi(params, WebServices.XTRM_AUTH, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The response carries the access token, so it is not written to the log
                Log.e("XTRM Auth - ", "response received");

                JSONObject jObj;
                try {
                    jObj = new JSONObject(result);
                    // Both token values are stored before the payment method and balance requests
                    // start. The wallet calls that follow depend on these stored values being present.
                    SharedPreferencesManager.setStringValue(context, "access_token", jObj.getString("access_token"));
                    SharedPreferencesManager.setStringValue(context, "token_type", jObj.getString("token_type"));
                    getPaymentMethod();

                    getUserWalletBalance();
                } catch (JSONException e) {
                    // A response without either token key ends the chain here: neither wallet
                    // request starts, and only the dialog is hidden.
                    e.printStackTrace();
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();
            }
        }, false);
    }

    /**
     * Second link: the params map is empty, so the request carries no form fields from this
     * screen, and the balance is read from
     * UserWalletBalnceResponse.UserWalletBalanceResult.Balance.
     */
    private void getUserWalletBalance() {
        HashMap<String, String> params = new HashMap<>();


        new XTRMGetWalletPostApi(params, WebServices.XTRM_GET_USER_WALLET_BALANCE, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM Auth - Balance", "" + result);

                JSONObject jObj;
                try {
                    jObj = new JSONObject(result);
                    JSONObject getwalletbalanceobj = jObj.getJSONObject("UserWalletBalnceResponse");
                    JSONObject walletobj = getwalletbalanceobj.getJSONObject("UserWalletBalanceResult");

                    // Balance is parsed as a double and printed with two decimals, so "1234.5"
                    // becomes "$1234.50"; a Balance that is not numeric throws
                    // NumberFormatException, which the JSONException catch below does not handle.
                    String balance = "$" + String.format("%.2f", Double.parseDouble(walletobj.getString("Balance")));

                    // The raw Balance string, not the formatted one, is stored in the static
                    // AppConstant.WALLET_AMOUNT, so it outlives this screen.
                    AppConstant.WALLET_AMOUNT = walletobj.getString("Balance");

                    // Splitting on a literal dot puts the dollar part first: for "$1234.50",
                    // array[0] is "$1234" with length 5, so the span below doubles those five
                    // characters and leaves ".50" at normal size.
                    String[] array = balance.split("\\.");

                    SpannableString ss = new SpannableString(balance);
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2f);
                    ss.setSpan(relativeSizeSpan, 0, array[0].length(), 0);
                    binding.tvWalletAvailableBalanceAmount.setText(ss);

                    // The transaction request starts only after the balance has been shown, so a
                    // failed or unreadable balance also means no transaction list.
                    getUserWalletTransaction();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String message) {
                loadingDialog.hide();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Third link: builds a JSON body by hand and posts it; the response replaces modelArrayList
     * and decides whether the list or the no-transaction text shows, and the success, parse-error
     * and failure paths all hide the loading dialog.
     */
    private void getUserWalletTransaction() {
        String jsonRequest = "";

        HashMap<String, String> params = new HashMap<>();


        JSONObject mJsonObject = new JSONObject();

        try {

            // The body nests as GetUserWalletTransactions.Request, holding the account number and
            // user id from preferences, a fixed USD currency and a Pagination object.
            JSONObject jsonObjectRequest = new JSONObject();
            jsonObjectRequest.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            jsonObjectRequest.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));
            jsonObjectRequest.put("WalletCurrency", "USD");
            JSONObject pagination = new JSONObject();
            // One page only: it skips 0 records and asks for up to 500, both sent as strings, and
            // no further page is requested.
            pagination.put("RecordsToSkip", "0");
            pagination.put("RecordsToTake", "500");
            jsonObjectRequest.put("Pagination", pagination);


            JSONObject GetUserWalletTransactions = new JSONObject();
            GetUserWalletTransactions.put("Request", jsonObjectRequest);

            mJsonObject.put("GetUserWalletTransactions", GetUserWalletTransactions);

            jsonRequest = mJsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON body goes in its own argument next to the empty params map.
        new XTRMGetWalletTransactionPostApi(params, WebServices.XTRM_GET_USER_WALLET_TRANSACTIONS, Request.Method.POST, context, jsonRequest, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                JSONObject jObj;
                try {
                    // Clearing first makes each refresh replace the list instead of adding to it;
                    // if parsing fails part way, the entries added so far stay and the views are
                    // left as they were.
                    modelArrayList.clear();
                    jObj = new JSONObject(result);
                    JSONObject getuserwallettransactionresponseobj = jObj.getJSONObject("GetUserWalletTransactionsResponse");
                    JSONObject getuserwallettransactionresultobj = getuserwallettransactionresponseobj.getJSONObject("GetUserWalletTransactionsResult");
                    JSONArray jsonArray = getuserwallettransactionresultobj.getJSONArray("Transactions");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        TransactionModel model = new TransactionModel();

                        model.setProgramName(jsonObject.getString("ProgramName"));
                        model.setCompanyName(jsonObject.getString("CompanyName"));
                        model.setTransactionDate(jsonObject.getString("TransactionDate"));
                        model.setDescription(jsonObject.getString("Description"));
                        // Amount and Type are kept as strings; the type filters match Type exactly
                        // against "Credit" and "Debit", so any other value appears only under All
                        // Transactions.
                        model.setAmount("" + jsonObject.getString("Amount"));
                        model.setType(jsonObject.getString("Type"));

                        modelArrayList.add(model);
                    }

                    // A fresh fetch shows the full list, even if the spinner or the sheet last
                    // applied a type or date filter.
                    if (modelArrayList.size() > 0) {
                        binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                        binding.linRecyHeader.setVisibility(View.VISIBLE);
                        binding.textNoTransaction.setVisibility(View.GONE);

                        setupRecyclerView(binding.rvWalletTransaction, modelArrayList);
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                    // Hidden only after the list or the empty text is settled, which ends the
                    // loading that getXTRMAuth started.
                    loadingDialog.hide();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String message) {
                loadingDialog.hide();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Started by the auth result alongside the balance request; it rebuilds the static
     * AppConstant.paymentMethod list and neither shows nor hides the loading dialog.
     */
    private void getPaymentMethod() {
        HashMap<String, String> params = new HashMap<>();
        // An empty JSON object is the body, so the request sends no fields from this screen.
        String jsonRequest = "{}";

        new XTRMGetWalletTransactionPostApi(params, WebServices.XTRM_GETUSERPAYMENTMETHODS, Request.Method.POST, context, jsonRequest, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("Payment Method", "" + result);
                JSONObject jObj;
                try {
                    // Cleared before parsing so repeated resumes do not add duplicates; if a key
                    // is missing, the list stays empty or partly filled.
                    AppConstant.paymentMethod.clear();
                    jObj = new JSONObject(result);
                    JSONObject getuserwalletpaymentmethodobj = jObj.getJSONObject("GetUserPaymentMethodsResponse");
                    JSONObject getuserwalletpaymentmethodresultobj = getuserwalletpaymentmethodobj.getJSONObject("UserPaymentMethodResult");
                    JSONObject userPaymentMethods = getuserwalletpaymentmethodresultobj.getJSONObject("UserPaymentMethods");
                    JSONArray jsonArray = userPaymentMethods.getJSONArray("UserPaymentMethodDetails");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        PaymentMethod method = new PaymentMethod();

                        // An entry is kept only when its name matches one of four exact names and
                        // that method's preference flag holds the string "true". A "PayPal" entry
                        // whose PAYPALENABLE flag is not "true" is dropped, as is any name not
                        // listed. Each kept entry gets its id, its name and an icon resource.
                        if (jsonObject.getString("UserPaymentMethodName").equals("Bank") && SharedPreferencesManager.getStringValue(context, AppConstant.BANKTRANFSER, "").equals("true")
                        ) {
                            method.setUserPaymentMethodId(jsonObject.getString("UserPaymentMethodId"));
                            method.setUserPaymentMethodName(jsonObject.getString("UserPaymentMethodName"));
                            method.setUserPaymentImage(R.drawable.ic_bank);
                            AppConstant.paymentMethod.add(method);
                        } else if (jsonObject.getString("UserPaymentMethodName").equals("Digital Gift Cards") && SharedPreferencesManager.getStringValue(context, AppConstant.GIFTCARD, "").equals("true")) {
                            method.setUserPaymentMethodId(jsonObject.getString("UserPaymentMethodId"));
                            method.setUserPaymentMethodName(jsonObject.getString("UserPaymentMethodName"));
                            method.setUserPaymentImage(R.drawable.giftcard);
                            AppConstant.paymentMethod.add(method);
                        } else if (jsonObject.getString("UserPaymentMethodName").equals("Prepaid Virtual Debit Card") && SharedPreferencesManager.getStringValue(context, AppConstant.DEBITCARD, "").equals("true")) {
                            method.setUserPaymentMethodId(jsonObject.getString("UserPaymentMethodId"));
                            method.setUserPaymentMethodName(jsonObject.getString("UserPaymentMethodName"));
                            method.setUserPaymentImage(R.drawable.ic_credit_card);
                            AppConstant.paymentMethod.add(method);
                        } else if (jsonObject.getString("UserPaymentMethodName").equals("PayPal") && SharedPreferencesManager.getStringValue(context, AppConstant.PAYPALENABLE, "").equals("true")) {
                            method.setUserPaymentMethodId(jsonObject.getString("UserPaymentMethodId"));
                            method.setUserPaymentMethodName(jsonObject.getString("UserPaymentMethodName"));
                            method.setUserPaymentImage(R.drawable.ic_paypal);
                            AppConstant.paymentMethod.add(method);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }


    /**
     * Wraps the base context with ViewPump so view inflation for this activity passes through its
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Turns a timestamp of the form yyyy-MM-dd'T'HH:mm:ss.SSS into its yyyy-MM-dd day string,
     * dropping the time so the date filter compares whole days.
     */
    public String dateFormat(String date) {
        // No time zone or locale is set, so parsing and formatting both use the device defaults
        // and the day in the string is kept as written.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date parsed = null;
        try {
            parsed = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

        // When parsing fails, parsed stays null and format throws. A transaction date in any other
        // shape therefore breaks the date filter.
        return dayFormat.format(parsed);
    }

    /**
     * Passing a ParsePosition makes SimpleDateFormat return null on failure instead of throwing,
     * and a null input also gives null; a yyyy-MM-dd string gives midnight of that day in the
     * device's time zone.
     */
    private Date stringToDate(String aDate, String aFormat) {
        if (aDate == null) return null;
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
        return simpledateformat.parse(aDate, pos);
    }

    /**
     * Fills the spinner with three labels, and the listener filters by the selected label's text,
     * so the labels added here must match the strings tested below.
     */
    public void transactionsSpinner() {

        HintArrayAdapter transactionsAdapter = new HintArrayAdapter(context, 0);
        transactionsAdapter.add("All Transactions");
        transactionsAdapter.add("Credit");
        transactionsAdapter.add("Debit");
        binding.spinnerTransactionType.setAdapter(transactionsAdapter);

        binding.spinnerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing All Transactions while filterApplied is false changes nothing, because
                // the full list is already on screen.
                if (binding.spinnerTransactionType.getSelectedItem().toString().equals("All Transactions") && filterApplied) {
                    if (modelArrayList.size() > 0) {
                        binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                        binding.textNoTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.VISIBLE);
                        setupRecyclerView(binding.rvWalletTransaction, modelArrayList);
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                }
                // Each Credit choice rebuilds creditList from the full modelArrayList, so it shows
                // every credit from the last fetch and ignores any date range applied before.
                if (binding.spinnerTransactionType.getSelectedItem().toString().equals("Credit")) {
                    filterApplied = true;
                    if (modelArrayList.size() > 0) {
                        creditList = new ArrayList<>();
                        creditList.clear();
                        for (int i = 0; i < modelArrayList.size(); i++) {
                            if (modelArrayList.get(i).getType().equals("Credit")) {
                                TransactionModel model = modelArrayList.get(i);
                                creditList.add(model);
                            }
                        }

                        if (creditList.size() > 0) {
                            binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                            binding.textNoTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.VISIBLE);

                            setupRecyclerView(binding.rvWalletTransaction, creditList);
                        } else {
                            binding.rvWalletTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.GONE);
                            binding.textNoTransaction.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                }
                // Mirrors the Credit branch with "Debit"; an empty full list and an empty filtered
                // list both end in the no-transaction text.
                if (binding.spinnerTransactionType.getSelectedItem().toString().equals("Debit")) {
                    filterApplied = true;
                    if (modelArrayList.size() > 0) {
                        debitList = new ArrayList<>();
                        debitList.clear();
                        for (int i = 0; i < modelArrayList.size(); i++) {
                            if (modelArrayList.get(i).getType().equals("Debit")) {
                                TransactionModel model = modelArrayList.get(i);
                                debitList.add(model);
                            }
                        }
                        if (debitList.size() > 0) {
                            binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                            binding.textNoTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.VISIBLE);
                            setupRecyclerView(binding.rvWalletTransaction, debitList);
                        } else {
                            binding.rvWalletTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.GONE);
                            binding.textNoTransaction.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Nothing changes when the selection clears; the list keeps whatever it showed.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * This mirrors the spinner's logic for the bottom-sheet filter and shares the filterApplied
     * flag with it. "All Transactions" only redraws once Credit or Debit has been applied.
     */
    private void transcationFilter(String type) {

        // The type string comes from the sheet's radio buttons, not from the spinner, so after
        // this runs the spinner's label can differ from what the list shows.
        if (type.equals("All Transactions") && filterApplied) {
            if (modelArrayList.size() > 0) {
                binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                binding.textNoTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.VISIBLE);
                setupRecyclerView(binding.rvWalletTransaction, modelArrayList);
            } else {
                binding.rvWalletTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.GONE);
                binding.textNoTransaction.setVisibility(View.VISIBLE);
            }
        }
        if (type.equals("Credit")) {
            filterApplied = true;
            if (modelArrayList.size() > 0) {
                creditList = new ArrayList<>();
                creditList.clear();
                for (int i = 0; i < modelArrayList.size(); i++) {
                    if (modelArrayList.get(i).getType().equals("Credit")) {
                        TransactionModel model = modelArrayList.get(i);
                        creditList.add(model);
                    }
                }

                if (creditList.size() > 0) {
                    binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                    binding.textNoTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.VISIBLE);

                    setupRecyclerView(binding.rvWalletTransaction, creditList);
                } else {
                    binding.rvWalletTransaction.setVisibility(View.GONE);
                    binding.textNoTransaction.setVisibility(View.VISIBLE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                }
            } else {
                binding.rvWalletTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.GONE);
                binding.textNoTransaction.setVisibility(View.VISIBLE);
            }
        }
        if (type.equals("Debit")) {
            filterApplied = true;
            if (modelArrayList.size() > 0) {
                debitList = new ArrayList<>();
                debitList.clear();
                for (int i = 0; i < modelArrayList.size(); i++) {
                    if (modelArrayList.get(i).getType().equals("Debit")) {
                        TransactionModel model = modelArrayList.get(i);
                        debitList.add(model);
                    }
                }
                if (debitList.size() > 0) {
                    binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                    binding.textNoTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.VISIBLE);
                    setupRecyclerView(binding.rvWalletTransaction, debitList);
                } else {
                    binding.rvWalletTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                    binding.textNoTransaction.setVisibility(View.VISIBLE);
                }
            } else {
                binding.rvWalletTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.GONE);
                binding.textNoTransaction.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps each transaction whose day falls in the picked range, both ends included, appending it
     * to dateFiltering, which callers clear first. Needs startApiDate and endApiDate set, which
     * the Filter button checks; with an empty modelArrayList the screen is left unchanged.
     */
    public void dateFiltering() {
        if (modelArrayList.size() > 0) {
            for (int i = 0; i < modelArrayList.size(); i++) {
                TransactionModel model = modelArrayList.get(i);
                // Start and end are parsed again for each transaction; both come back at midnight,
                // matching the midnight produced for the transaction's day below.
                Date startDate = stringToDate(startApiDate, "yyyy-MM-dd");
                Date endDate = stringToDate(endApiDate, "yyyy-MM-dd");
                // The timestamp is cut to its day and parsed back, so time of day never counts: a
                // transaction late on the end day becomes midnight of that day, equal to the end,
                // and is kept.
                Date date = stringToDate(dateFormat(model.getTransactionDate()), "yyyy-MM-dd");
                if (isDateInBetweenIncludingEndPoints(startDate, endDate, date)) {
                    dateFiltering.add(model);
                }
                // The view update runs inside the loop, once per transaction; the pass over the
                // last transaction decides what stays on screen, and by then dateFiltering covers
                // the whole list.
                if (dateFiltering.size() > 0) {
                    binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                    binding.textNoTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.VISIBLE);
                    setupRecyclerView(binding.rvWalletTransaction, dateFiltering);
                } else {
                    binding.rvWalletTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                    binding.textNoTransaction.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Inclusive range test: a date equal to min or max is neither before min nor after max. With
     * min, max and date at 100, 200 and 100 ms it returns true; with date at 201 ms it returns
     * false. A null argument throws NullPointerException.
     */
    public static boolean isDateInBetweenIncludingEndPoints(final Date min, final Date max, final Date date) {
        return !(date.before(min) || date.after(max));
    }

    /**
     * Creates the loading dialog that getXTRMAuth shows, so it must run before onResume.
     */
    public void init() {
        AppConstant.fontAwesomeAdd(context, binding.labelFromCalendar);
        AppConstant.fontAwesomeAdd(context, binding.labelToCalendar);


        loadingDialog = new CustomLoadingDialog(this);

        // Made visible here, but onCreate hides it again after this method returns.
        binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
        // The lambda reads dialog at click time; setTheme, which runs before init, has already
        // built it.
        binding.sortFab.setOnClickListener(view -> dialog.show());
    }

    /**
     * Reads the title from DatabaseAdapter under left_meldelia_wallet for the stored company code,
     * passing "0000" as that lookup's default; the literal text "null" or an empty result falls
     * back to the string resource.
     */
    private void configureActionBar() {
        String walletTitle = DatabaseAdapter.getInstance().getTitleName("left_meldelia_wallet",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (walletTitle.equals("null") || walletTitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.meldelia_wallet));
        } else {
            binding.navigationLayout.textTitle.setText(walletTitle);
        }
        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.imgBack.setOnClickListener(view -> onBackPressed());
    }


    /**
     * Applies stored design colours to the main views, sets a zero-balance placeholder, then
     * builds the bottom sheet and tints the sort icon; it runs once from onCreate, before any data
     * arrives.
     */
    public void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE,
                ""), binding.imgLoginMain, binding.relLoginMain);

        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relBalance);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relTransaction);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relFromDate);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relToDate);

        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);

        AppConstant.setBackgroungcolor(binding.line, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.textBalance, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textBalanceValue, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textFromDate, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textToDate, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelFromCalendar, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelToCalendar, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtFundTransfer, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtLinkBank, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvWalletAvailableBalance, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvWalletAvailableBalanceAmount, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setBackgroungcolor(binding.relWalletTop, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.linButtons, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));


        AppConstant.setTexColor(binding.btnLinkBank1, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.btnFundTransfer1, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context, binding.imgFundTransfer);
        AppConstant.setTintColor(context, binding.imgLinkBank);
        AppConstant.setTintColorForWallet(context, binding.imgDown);


        AppConstant.setTexColor(binding.textNoTransaction, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so the
        // stored toolbar colour must be a valid colour for the screen to open; the same holds in
        // changeFabImageColor and for the sheet's radio tints.
        binding.sortFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));

        // "00.00" parses to 0.0 and prints as "$0.00"; the span then doubles "$0", the same
        // styling the balance response applies, so the layout matches before data arrives.
        String balance = "$" + String.format("%.2f", Double.parseDouble("00.00"));
        String[] array = balance.split("\\.");

        SpannableString ss = new SpannableString(balance);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2f);
        ss.setSpan(relativeSizeSpan, 0, array[0].length(), 0);
        binding.tvWalletAvailableBalanceAmount.setText(ss);


        bottomSheetInit();
        changeFabImageColor();
    }

    /**
     * Tints the sort icon with the toolbar text colour without changing other users of the same
     * drawable resource.
     */
    private void changeFabImageColor() {
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.ic_action_wallet_sorting);
        // A new drawable from the constant state, followed by mutate, gives this button its own
        // state, so the colour filter below stays on this copy and does not reach other drawables
        // loaded from the resource.
        Drawable newDrawable = unwrappedDrawable.getConstantState().newDrawable();
        Drawable wrappedDrawable = newDrawable.mutate();
        // MULTIPLY multiplies each icon pixel by the colour, so transparent areas stay transparent
        // and white areas take the colour fully.
        wrappedDrawable.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
                , PorterDuff.Mode.MULTIPLY);
        binding.sortFab.setImageDrawable(wrappedDrawable);

    }

    /**
     * Inflates the filter sheet once and wires its controls; the sheet is hidden and shown again
     * rather than rebuilt, so its selections and labels persist between openings.
     */
    private void bottomSheetInit() {
        // A null parent is passed because setContentView gives the view its parent in the dialog;
        // the lint warning about this is silenced.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null);

        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The sheet can be closed with back or with a touch outside it.
        dialog.setCancelable(true);


        // The views are looked up on the dialog only after setContentView has attached the layout.
        bottomSheetTopBar = dialog.findViewById(R.id.bottom_sheet_top_bar);
        radioDate = dialog.findViewById(R.id.radioDate);
        radioTranscation = dialog.findViewById(R.id.radioTranscation);
        btnSortFilter = dialog.findViewById(R.id.btn_sort_filter);
        btnSortFilterReset = dialog.findViewById(R.id.btn_sort_filter_reset);
        text_from_date = dialog.findViewById(R.id.text_from_date);
        label_from_calendar = dialog.findViewById(R.id.label_from_calendar);
        text_to_date = dialog.findViewById(R.id.text_to_date);
        label_to_calendar = dialog.findViewById(R.id.label_to_calendar);
        lin_sort_by_date = dialog.findViewById(R.id.lin_sort_by_date);
        lin_sort_by_transcation = dialog.findViewById(R.id.lin_sort_by_transcation);
        rel_from_date = dialog.findViewById(R.id.rel_from_date);
        rel_to_date = dialog.findViewById(R.id.rel_to_date);

        AppConstant.fontAwesomeAdd(context, label_from_calendar);
        AppConstant.fontAwesomeAdd(context, label_to_calendar);

        final RadioGroup filterGroup = dialog.findViewById(R.id.radioFilter);
        // Switches between the date section and the type section; INVISIBLE keeps the hidden
        // section's space in the layout.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radioDate) {
                    lin_sort_by_date.setVisibility(View.VISIBLE);
                    lin_sort_by_transcation.setVisibility(View.INVISIBLE);
                } else {
                    lin_sort_by_transcation.setVisibility(View.VISIBLE);
                    lin_sort_by_date.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Read when Filter is clicked, not when the choice changes, so a type choice takes effect
        // only through the button.
        RadioGroup rdoTranscationType = dialog.findViewById(R.id.rdoTrancationType);

        btnSortFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int radioButtonID = filterGroup.getCheckedRadioButtonId();

                // The top radio group decides the kind of filter; when the date option is not
                // checked, the type filter runs, even when nothing is checked.
                if (radioButtonID == R.id.radioDate) {
                    // Cleared before validation, so a rejected attempt leaves no old entries for
                    // the next dateFiltering run.
                    dateFiltering.clear();
                    // Checks run in order: both dates missing, from date missing, to date missing,
                    // then the order of the picked moments; the sheet is hidden and the filter run
                    // only when every check passes.
                    if (startApiDate.isEmpty() && endApiDate.isEmpty()) {
                        Toast.makeText(context, "Please select To and From Date ", Toast.LENGTH_LONG).show();
                    } else if (startApiDate.isEmpty()) {
                        Toast.makeText(context, "Please select From date first", Toast.LENGTH_LONG).show();
                    } else if (endApiDate.isEmpty()) {
                        Toast.makeText(context, "Please select To date", Toast.LENGTH_LONG).show();
                    } else if (validEndDate.before(validStartDate)) {
                        Toast.makeText(context, "To date should be greater than From date", Toast.LENGTH_LONG).show();
                    } else if (validStartDate.after(validEndDate)) {
                        Toast.makeText(context, "To date should be greater than From date", Toast.LENGTH_LONG).show();
                    } else {
                        dialog.hide();
                        dateFiltering();
                    }
                } else {
                    // getCheckedRadioButtonId returns -1 when nothing is checked; like the credit
                    // button, that reaches the final else and filters for Credit.
                    int radioTranscationType = rdoTranscationType.getCheckedRadioButtonId();
                    if (radioTranscationType == R.id.rdo_All) {
                        transcationFilter("All Transactions");
                    } else if (radioTranscationType == R.id.rdo_debit) {
                        transcationFilter("Debit");
                    } else {
                        transcationFilter("Credit");
                    }
                    // The sheet closes after every type choice, while a date choice closes it only
                    // when the range passes validation.
                    dialog.hide();
                }
            }
        });

        AppConstant.setBackgroungcolor(bottomSheetTopBar, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(radioDate, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(radioTranscation, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        RadioButton rdAll = dialog.findViewById(R.id.rdo_All);
        RadioButton creditRadio = dialog.findViewById(R.id.rdo_credit);
        RadioButton debitRadio = dialog.findViewById(R.id.rdo_debit);

        // setButtonTintList on radio buttons needs API 21 (Lollipop); on older devices the default
        // tint stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            radioDate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
            radioTranscation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
            rdAll.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
            creditRadio.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
            debitRadio.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
        }

        // Reset checks All in the sheet, clears the stored range and shows the full list. The
        // calendars keep their last days, so the pickers reopen on them. The main-screen date
        // labels, endDate and filterApplied are not changed.
        btnSortFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking rdAll runs no filter by itself; the type filter runs only through the
                // Filter button.
                rdAll.setChecked(true);

                endApiDate = "";
                startApiDate = "";
                startDate = "";
                validEndDate = null;
                validStartDate = null;

                text_to_date.setText("");
                text_from_date.setText("");

                binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                binding.textNoTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.VISIBLE);

                setupRecyclerView(binding.rvWalletTransaction, modelArrayList);

            }
        });


        AppConstant.setButtonBorderDrawableForWalletFilterDialog(context, btnSortFilter);
        AppConstant.setTexColor(btnSortFilter, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setButtonBorderDrawableForWalletFilterDialog(context, btnSortFilterReset);
        AppConstant.setTexColor(btnSortFilterReset, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        rel_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This picker has no minimum date, like the one on the main screen, and unlike it
                // no maximum either.
                new DatePickerDialog(context, fromDate, fromCalendar
                        .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Follows the main screen's rule that a from date must be picked first; unlike the main
        // screen's to picker, it sets no maximum date.
        rel_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (startDate.isEmpty()) {
                    Toast.makeText(context, "Please select From date first", Toast.LENGTH_SHORT).show();
                } else {
                    new DatePickerDialog(context, toDate, toCalendar
                            .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                            toCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            }
        });
    }

    /**
     * Shared by the from pickers on the main screen and in the sheet: writes the picked day into
     * fromCalendar, derives the display, Date and API forms of the start from it, and updates both
     * labels so the two views agree.
     */
    DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, as Calendar.MONTH is, so monthOfYear is stored
            // without adjustment.
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Locale.US keeps digits and separators ASCII whatever the device language, so the
            // yyyy-MM-dd string has a fixed shape.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            startDate = simpleDateFormat.format(fromCalendar.getTime());
            validStartDate = fromCalendar.getTime();
            Log.e(TAG, "onDateSet: " + validStartDate);
            startApiDate = apiFormat.format(fromCalendar.getTime());
            binding.textFromDate.setText(startDate);
            text_from_date.setText(startDate);
        }
    };
    /**
     * Counterpart for the to date; it also clears dateFiltering, so a new end day discards any
     * earlier result before the next filter.
     */
    DatePickerDialog.OnDateSetListener toDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateFiltering.clear();
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            endDate = simpleDateFormat.format(toCalendar.getTime());
            endApiDate = apiFormat.format(toCalendar.getTime());
            validEndDate = toCalendar.getTime();
            Log.e(TAG, "onDateSet: " + validEndDate);
            binding.textToDate.setText(endDate);
            text_to_date.setText(endDate);
        }
    };

    /**
     * Callback from the InternetConnection interface; when its connectivity check passes, it
     * reruns the whole chain from the auth call, as onResume does.
     */
    @Override
    public void Retry(int RetryFlag) {
        if (AppConstant.isConnected(context, this, binding.coordinatorLayout, 1)) {
            getXTRMAuth();
        }
    }

}
