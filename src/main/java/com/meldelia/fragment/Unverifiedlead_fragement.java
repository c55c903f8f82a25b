/*
 * Shows one of four lead lists in a RecyclerView, chosen by the "flow" argument: "1" unverified,
 * "2" verified, "3" sold and "4" closed. onCreateView binds the layout, reads flow, sets up the
 * footer and applies the stored theme colours. For flows 1 and 4 the footer is hidden; for 2 and 3
 * it shows a stored total. Loading happens in onResume, which setUserVisibleHint also calls when
 * the page becomes visible. onResume fires the lead-history request and at once shows the matching
 * AppConstant list, and the response callback shows that list again after the parser has refilled
 * it.
 */
package com.meldelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.LeadAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.UnverifiedleadFragementBinding;
import com.meldelia.model.Lead_model;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unverified and verified Leads fragement
 */

public class Unverifiedlead_fragement extends Fragment {

    View view;

    String TAG = getClass().getSimpleName();

    List<Lead_model> list;

    LeadAdapter adapter;

    /**
     * Starts empty so that an onResume reached through setUserVisibleHint before onCreateView
     * matches no flow and does nothing, instead of failing on a null string.
     */
    String flow = "";

    ImageView no_lead_imageview;

    TextView no_lead_textview;

    UnverifiedleadFragementBinding binding;

    public Unverifiedlead_fragement() {

    }

    public static Unverifiedlead_fragement newInstance() {
        Unverifiedlead_fragement fragment = new Unverifiedlead_fragement();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.unverifiedlead_fragement, container, false);

        binding = UnverifiedleadFragementBinding.bind(view);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Requires arguments holding a "flow" entry: null arguments, or a missing key that leaves
        // flow null, make the equals calls below throw.
        flow = getArguments().getString("flow");

        // A flow outside 1 to 4 leaves the footer exactly as the layout defines it.
        if (flow.equals("1") || flow.equals("4")) {
            binding.footerLayout.bottomAmountTextview.setVisibility(View.INVISIBLE);


            binding.footerLayout.bottomLayout.setVisibility(View.GONE);
            binding.footerLayout.bottomHeaderLayout.setVisibility(View.GONE);
            binding.footerLayout.listBottomLayout.setVisibility(View.GONE);
            binding.footerLayout.bottomHeaderTitleTextview.setVisibility(View.INVISIBLE);
        } else if (flow.equals("2")) {


            binding.footerLayout.bottomLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomHeaderLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.listBottomLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomHeaderTitleTextview.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomAmountTextview.setVisibility(View.VISIBLE);

            // The stored total is parsed as a double and printed with two decimals in the default
            // locale, so "12.5" becomes "$12.50" and the default "0" becomes "$0.00". A
            // non-numeric stored value makes parseDouble throw NumberFormatException.
            binding.footerLayout.bottomAmountTextview.setText("$" + String.format("%.2f", Double.parseDouble(SharedPreferencesManager.getStringValue(getActivity(), "verifiedTotal", "0"))));

        } else if (flow.equals("3")) {


            binding.footerLayout.bottomLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomHeaderLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.listBottomLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomHeaderTitleTextview.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomAmountTextview.setVisibility(View.VISIBLE);

            binding.footerLayout.bottomAmountTextview.setText("$" + String.format("%.2f", Double.parseDouble(SharedPreferencesManager.getStringValue(getActivity(), "soldTotal", "0"))));
        }



        /** Set UI data for Theme */

        setTheme();
        return view;
    }


    /**
     * Switches between the list and the empty view. A non-empty list gets a new LeadAdapter on
     * every call. An empty list hides the RecyclerView and leaves any earlier adapter attached to
     * it. flag is passed straight to the adapter, and callers pass false only for flow "1".
     */
    private void setAdapter(List<Lead_model> list, boolean flag) {

        if (list.size() > 0) {

            binding.relNoLead.emptyView.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);

            adapter = new LeadAdapter(getActivity(), list);
            adapter.setFlag(flag);
            binding.rvHistory.setAdapter(adapter);

        } else {

            binding.relNoLead.emptyView.setVisibility(View.VISIBLE);
            binding.rvHistory.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);

        // The hint is set by the super call first, so the guard in onResume lets this load
        // through.
        if (isVisibleToUser) {
            onResume();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The system also resumes pages that are created but not on screen; this guard leaves
        // loading to the visible page, which setUserVisibleHint triggers when it is shown.
        if (!getUserVisibleHint()) {
            return;
        }

        Log.e(TAG, "onResume: " + flow);


        // The request runs asynchronously, so the adapter is filled from whatever the shared list
        // holds now, and again from the parsed response when it arrives.
        if (flow.equals("1")) {
            getLeadHistory();
            setAdapter(AppConstant.unverifiedList, false);

        } else if (flow.equals("2")) {
            getLeadHistory();
            setAdapter(AppConstant.verifiedList, true);

        } else if (flow.equals("3")) {
            getLeadHistory();
            setAdapter(AppConstant.soldList, true);

        } else if (flow.equals("4")) {
            getLeadHistory();
            setAdapter(AppConstant.closedList, true);
        }


    }


    /**
     * Posts MLM "0" and the stored user id, or an empty string if none is saved, to the
     * lead-history endpoint. Nothing is returned here; results reach the screen only through the
     * callback, which runs after this method has returned.
     */
    private void getLeadHistory() {

        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.HistoryAPIKeys.MLM.getKey(), "0");
        params.put(AppConstant.HistoryAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(getActivity(), "user_id", ""));

        new PostApi(params, WebServices.LEAD_HISTORY, Request.Method.POST, getActivity(), new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The parser works from the result alone; this fragment keeps nothing itself and
                // shows its tab's shared list once it is parsed.
                ResponseParser.leadHistoryParser(getActivity(), result);
                // "1" maps to unverified, "2" to verified and "3" to sold. Anything else maps to
                // closed, and that can only be "4" because onResume requests history only for
                // flows 1 to 4. flag is false only for "1", so flow "3" gives soldList with flag
                // true, the same choice onResume makes.
                setAdapter(flow.equals("1") ? AppConstant.unverifiedList : flow.equals("2") ? AppConstant.verifiedList : flow.equals("3") ? AppConstant.soldList : AppConstant.closedList, !flow.equals("1"));
            }

            @Override
            public void onFailed(String error) {

            }
        }, true);


    }

    /** Set UI data for Theme */
    private void setTheme() {

        // The list and the empty view get fixed white. The footer header and bar take the stored
        // tab and toolbar colours, and their texts take the matching text colours, each read with
        // an empty default.
        AppConstant.setBackgroungcolor(binding.rvHistory,AppConstant.WHITE_COLOR);
        AppConstant.setBackgroungcolor(binding.relNoLead.emptyView,AppConstant.WHITE_COLOR);
        AppConstant.setBackgroungcolor(binding.footerLayout.bottomHeaderLayout, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.footerLayout.bottomLayout,SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.footerLayout.bottomHeaderTitleTextview, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.footerLayout.bottomAmountTextview,SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.footerLayout.bottomMessageTextview,SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));


        AppConstant.setTintColorForReferralHistoryIcon(getActivity(), binding.relNoLead.noLeadImageview);
        AppConstant.setTexColor(binding.relNoLead.noLeadTextview,AppConstant.BLACK_COLOR);
    }


}
