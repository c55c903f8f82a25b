/*
 * Builds a home dashboard whose layout is chosen from stored preferences: a plain welcome message,
 * a row of shortcut buttons with a wallet balance, or a pie chart of referral statuses over a date
 * range. onCreate loads tab label overrides from the local database and requests bonus totals.
 * onCreateView binds the views, applies theme colors and then picks one of the three modes. In
 * chart mode the date pickers write into myCalendar, endCalendar and the static
 * AppConstant.STARTDATE and ENDDATE, and every change posts getChartData again. Its response
 * refills entries, labels and labelsForValidation at matching indexes, which setColorForPiChart
 * and the slice tap handler both rely on. Wallet results come back through onWalletBalance and
 * onFailureWallet.
 */
package com.meldelia.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.WalletLoginActivity;
import com.meldelia.activity.WalletWebView;
import com.meldelia.adapter.LegendViewAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.interfaces.WalletBalanceInterface;
import com.meldelia.model.WalletBalance;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.ColorSwitch;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.webservices.WebCall;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppConstant.isConnected receives this fragment as its InternetConnection, which is how Retry is
 * reached. WalletBalanceInterface is how WebCall hands the balance result back after
 * getUserWalletBalance.
 */
public class DashBoardFragment extends Fragment implements InternetConnection, WalletBalanceInterface {
    ProgressDialog progressDialog;
    private static final String TAG = DashBoardFragment.class.getSimpleName();

    LinearLayout LinStartEndDate, LinStartDate, linear_layout_if_no_record_found,llFromToDateLayout;


    TextView textStartDate, textEndDate, textWelCome, textAmount, textTotalReward, textPaidAmount, textTotalPaidAmount, empty_msg, textPaidAmountMessage, textBonusMessage, labelFromCalendar, labelToCalendar;
    TextView txt_add_refferal,tvTotalWalletAmount,tvUserMessage;
    private   Button btnAddReferral,btnMeldeliaWallte,btnReferralHistory,btn_add_referal;

    ImageView img_main, imgBanner, ivAddNewReferral;

    RecyclerView rvLegendDisplay;



    RelativeLayout relWelcome, relTotalReward,rlRewardBonus,relTotalPaidReward, rel_main,llisHidePieChart;
    RelativeLayout rlUserMessage;
    LinearLayout llisShowPieChart;

    LinearLayout lin_main;

    int userId;

    PieChart pieChart;

    Context context;

    /**
     * Slice values from the latest chart response. Index i here, in labels and in
     * labelsForValidation always describes the same status, because getChartData appends to all
     * three together.
     */
    ArrayList<PieEntry> entries;


   /**
    * Static, so it is shared by every instance and survives recreation. 0 means the open picker
    * edits the start date and 1 means the end date. The click handlers set it just before showing
    * the dialog, and both the date listener and updateDateLabel read it.
    */
   public static int SELECT_DATE = 0;

    /**
     * myCalendar holds the chosen start day. endCalendar holds the end day, and until the user
     * picks one it is the moment the fragment was created, which getChartData and updateDateLabel
     * use as the default end.
     */
    Calendar myCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();

    /**
     * Last formatted yyyy-MM-dd values. The shared AppConstant copies are what later requests
     * actually read.
     */
    String startDate = "", endDate = "";

    /**
     * Maps tab keys such as tab_sold to display labels from the database. It is set to null when
     * loading fails, and loadDBNames then falls back to the built-in names.
     */
    HashMap<String, String> graphNames = new HashMap<>();

    /**
     * Overall referral count from the chart response, kept as text. The exact string "0" selects
     * the empty-state branch.
     */
    String total_count;

    /**
     * labels carries legend text in the form "Name (count)". labelsForValidation carries the bare
     * names, so a slice can be identified by comparing its name with loadDBNames results.
     */
    ArrayList<String> labels, labelsForValidation;

    /**
     * One color per slice in the same order as labelsForValidation, rebuilt by setColorForPiChart
     * before each chart is drawn.
     */
    public int[] COLORFUL_COLORS;

