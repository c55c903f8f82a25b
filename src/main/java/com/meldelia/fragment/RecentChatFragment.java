/*
 * Shows the user's conversation groups from AppConstant.inboxList, with a name search,
 * pull-to-refresh and an empty-state panel. onResume and the refresh gesture each run a connection
 * check and, if it passes, call GetinboxApi with the stored user id. The callback ignores its
 * result string and redraws from the shared inboxList, so the API must fill that list first. The
 * search filter reads the same list, so it finds only groups loaded by the last fetch. The search
 * bar is hidden whenever the inbox is empty.
 */
package com.meldelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldelia.R;
import com.meldelia.adapter.GroupAdapter;
import com.meldelia.api.GetinboxApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.FragementRecentBinding;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class RecentChatFragment extends Fragment implements InternetConnection {
    Context context;
    FragementRecentBinding binding;
    LinearLayoutManager mLayoutManager;
    RecyclerView recycler_view;
    GroupAdapter adapter;
    RelativeLayout rel_no_record;
    SwipeRefreshLayout swiperefresh;

    public RecentChatFragment() {
    }

    public static RecentChatFragment newInstance() {
        RecentChatFragment fragment = new RecentChatFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before onCreateView, because initView reads resources through it.
        context = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_recent, container, false);
        // initView must follow bind because it writes to binding.tvNochat.
        binding = FragementRecentBinding.bind(view);
        initView(view);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive substring match on the group name: "team" keeps "Sales Team".
                // An empty query matches every group and restores the full list.
                String searchtext = charSequence.toString().toLowerCase();

                List filterModelList = new ArrayList<>();

                for (int j = 0; j < AppConstant.inboxList.size(); j++) {
                    if (AppConstant.inboxList.get(j).getGrp_name().toLowerCase().contains(searchtext)) {
                        filterModelList.add(AppConstant.inboxList.get(j));
                    }
                }
                // A new adapter is built over the filtered copy on every keystroke;
                // AppConstant.inboxList is never modified here.
                if (filterModelList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new GroupAdapter(getActivity(), filterModelList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no match, the empty panel shows and the list hides, while the search
                    // bar stays visible so the query can be edited.
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });


        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned on explicitly here and turned off in loadData's callback.
                swiperefresh.setRefreshing(true);
                // RecentChatFragment.this is required because a plain this would refer to the
                // listener object.
                if (AppConstant.isConnected(context, RecentChatFragment.this, binding.inboxMain, 1))
                    loadData();
            }
        });
        return view;
    }

    private void initView(View view) {

        rel_no_record = view.findViewById(R.id.rel_no_record);
        recycler_view = view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        binding.tvNochat.setText(context.getResources().getString(R.string.no_recent_chat));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the inbox is refreshed whenever the screen
        // returns.
        if (AppConstant.isConnected(context, this, binding.inboxMain, 1))
            loadData();
    }


    private void loadData() {
        // Reads the user id through the context saved in onCreate. An id of 42 gives
        // "&user_id=42", and a missing id gives "&user_id=".
        String params = "&user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "");
        new GetinboxApi(params, getActivity(), new GetinboxApi.OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Stops the spinner when the load came from a swipe; loads started by onResume
                // leave it unchanged.
                if (swiperefresh.isRefreshing()) {
                    swiperefresh.setRefreshing(false);
                }
                // The search bar and list are shown only when the inbox has at least one group.
                if (AppConstant.inboxList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    binding.relSearch.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new GroupAdapter(getActivity(), AppConstant.inboxList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    binding.relSearch.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                }
            }
        },true);
    }

    /**
     * Does nothing, so a retry signal from the connection check triggers no reload; data loads
     * again only on the next resume or swipe.
     */
    @Override
    public void Retry(int responseCode) {

    }
}
