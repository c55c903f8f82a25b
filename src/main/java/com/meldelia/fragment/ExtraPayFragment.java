/*
 * Lists a user's extra-pay history and shows its summed total in a footer. onCreateView reads the
 * "flow" argument, binds the layout, makes the footer sections visible and applies theme colors
 * from stored preferences. It then calls GetExtraPayApi with the stored user id. A successful
 * response is parsed with Gson into ExtraPayModel, and its bonus history is passed to setAdapter.
 * A failure passes an empty list, which shows the empty-state panel; the footer stays visible in
 * both cases.
 */
package com.meldelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.ExtraPayAdapter;
import com.meldelia.api.GetExtraPayApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.FragmentExtraPayBinding;
import com.meldelia.model.ExtraPayModel;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ExtraPayFragment extends Fragment {
    FragmentExtraPayBinding binding;
    private static final String TAG = ExtraPayFragment.class.getSimpleName();
    ExtraPayAdapter adapter;
    List<ExtraPayModel> lstExtraPay;
    View view;
    /**
     * Starts as "0" and is replaced in onCreateView by the "flow" argument.
     */
    String flow = "0";

    public ExtraPayFragment() {
        // Required empty public constructor
    }

    public static ExtraPayFragment newInstance() {
        ExtraPayFragment fragment = new ExtraPayFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment needs a Bundle set before it is
        // shown; a missing "flow" key yields null.
        flow = getArguments().getString("flow");
        Log.e(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.fragment_extra_pay, container, false);
        binding = FragmentExtraPayBinding.bind(view);
        // The layout manager is attached now because the adapter only arrives later, in the API
        // callback.
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));

        init();
        // Colors are applied before the request starts, so they are in place when setAdapter
        // switches views on.
        setTheme();
        getExtraPayData();


        return view;
    }


    private void init() {
        // Footer sections are shown before any data arrives; setAdapter shows them again in both
        // branches.
        binding.footerLayout.bottomLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.bottomHeaderLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.listBottomLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.bottomHeaderTitleTextview.setVisibility(View.VISIBLE);
        binding.footerLayout.bottomAmountTextview.setVisibility(View.VISIBLE);
    }


    private void getExtraPayData() {
        // Falls back to "0" when no user id is stored.
        String userId = SharedPreferencesManager.getStringValue(getActivity(), "user_id", "0");
        new GetExtraPayApi(userId, getActivity(), new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Gson maps the JSON onto ExtraPayModel; getBonusHistory must return a non-null
                // list, because setAdapter calls size on it.
                ExtraPayModel model = new Gson().fromJson(result, ExtraPayModel.class);
                setAdapter(model.getBonusHistory());
            }

            @Override
            public void onFailed(String result) {
                // A failed request is shown the same way as an empty history.
                setAdapter(new ArrayList<>());
            }
        }, true);
    }

    private void setAdapter(List<ExtraPayModel.BonusHistory> bonusHistoryList) {
        // A non-empty list shows the rows and the total; an empty one hides the list and shows the
        // "record not available" panel.
        if (bonusHistoryList.size() > 0) {
            binding.relNoLead.emptyView.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);
            adapter = new ExtraPayAdapter(getActivity(), bonusHistoryList);
            binding.rvHistory.setAdapter(adapter);
            binding.footerLayout.bottomHeaderTitleTextview.setText("Total Extra Pay");
            // The total uses two decimals with the default locale, so the separator follows the
            // device: amounts 10.5 and 4.25 give "$14.75".
            binding.footerLayout.bottomAmountTextview.setText("$" + String.format("%.2f", getTotalAmount(bonusHistoryList)));
            binding.footerLayout.bottomLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomHeaderLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.listBottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.bottomLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.bottomHeaderLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.listBottomLayout.setVisibility(View.VISIBLE);
            binding.relNoLead.emptyView.setVisibility(View.VISIBLE);
            binding.relNoLead.noLeadTextview.setText(R.string.str_record_not_availble);
            binding.rvHistory.setVisibility(View.GONE);
        }

    }

    /**
     * Plain double sum of getAmount over the list; an empty list returns 0.
     */
    private double getTotalAmount(List<ExtraPayModel.BonusHistory> bonusHistoryList) {
        double total = 0;
        for (ExtraPayModel.BonusHistory bonusHistory : bonusHistoryList) {
            total = total + bonusHistory.getAmount();

        }
        return total;
    }

    private void setTheme() {
        // The list and the empty panel get a fixed white background; the footer colors come from
        // design keys in SharedPreferences, read with an empty-string default.
        AppConstant.setBackgroungcolor(binding.rvHistory, AppConstant.WHITE_COLOR);
        AppConstant.setBackgroungcolor(binding.relNoLead.emptyView, AppConstant.WHITE_COLOR);

        //Footer Layout
        AppConstant.setBackgroungcolor(binding.footerLayout.bottomHeaderLayout, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        // The footer header uses the tab color, while the footer body uses the toolbar color.
        AppConstant.setBackgroungcolor(binding.footerLayout.bottomLayout, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        // Text colors are read through the GetDesignAPIKeys keys, while background colors come
        // from DesignAPIKeys.
        AppConstant.setTexColor(binding.footerLayout.bottomHeaderTitleTextview, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.footerLayout.bottomAmountTextview, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.footerLayout.bottomMessageTextview, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColorForReferralHistoryIcon(getActivity(), binding.relNoLead.noLeadImageview);
        AppConstant.setTexColor(binding.relNoLead.noLeadTextview, AppConstant.BLACK_COLOR);
    }

}
