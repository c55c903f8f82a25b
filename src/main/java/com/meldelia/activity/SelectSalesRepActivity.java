/*
 * Shows the sales reps from the shared AppConstant.salesRepList in a searchable single-choice list
 * and moves on to account creation once one is chosen. onCreate sets up the adapter first, then
 * either shows the cached list or fetches it; the fetch callbacks end in showSalesReps, which
 * toggles the search bar and empty text and reapplies the current search. The inner adapter
 * filters by name and writes the tapped rep into the static AppConstant.SelectSalesRep, which the
 * Next button checks before leaving. Neither the list nor the selection is cleared here, so both
 * outlast this screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.GetSalesRepListApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.database.DatabaseUtils;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.model.SalesRep;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a new advocate pick the company's sales rep before the account is created. The choice is
 * kept in AppConstant.SelectSalesRep, whose user id CreateAccountActivity sends as salesRepId.
 * LoginActivity opens it when the company has several reps (and, for a social login, passes the
 * profile as first_name, last_name, email, id and image); ResponseParser opens it for a login or
 * registration reply of "2". The list is AppConstant.salesRepList, fetched here when empty.
 */
public class SelectSalesRepActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Tag given to AppConstant.isConnected and checked in Retry to resume the list fetch.
     */
    private static final int REQUEST_SALES_REPS = 1;

    private ActivitySelectSalesrepBinding binding;
    private Context context;
    /**
     * Created in onCreate before any call to showSalesReps, which depends on it through filter.
     */
    private SalesRepAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = SelectSalesRepActivity.this;
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        binding.productsList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SalesRepAdapter();
        binding.productsList.setAdapter(adapter);
        addListener();
        // A list already filled in memory is shown without a network call; only an empty one is
        // fetched, and only when a connection is reported.
        if (AppConstant.salesRepList.size() > 0) {
            showSalesReps();
        } else if (AppConstant.isConnected(context, this, binding.relProductItem, REQUEST_SALES_REPS)) {
            getSalesReps();
        }
    }

    private void configureActionBar() {
        // The title is looked up per company code, with "0000" when none is stored; null, the text
        // "null" or an empty string fall back to the string resource.
        String title = DatabaseAdapter.getInstance().getTitleName(DatabaseUtils.ScreenTitles.SCR_TITLE_SELECT_SALES_REP,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (title != null && !title.equals("null") && !title.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.select_sales_rep));
        }
        // The right-hand text serves as the Next button; its click is set in addListener.
        binding.navigationLayout.textRight.setText(getString(R.string.next));
        binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
        binding.navigationLayout.ivAddReferral.setVisibility(View.GONE);
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    private void addListener() {
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.navigationLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next only warns until a rep is selected; since the selection is static and never
                // cleared here, a rep chosen on an earlier visit also lets it pass.
                if (AppConstant.SelectSalesRep == null) {
                    Toast.makeText(context, getString(R.string.please_select_sales_rep), Toast.LENGTH_SHORT).show();
                    return;
                }
                // CreateAccountActivity reads the social profile under its own extra names.
                Intent intent = new Intent(context, CreateAccountActivity.class);
                // Extras missing from the incoming intent, as outside a social login, come back as
                // null and are passed on as null.
                intent.putExtra("firstname", getIntent().getStringExtra("first_name"));
                intent.putExtra("lastname", getIntent().getStringExtra("last_name"));
                intent.putExtra("email", getIntent().getStringExtra("email"));
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("image", getIntent().getStringExtra("image"));
                startActivity(intent);
                // Finishing takes this screen off the back stack, so back from account creation
                // does not return here.
                finish();
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lowercased and trimmed here and names are lowercased in filter, so
                // matching ignores case: "ann" matches "Joanna". An empty query matches every rep.
                adapter.filter(s.toString().toLowerCase().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getSalesReps() {
        // The result string is ignored; the rows always come from AppConstant.salesRepList.
        new GetSalesRepListApi(SharedPreferencesManager.getStringValue(context, "company_code", ""), context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                showSalesReps();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                // Showing the list after a failure still swaps in the empty-state text when
                // nothing was loaded.
                showSalesReps();
            }
        }, true);
    }

    /**
     * Reapplies the current search text so a query typed before the list arrived still filters the
     * new rows.
     */
    private void showSalesReps() {
        if (AppConstant.salesRepList.size() > 0) {
            binding.topSearchLayout.setVisibility(View.VISIBLE);
            binding.tvNochat.setVisibility(View.GONE);
        } else {
            binding.topSearchLayout.setVisibility(View.GONE);
            binding.tvNochat.setVisibility(View.VISIBLE);
        }
        adapter.filter(binding.edtSearch.getText().toString().toLowerCase().trim());
    }

    @Override
    public void Retry(int requestCode) {
        // Only the fetch is retried, and only after another connection check.
        if (requestCode == REQUEST_SALES_REPS && AppConstant.isConnected(context, this, binding.relProductItem, REQUEST_SALES_REPS)) {
            getSalesReps();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * One checkable row per rep whose name contains the search text; tapping a row makes that
     * rep the selected one.
     */
    private class SalesRepAdapter extends RecyclerView.Adapter<SalesRepAdapter.SalesRepView> {

        /**
         * Rows currently shown, rebuilt by filter from the full list; bind positions index into
         * this list, not into AppConstant.salesRepList.
         */
        private final List<SalesRep> shown = new ArrayList<>();

        void filter(String query) {
            shown.clear();
            for (SalesRep salesRep : AppConstant.salesRepList) {
                // A rep with no name counts as "", so it appears only for an empty query.
                String name = salesRep.getName() == null ? "" : salesRep.getName();
                if (name.toLowerCase().contains(query)) {
                    shown.add(salesRep);
                }
            }
            // The whole set is notified, since filtering may add and remove rows anywhere.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SalesRepView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            return new SalesRepView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SalesRepView holder, int position) {
            final SalesRep salesRep = shown.get(position);
            holder.name.setText(salesRep.getName());
            // Selection is matched by user_id, not by object, so a rep with a null id is never
            // shown as checked.
            holder.name.setChecked(AppConstant.SelectSalesRep != null
                    && AppConstant.SelectSalesRep.getUser_id() != null
                    && AppConstant.SelectSalesRep.getUser_id().equals(salesRep.getUser_id()));
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppConstant.SelectSalesRep = salesRep;
                    // Rebinding every row unchecks the previous choice, which keeps the selection
                    // single.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class SalesRepView extends RecyclerView.ViewHolder {
            final CheckedTextView name;

            SalesRepView(View itemView) {
                super(itemView);
                // The root of the platform single-choice layout is a CheckedTextView, which this
                // cast depends on.
                name = (CheckedTextView) itemView;
            }
        }
    }
}
