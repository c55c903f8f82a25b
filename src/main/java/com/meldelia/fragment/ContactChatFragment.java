/*
 * Shows the user list held in AppConstant.userList in a RecyclerView, with a search box that
 * filters it by name and an empty-state panel. Each onResume sets AppConstant.ACTION to "private"
 * and, if the connection check passes, calls GetUserApi. The callback redraws from the shared
 * AppConstant.userList rather than from its result string, so the API must fill that list before
 * calling back. Retry, from the InternetConnection interface, repeats the same check and fetch.
 * Pull-to-refresh is switched off, so only those two paths reload the list.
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
import com.meldelia.adapter.UserAdapter;
import com.meldelia.api.GetUserApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.FragementRecentBinding;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class ContactChatFragment extends Fragment implements InternetConnection {
    /**
     * Activity context captured in onCreate and used later for string resources and connection
     * checks.
     */
    Context context;
    FragementRecentBinding binding;
    LinearLayoutManager mLayoutManager;
    RecyclerView recycler_view;
    UserAdapter adapter;
    RelativeLayout rel_no_record;
    SwipeRefreshLayout swiperefresh;

    public ContactChatFragment() {
    }

    public static ContactChatFragment newInstance() {
        ContactChatFragment fragment = new ContactChatFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView runs, because initView reads it to load the empty-state text.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_recent, container, false);
        // The binding and the findViewById lookups point at the same inflated tree; initView must
        // run after bind because it writes to binding.tvNochat.
        binding = FragementRecentBinding.bind(view);
        initView(view);
        // Global flag shared through AppConstant; it is set again in onResume so it holds each
        // time this screen comes back.
        AppConstant.ACTION = "private";

        // The layout's refresh gesture is disabled, so the list reloads only through onResume or
        // Retry.
        binding.swiperefresh.setEnabled(false);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matching is a case-insensitive substring test: "an" keeps "Anna" and "Dan". An
                // empty query matches every name and restores the full list.
                String searchtext = charSequence.toString().toLowerCase();

                List filterModelList = new ArrayList<>();

                for (int j = 0; j < AppConstant.userList.size(); j++) {
                    if (AppConstant.userList.get(j).getUser_name().toLowerCase().contains(searchtext)) {
                        filterModelList.add(AppConstant.userList.get(j));
                    }
                }
                // A new adapter is built over the filtered copy on every keystroke;
                // AppConstant.userList itself is never modified here.
                if (filterModelList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new UserAdapter(getActivity(), filterModelList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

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
        binding.tvNochat.setText(context.getResources().getString(R.string.no_contacts));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstant.ACTION = "private";
        // This fragment is passed as the InternetConnection, so its Retry method can repeat the
        // same check and fetch; 1 is passed as the request code.
        if (AppConstant.isConnected(context, this, binding.inboxMain, 1)) {
            getUserList();
        }

    }

    private void getUserList() {

        // Builds the query from stored values, with empty strings for missing keys. For example,
        // user 12, role 3 and conversation 7 give "&user_id=12&role_id=3&conv_id=7".
        String params = "&user_id=" + SharedPreferencesManager.getStringValue(getActivity(), "user_id", "");
        params = params + "&role_id" + "=" + SharedPreferencesManager.getStringValue(getActivity(), "role_id", "");
        params = params + "&conv_id" + "=" + AppConstant.conversion_id;

        new GetUserApi(params, getActivity(), new GetUserApi.OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The result string is ignored; the decision uses only the size of
                // AppConstant.userList.
                if (AppConstant.userList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new UserAdapter(getActivity(), AppConstant.userList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rel_no_record.setVisibility(View.VISIBLE);
                }
            }
        }, true);
    }

    @Override
    public void Retry(int responseCode) {
        // Uses the same guard as onResume, so a retry after the connection returns fetches the
        // list again.
        if (AppConstant.isConnected(context, this, binding.inboxMain, 1)) {
            getUserList();
        }
    }
}