    /**
     * Runs before any view exists, which is why the getBonus callback checks isAdded and
     * textAmount before touching the UI. The database lookup uses the stored company code, or
     * "0000" when none is saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        entries = new ArrayList<>();
        labels = new ArrayList<>();
        labelsForValidation = new ArrayList<>();

        // Any exception while reading tab names leaves graphNames null, so every label lookup uses
        // the default names rather than failing later.
        try {
            graphNames = DatabaseAdapter.getInstance().getTabData("en-us", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        } catch (Exception e) {
            e.printStackTrace();
            graphNames = null;
        }

        // The bonus request is only sent when connected. Passing this fragment and request code 1
        // lets the connectivity helper come back through Retry.
        if (AppConstant.isConnected(context, this, getActivity().findViewById(android.R.id.content), 1)) {
            getBonus(false);
        }

    }
    /**
     * The request code is ignored. Each retry repeats the connectivity check and, if it passes,
     * the bonus fetch without a progress dialog.
     */
    @Override
    public void Retry(int what) {
        if (AppConstant.isConnected(context, DashBoardFragment.this, getActivity().findViewById(android.R.id.content), 1)) {
            getBonus(false);

        }
    }


    /**
     * Inflates and binds every view first, because setTheme and the mode branches below use them
     * all. It then chooses between the message-only mode, the button mode and the chart mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_calender, container, false);
        relWelcome = view.findViewById(R.id.relWelcome);
        relTotalReward = view.findViewById(R.id.relTotalReward1);
        rlRewardBonus = view.findViewById(R.id.relTotalReward);
        relTotalPaidReward = view.findViewById(R.id.relTotalReward2);
        tvUserMessage = view.findViewById(R.id.tv_display_message);
        rlUserMessage = view.findViewById(R.id.rl_display_user_message);
        rel_main = view.findViewById(com.getthereferral.sunsolar.R.id.rel_main);
        pieChart = view.findViewById(R.id.chart);
        LinStartDate = view.findViewById(R.id.LinStartDate);
        linear_layout_if_no_record_found = view.findViewById(R.id.linear_layout_if_no_record_found);
        LinStartEndDate = view.findViewById(R.id.LinStartEndDate);
        lin_main = view.findViewById(R.id.lin_main);
        textStartDate = view.findViewById(R.id.textStartDate);
        textEndDate = view.findViewById(R.id.textEndDate);
        textWelCome = view.findViewById(R.id.textWelCome);
        txt_add_refferal = view.findViewById(R.id.txt_add_refferal);
        empty_msg = view.findViewById(R.id.txt_add_refferal_empty);
        textAmount = view.findViewById(R.id.textAmount);
        textBonusMessage = view.findViewById(R.id.textBonusMessage);
        textTotalReward = view.findViewById(R.id.textTotalReward);
        img_main = view.findViewById(R.id.img_main);
        imgBanner = view.findViewById(R.id.imgBanner);
        textTotalPaidAmount = view.findViewById(R.id.textTotalPaidAmount);
        textPaidAmount = view.findViewById(R.id.textPaidAmount);
        textPaidAmountMessage = view.findViewById(R.id.textPaidAmountMessage);
        labelFromCalendar = view.findViewById(R.id.label_from_calendar);
        labelToCalendar = view.findViewById(R.id.label_to_calendar);
        btn_add_referal = view.findViewById(R.id.btn_add_referal);
        llFromToDateLayout = view.findViewById(R.id.ll_from_to_date_layout);
        ivAddNewReferral = view.findViewById(R.id.ivAddnewReferral);

        rvLegendDisplay = view.findViewById(R.id.gvlabel);
        // The custom legend is a two-column grid. LegendViewAdapter receives labels and
        // COLORFUL_COLORS in the same order as the slices.
        rvLegendDisplay.setLayoutManager(new GridLayoutManager(context, 2));

        btnAddReferral= view.findViewById(R.id.btnAddReferralMain);
        btnMeldeliaWallte = view.findViewById(R.id.btnMeldeliaWalletMain);
        btnReferralHistory = view.findViewById(R.id.btnReferralHistoryMain);

        tvTotalWalletAmount = view.findViewById(R.id.tvWalletAmount);
        llisHidePieChart = view.findViewById(R.id.llisHidePieChart);
        llisShowPieChart = view.findViewById(R.id.llisShowPieChart);

        AppConstant.fontAwesomeAdd(context, labelFromCalendar);
        AppConstant.fontAwesomeAdd(context, labelToCalendar);
        setTheme();
        // The flag is stored as text and defaults to "true". Any value other than "true", compared
        // case-insensitively, hides the chart, the date range and the reward block and shows only
        // the welcome message.
        if(!SharedPreferencesManager.getStringValue(context,AppConstant.DashboardDisplay,"true").equalsIgnoreCase("true")){
            linear_layout_if_no_record_found.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            llFromToDateLayout.setVisibility(View.GONE);
            rlRewardBonus.setVisibility(View.GONE);
            rlUserMessage.setVisibility(View.VISIBLE);
            AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
            String msg = "Welcome to "+context.getString(R.string.app_name)+ ", you can start messaging by clicking menu at upper left side corner and go to messaging option. Thank you for being "+ context.getString(R.string.app_name)+ " customer";
            tvUserMessage.setText(msg);
        }else{

            // The company code decides whether the home screen shows shortcut buttons and the
            // wallet balance instead of the chart. In that case no chart request is ever sent.
            if (AppConstant.isWalletShowOnHomeScreen(SharedPreferencesManager.getStringValue(context,"company_code",""))){
                llisShowPieChart.setVisibility(View.VISIBLE);
                llisHidePieChart.setVisibility(View.GONE);

                /**
                 * Referral History Tab Button check visible or invisible
                 */
                if(SharedPreferencesManager.getStringValue(context,AppConstant.ReferralHistory,"true").equalsIgnoreCase("true")){
                    btnReferralHistory.setVisibility(View.VISIBLE);
                    btnReferralHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Selects the first history tab before opening the history screen.
                            // LeadHistoryActivity is expected to read this static field.
                            AppConstant.history_select_tab = "0";
                            context.startActivity(new Intent(context, LeadHistoryActivity.class));

                        }
                    });

                }else {
                    btnReferralHistory.setVisibility(View.GONE);
                }
                /**
                 * Meldelia Wallet Tab Button check visible or invisible
                 */
                if(SharedPreferencesManager.getStringValue(context, AppConstant.MeldeliaWallet,"true").equalsIgnoreCase("true")){
                    btnMeldeliaWallte.setVisibility(View.VISIBLE);
                    btnMeldeliaWallte.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty stored wallet login sends the user to the login screen
                            // first. Otherwise the wallet web view opens directly.
                            if (AppConstant.WALLET_LOGIN.isEmpty()) {
                                startActivity(new Intent(context, WalletLoginActivity.class));
                            } else {
                                startActivity(new Intent(context, WalletWebView.class));
                            }

                        }
                    });
                }else {
                    btnMeldeliaWallte.setVisibility(View.GONE);
                }
                /**
                 * Referral Add Tab Button check visible or invisible
                 */
                if(SharedPreferencesManager.getStringValue(context,AppConstant.AddReferrals,"true").equalsIgnoreCase("true")){
                    btnAddReferral.setVisibility(View.VISIBLE);
                    btnAddReferral.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the same AppConstantFile.INSTANCE.getProductTireLevel call with
                            // both flags false that btn_add_referal and ivAddNewReferral use.
                            AppConstantFile.INSTANCE.getProductTireLevel(context,false, false);
                        }
                    });
                }else {
                    btnAddReferral.setVisibility(View.GONE);
                }

                /**
                 * If all three tab hidden then show Walcome message in home screen
                 */
                if(!SharedPreferencesManager.getStringValue(context,AppConstant.ReferralHistory,"true").equalsIgnoreCase("true")
                        && !SharedPreferencesManager.getStringValue(context,AppConstant.MeldeliaWallet,"true").equalsIgnoreCase("true")
                        && !SharedPreferencesManager.getStringValue(context,AppConstant.AddReferrals,"true").equalsIgnoreCase("true")){
                    btnAddReferral.setVisibility(View.GONE);
                    btnMeldeliaWallte.setVisibility(View.GONE);
                    btnReferralHistory.setVisibility(View.GONE);
                    rlUserMessage.setVisibility(View.VISIBLE);
                    AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
                    String msg = "Welcome to "+context.getString(R.string.app_name)+ ", you can start messaging by clicking menu at upper left side corner and go to messaging option. Thank you for being "+ context.getString(R.string.app_name)+ " customer";
                    tvUserMessage.setText(msg);
                }

                // Requested only in button mode. The result arrives asynchronously in
                // onWalletBalance or onFailureWallet.
                getUserWalletBalance();
            }else {
                llisShowPieChart.setVisibility(View.GONE);
                llisHidePieChart.setVisibility(View.VISIBLE);
                // The chart mode is configured once here, before any data arrives, so the styling
                // is already in place when getChartData later sets data.
                pieChartSetting();
                LinStartDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Must be set before the dialog opens so the shared date listener writes
                        // into myCalendar.
                        SELECT_DATE = 0;
                        new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });

                LinStartEndDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The end date cannot be picked until a start date has been stored in
                        // AppConstant.STARTDATE, so a request never carries only an end date
                        // chosen by the user.
                        if (AppConstant.STARTDATE.equals("")) {
                            Toast.makeText(context, "Please select from date", Toast.LENGTH_SHORT).show();
                        } else {
                            SELECT_DATE = 1;
                            new DatePickerDialog(getActivity(), date, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        }

                    }
                });
                // Shows the welcome name and the totals already stored in preferences right away.
                // getBonus calls it again once fresh bonus data is parsed.
                setAffiliateNames();

                // The static AppConstant dates outlive this fragment, so a range chosen earlier is
                // shown again in the labels and reused for the first request.
                if (!AppConstant.STARTDATE.equals("") || !AppConstant.ENDDATE.equals("")) {
                    if (!AppConstant.STARTDATE.equals(""))
                        textStartDate.setText(AppConstant.STARTDATE);
                    if (!AppConstant.ENDDATE.equals(""))
                        textEndDate.setText(AppConstant.ENDDATE);
                }
                // With no stored range, both dates go out as empty strings. With only a start
                // stored, getChartData fills in the end from endCalendar.
                getChartData(AppConstant.STARTDATE, AppConstant.ENDDATE);
            }
        }

        return view;
    }


    /**
     * Sends the stored user_id and company_id, each empty when missing, through WebCall with no
     * progress dialog. The response is delivered to this fragment's wallet callbacks.
     */
    private void getUserWalletBalance() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.GetBonusAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        params.put(AppConstant.GetBonusAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        new WebCall().getUserWalletBalance(params, context,this,false);
    }

    /**
     * Hole radius 40 with a transparent ring at 45 draws a thin band around the center text.
     * Shrinking the PAINT_INFO text to size 0 hides the chart's own placeholder text.
     * Color.parseColor throws IllegalArgumentException when the stored text box color is missing
     * or not a valid color string.
     */
    private void pieChartSetting() {
        pieChart.setCenterTextSize(20f);
        pieChart.setTouchEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(45f);

        Description description = pieChart.getDescription();

        description.setEnabled(false);
        Paint p = pieChart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(0.0f);
        p.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(),"")));
    }

    /**
     * Posts the user and company ids to the bonus endpoint and passes the raw response to
     * ResponseParser.getBonusParser. The callback then refreshes the totals only when the fragment
     * is attached and its views are bound, since the request starts in onCreate and can finish
     * before onCreateView or after the view is gone.
     */
    private void getBonus(boolean isProgressdialog) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.GetBonusAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        params.put(AppConstant.GetBonusAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));

        new PostApi(params, WebServices.GET_BONUS, Request.Method.POST, context, new OnResultReceived() {

            @Override
            public void onResult(String result) {
                ResponseParser.getBonusParser(context, result);
                if (isAdded() && textAmount != null) setAffiliateNames();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        },isProgressdialog);
    }

    /**
     * One listener serves both pickers. SELECT_DATE decides which calendar receives the picked
     * day, and updateDateLabel then formats it and requests new chart data.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (SELECT_DATE == 0) {
                // DatePicker months are zero-based, the same as Calendar.MONTH, so the picked
                // values are copied in without any adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            } else {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            }
            updateDateLabel();
        }

    };

    /**
     * Formats with Locale.US so the digits and the yyyy-MM-dd pattern stay fixed whatever the
     * device locale. When a start date is picked while AppConstant.ENDDATE is still empty, the
     * request uses endCalendar's current day as the end, but that default is neither stored nor
     * shown in the end label.
     */
    private void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // On a start change, the chart is requested right away with either the stored end date or
        // the endCalendar default. On an end change, the stored start date is reused, which the
        // end picker guard guarantees is non-empty.
        if (SELECT_DATE == 0) {
            startDate = sdf.format(myCalendar.getTime());
            textStartDate.setText(startDate);
            AppConstant.STARTDATE = startDate;
            if(!AppConstant.ENDDATE.equals("")){
                getChartData(AppConstant.STARTDATE, AppConstant.ENDDATE);
            }else{
                endDate = sdf.format(endCalendar.getTime());
                getChartData(AppConstant.STARTDATE, endDate);
            }


        } else {
            endDate = sdf.format(endCalendar.getTime());
            textEndDate.setText(endDate);
            AppConstant.ENDDATE = endDate;
            getChartData(AppConstant.STARTDATE, AppConstant.ENDDATE);
        }

    }


    /**
     * Shows the stored due amount plus the paid amount as the total reward, and the paid amount on
     * its own. For example, amountToBePaid "12.5" and totalPaidAmount "7.25" display "$19.75" and
     * "$7.25". Double.parseDouble throws NumberFormatException when a stored value is not numeric,
     * and String.format follows the default locale, so the decimal separator can be a comma.
     */
    private void setAffiliateNames() {
        textWelCome.setText(getString(R.string.welcome) + " " + SharedPreferencesManager.getStringValue(context, "firstname", "") + " " + SharedPreferencesManager.getStringValue(context, "lastname", ""));
        double totalduesAmount = Double.parseDouble(SharedPreferencesManager.getStringValue(getActivity(),"amountToBePaid", "0"));
        double totalPaid = Double.parseDouble(SharedPreferencesManager.getStringValue(getActivity(),"totalPaidAmount", "0"));
        double finalAmount = totalduesAmount + totalPaid;

        textAmount.setText("$" + String.format("%.2f", finalAmount));
        textPaidAmount.setText("$" + String.format("%.2f", totalPaid));
    }

    /**
     * Posts the user id and date range to the chart endpoint, then rebuilds the chart or an empty
     * state from the reply. A start date with a blank end is completed from endCalendar; for
     * example, a start with an empty end is sent with endCalendar's current day formatted as
     * yyyy-MM-dd.
     */
    private void getChartData(final String strStartData, String strEndDate) {
        if (strStartData.trim().length() != 0 && strEndDate.trim().length() == 0) {
            strEndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endCalendar.getTime());
        }

        Log.e(TAG, "start_date: " + strStartData);
        Log.e(TAG, "end_date: " + strEndDate);
        // INVISIBLE rather than GONE keeps the empty-state area's space while the request runs, so
        // the layout does not jump when a result comes back.
        linear_layout_if_no_record_found.setVisibility(View.INVISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.ChartAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        params.put(AppConstant.ChartAPIKeys.START_DATE.getKey(), strStartData);
        params.put(AppConstant.ChartAPIKeys.END_DATE.getKey(), strEndDate);

        new PostApi(params, WebServices.GET_CHART_DATA, Request.Method.POST, context, new OnResultReceived() {

            @Override
            public void onResult(String result) {
                // The three lists are cleared before parsing so repeated requests replace the
                // slices instead of adding to them. If success is not "1" or parsing throws, the
                // lists stay empty and the chart views are left as they were.
                entries.clear();
                labels.clear();
                labelsForValidation.clear();
                Log.e(TAG, "onResult: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("1")) {
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                        JSONObject jsonObjectChart = jsonObjectResult.getJSONObject("chart");

                        // Each of the four status objects must be present with both per and total,
                        // or getJSONObject or getString throws JSONException and the whole
                        // response is dropped in the catch below.
                        JSONObject jsonObjectUnverified = jsonObjectChart.getJSONObject("Unverified Referral");
                        String unverifiedPer = jsonObjectUnverified.getString("per");
                        String unverifiedTotal = jsonObjectUnverified.getString("total");

                        JSONObject jsonObjectVerified = jsonObjectChart.getJSONObject("Verified Referral");
                        String verifiedPer = jsonObjectVerified.getString("per");
                        String verifiedTotal = jsonObjectVerified.getString("total");

                        JSONObject jsonObjectSold = jsonObjectChart.getJSONObject("Sold Referral");
                        String soldPer = jsonObjectSold.getString("per");
                        String soldTotal = jsonObjectSold.getString("total");

                        JSONObject jsonObjectClosed = jsonObjectChart.getJSONObject("Closed Referral");
                        String closedPer = jsonObjectClosed.getString("per");
                        String closedTotal = jsonObjectClosed.getString("total");

                        // Only the exact string "0" skips a status. Each kept status appends to
                        // all three lists together in the order unverified, verified, sold,
                        // closed. For example, per values 0, 50, 25 and 25 give entries [50, 25,
                        // 25] and labelsForValidation [Verified, Sold, Closed] under the default
                        // names.
                        if (!unverifiedPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_unverified"));
                            entries.add(new PieEntry(Float.parseFloat(unverifiedPer)));
                            labels.add(loadDBNames("tab_unverified") + " (" + unverifiedTotal + ")");
                        }
                        if (!verifiedPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_verified"));
                            entries.add(new PieEntry(Float.parseFloat(verifiedPer)));
                            labels.add(loadDBNames("tab_verified") + " (" + verifiedTotal + ")");
                        }
                        if (!soldPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_sold"));
                            entries.add(new PieEntry(Float.parseFloat(soldPer)));
                            labels.add(loadDBNames("tab_sold") + " (" + soldTotal + ")");
                        }
                        if (!closedPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_closed"));
                            entries.add(new PieEntry(Float.parseFloat(closedPer)));
                            labels.add(loadDBNames("tab_closed") + " (" + closedTotal + ")");
                        }

                        // The decision between chart and empty state rests on this overall total,
                        // not on how many slices were kept above.
                        total_count = jsonObjectResult.getString("total");

                        if (!total_count.equals("0")) {
                            linear_layout_if_no_record_found.setVisibility(View.GONE);
                            pieChart.setVisibility(View.VISIBLE);
                            // Colors must be built from labelsForValidation before setColors, so
                            // that slice i gets COLORFUL_COLORS[i].
                            setColorForPiChart();
                            PieDataSet pieDataSet = new PieDataSet(entries, "  ");

                            // Color.parseColor throws when the stored text color is missing or
                            // malformed, and that exception is not caught by the JSONException
                            // handler.
                            pieDataSet.setValueTextColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));

                            PieData pieData = new PieData(pieDataSet);

                            pieDataSet.setColors(COLORFUL_COLORS);
                            pieDataSet.setValueTextSize(10f);
                            pieDataSet.setSliceSpace(2f);
                            pieChart.setData(pieData);
                            pieChart.setHighlightPerTapEnabled(true);

                            // Animates the chart over one second after the data is set, and the
                            // center shows "Total" with the count on the next line.
                            pieChart.animateY(1000);
                            pieChart.setCenterTextOffset(1, 2);

                            pieChart.setCenterText("Total" + "\n" + total_count);

                            // The library legend is configured but then disabled, because the
                            // two-column RecyclerView legend below replaces it.
                            Legend legend = pieChart.getLegend();
                            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legend.setTextSize(10f);
                            legend.setTextColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));
                            legend.setDrawInside(false);
                            legend.setWordWrapEnabled(true);
                            legend.getCalculatedLineSizes();
                            legend.setEnabled(false);

                            pieChart.setEntryLabelTextSize(10f);

                            // Shows the add-referral icon on the chart when the AddReferrals flag
                            // allows it.
                            loadAddReferralButtonInChart();

                            pieData.setValueTextSize(10f);
                            pieData.setValueTextColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));
                            // Slice values are shown through PercentFormatter, so a per value of
                            // 50 appears with a percent sign.
                            pieData.setValueFormatter(new PercentFormatter());

                            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {

                                    Log.e(TAG, "\n" +
                                            " X Value: " + e.getX() +
                                            "\n" +
                                            " Y Value: " + e.getY() +
                                            "\n" +
                                            " X Highlight: " + h.getDataSetIndex() +
                                            "\n" +
                                            " Data: " + h.getX());


                                    // Taps open history only when the ReferralHistory flag is
                                    // "true". For a pie chart h.getX() is the slice index, so it
                                    // selects the matching bare name in labelsForValidation. That
                                    // name is mapped to a history tab: unverified 0, verified 1,
                                    // sold 2, closed 3, and 0 otherwise. With the earlier example,
                                    // tapping the second slice finds Sold and opens tab "2". If
                                    // two statuses share a display name, the first matching branch
                                    // wins.
                                    if (SharedPreferencesManager.getStringValue(context,AppConstant.ReferralHistory,"true").equalsIgnoreCase("true")){
                                        Intent intent = new Intent(context, LeadHistoryActivity.class);
                                        if(labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_unverified"))){
                                            AppConstant.history_select_tab = "0";
                                        }else if(labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_verified"))){
                                            AppConstant.history_select_tab = "1";
                                        }else if(labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_sold"))){
                                            AppConstant.history_select_tab = "2";
                                        }else if(labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_closed"))){
                                            AppConstant.history_select_tab = "3";
                                        }else {
                                            AppConstant.history_select_tab = "0";
                                        }
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onNothingSelected() {

                                }
                            });

                            rvLegendDisplay.setVisibility(View.VISIBLE);

                            // The adapter gets the live labels list together with the colors built
                            // above, in the same order.
                            if(!DashBoardFragment.this.labels.isEmpty()){
                                rvLegendDisplay.setAdapter(new LegendViewAdapter(context, DashBoardFragment.this.labels,COLORFUL_COLORS));

                            }

                            pieChart.invalidate();
                        } else {

                            // A zero total with both date labels still showing their placeholder
                            // strings means no range was chosen. That case shows either the
                            // add-referral prompt or the welcome message, depending on the
                            // AddReferrals flag. A zero total for a chosen range shows the plain
                            // empty message instead.
                            pieChart.setVisibility(View.INVISIBLE);
                            if (textStartDate.getText().toString().trim().equals(context.getResources().getString(R.string.wallet_from_date)) && textEndDate.getText().toString().trim().equals(context.getResources().getString(R.string.wallet_to_date))){
                                if (SharedPreferencesManager.getStringValue(context,AppConstant.AddReferrals,"true").equalsIgnoreCase("true")){
                                    linear_layout_if_no_record_found.setVisibility(View.VISIBLE);
                                    rvLegendDisplay.setVisibility(View.GONE);
                                    btn_add_referal.setVisibility(View.VISIBLE);
                                    txt_add_refferal.setVisibility(View.VISIBLE);
                                    empty_msg.setVisibility(View.GONE);
                                }else {
                                    rvLegendDisplay.setVisibility(View.GONE);
                                    rlUserMessage.setVisibility(View.VISIBLE);
                                    AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
                                    String msg = "Welcome to "+context.getString(R.string.app_name)+ ", you can start messaging by clicking menu at upper left side corner and go to messaging option. Thank you for being "+ context.getString(R.string.app_name)+ " customer";
                                    tvUserMessage.setText(msg);
                                }
                            }else {
                                rlUserMessage.setVisibility(View.GONE);
                                linear_layout_if_no_record_found.setVisibility(View.VISIBLE);
                                rvLegendDisplay.setVisibility(View.GONE);
                                // The empty-range state still offers the chart's add-referral icon
                                // when the flag allows it, while the larger prompt button and text
                                // are hidden.
                                loadAddReferralButtonInChart();
                                btn_add_referal.setVisibility(View.GONE);
                                txt_add_refferal.setVisibility(View.GONE);
                                empty_msg.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Request failures only show a toast. The lists and chart from the previous response
            // stay on screen.
            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        },false);
    }


    /**
     * Only ever makes the icon visible and never hides it, so once it has been shown it stays for
     * the life of the view.
     */
    private void loadAddReferralButtonInChart() {
        if (SharedPreferencesManager.getStringValue(context,AppConstant.AddReferrals,"true").equalsIgnoreCase("true")){
            ivAddNewReferral.setVisibility(View.VISIBLE);
            AppConstant.setTintColorAddReferral(context, ivAddNewReferral);
            ivAddNewReferral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppConstantFile.INSTANCE.getProductTireLevel(context,false,false);
                }
            });
        }

    }

    /**
     * Returns the database label for a tab key when one is loaded and non-empty. A null map, a
     * missing key, a null value or an empty value all fall back to loadDefualtNames.
     */
    private String loadDBNames(String tabName) {
        if (graphNames != null) {
            if (graphNames.containsKey(tabName)) {
                if (graphNames.get(tabName) == null || graphNames.get(tabName).isEmpty()) {
                    return loadDefualtNames(tabName);
                } else {
                    return graphNames.get(tabName);
                }
            } else {
                return loadDefualtNames(tabName);
            }
        } else {
            return loadDefualtNames(tabName);
        }
    }

    /**
     * Translates the key to an index and the index to an English default. Any unknown key returns
     * an empty string, and the mapping order here (closed 2, sold 3) is separate from the history
     * tab numbers used in the tap handler.
     */
    private String loadDefualtNames(String tabName) {
        int i = -1;
        switch (tabName) {
            case "tab_unverified":
                i = 0;
                break;
            case "tab_verified":
                i = 1;
                break;
            case "tab_closed":
                i = 2;
                break;
            case "tab_sold":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }

        switch (i) {
            case 0:
                return "Unverified";
            case 1:
                return "Verified";
            case 2:
                return "Closed";
            case 3:
                return "Sold";
            default:
                return "";
        }
    }

    /**
     * Shows the welcome banner only when a banner image URL is stored, loading it with Picasso. It
     * then applies stored colors, borders and bold type to every bound view. Binding
     * btn_add_referal's click here means it works in every mode, even where the button stays
     * hidden.
     */
    private void setTheme() {
        if (!SharedPreferencesManager.getStringValue(context, AppConstant.BANNER_IMAGE, "").equals("")) {
            relWelcome.setVisibility(View.VISIBLE);
            Picasso.with(context).load(SharedPreferencesManager.getStringValue(context, AppConstant.BANNER_IMAGE, "")).into(imgBanner);
        } else
            relWelcome.setVisibility(View.GONE);
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), img_main, rel_main);

        // set Background color
        AppConstant.setBackgroungcolor(relTotalReward, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(relTotalPaidReward, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setRelButtonBorderDrawableForDashboard(context, LinStartDate);
        AppConstant.setRelButtonBorderDrawableForDashboard(context, LinStartEndDate);
        AppConstant.setButtonBorderDrawable(context, btn_add_referal);
        AppConstant.setTexColor(textStartDate, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(textEndDate, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(textWelCome, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textBonusMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTotalReward, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTotalPaidAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textPaidAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textPaidAmountMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(labelFromCalendar, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(labelToCalendar, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(btn_add_referal, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(txt_add_refferal, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(empty_msg, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), ""));
        // The greeting uses the stored first name, which becomes an empty string when none is
        // saved.
        txt_add_refferal.setText(getString(R.string.hey) + " " + SharedPreferencesManager.getStringValue(context, "firstname", "") + ",\n" + getString(R.string.start_earning));

        btn_add_referal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstantFile.INSTANCE.getProductTireLevel(context,false,false);
            }
        });
        AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setButtonBorderDrawable(context, btnAddReferral);
        AppConstant.setTexColor(btnAddReferral, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setButtonBorderDrawable(context, btnMeldeliaWallte);
        AppConstant.setTexColor(btnMeldeliaWallte, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setButtonBorderDrawable(context, btnReferralHistory);
        AppConstant.setTexColor(btnReferralHistory, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setBackgroungcolor(tvTotalWalletAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvTotalWalletAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));


        btnAddReferral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnMeldeliaWallte.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnReferralHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTotalWalletAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Builds one color per slice by matching each bare name against the four status names and
     * taking its color from the stored hex value through ColorSwitch. The four checks are
     * independent, so if names coincide the last match (unverified) wins. A name matching none
     * leaves 0, which is fully transparent. With the labels [Verified, Sold, Closed], the array
     * holds the verified, sold and closed colors in that order.
     */
    private void setColorForPiChart() {

        // When no status was kept, the previous array is left in place rather than cleared.
        if (labelsForValidation.size() > 0) {

            COLORFUL_COLORS = new int[labelsForValidation.size()];
            int rgb;
            ColorSwitch cs = new ColorSwitch();

            for (int i = 0; i < labelsForValidation.size(); i++) {
                if (labelsForValidation.get(i).equals(loadDBNames("tab_closed"))) {
                    cs.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_CLOSED_COLOR.getKey(), ""));
                    rgb = Color.rgb(cs.getR(), cs.getG(), cs.getB());
                    COLORFUL_COLORS[i] = rgb;
                }
                if (labelsForValidation.get(i).equals(loadDBNames("tab_verified"))) {
                    cs.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_VERI_COLOR.getKey(), ""));
                    rgb = Color.rgb(cs.getR(), cs.getG(), cs.getB());
                    COLORFUL_COLORS[i] = rgb;
                }
                if (labelsForValidation.get(i).equals(loadDBNames("tab_sold"))) {
                    cs.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_SOLD_COLOR.getKey(), ""));
                    rgb = Color.rgb(cs.getR(), cs.getG(), cs.getB());
                    COLORFUL_COLORS[i] = rgb;
                }
                if (labelsForValidation.get(i).equals(loadDBNames("tab_unverified"))) {
                    cs.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_UNVERI_COLOR.getKey(), ""));
                    rgb = Color.rgb(cs.getR(), cs.getG(), cs.getB());
                    COLORFUL_COLORS[i] = rgb;
                }
            }
        }
    }

    /**
     * DecimalFormat "0.00" always shows two decimals; for example a result of 12.5 shows
     * "Available Balance: $ 12.50". The symbols follow the default locale.
     */
    @Override
    public void onWalletBalance(WalletBalance walletBalance) {

        DecimalFormat df = new DecimalFormat("0.00");


        tvTotalWalletAmount.setText("Available Balance: $ "+ df.format(walletBalance.getResult()));


    }

    /**
     * A failed wallet request shows the message as a toast and resets the displayed balance to
     * zero, instead of leaving a stale or empty value.
     */
    @Override
    public void onFailureWallet(String result) {
        Toast.makeText(context,result,Toast.LENGTH_SHORT).show();
        tvTotalWalletAmount.setText("Available Balance: $ 0.00");
    }
}
