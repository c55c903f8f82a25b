/*
 * Shows the product list held in AppConstant.showProductList in a RecyclerView and filters it by
 * name as the user types. onCreate loads the layout, initialises the database adapter, finds the
 * views, attaches listeners and applies theme colours, in that order, because each step uses what
 * the one before it set up. The list is shared static state that must be filled before this screen
 * opens, and a null or empty list disables the search box. A "FINISH_ACTIVITY" broadcast closes
 * the screen; the receiver is registered at the end of onCreate and removed in onDestroy.
 */
package com.meldelia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.adapter.ProductListShowAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends AppCompatActivity implements InternetConnection {

    Context context = ProductListActivity.this;
    ActivitySelectSalesrepBinding binding;
    AppBarLayout appBarLayout;
    EditText edt_search;
    ProductListShowAdapter adapter;
    RecyclerView products_list;
    TextView textTitle, textRight;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        // Must run before initView, which reads the toolbar title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        initView();
        addListener();
        setTheme();

        // With no products the search field is disabled, so the user cannot type a query that
        // would walk the shared list.
        if (AppConstant.showProductList != null && !AppConstant.showProductList.isEmpty()) {
            edt_search.setEnabled(true);
            //Set Up The Recycler View
            adapter = new ProductListShowAdapter(AppConstant.showProductList, context, 0);
            products_list.setAdapter(adapter);
        } else
            edt_search.setEnabled(false);

        registerReceiver(finishbroadcastReceiver, new IntentFilter("FINISH_ACTIVITY"));
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);
        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack);
        textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        textRight = findViewById(com.getthereferral.sunsolar.R.id.textRight);
        edt_search = findViewById(com.getthereferral.sunsolar.R.id.edt_search);
        products_list = findViewById(R.id.products_list);
        products_list.setLayoutManager(new LinearLayoutManager(this));

        // The right-hand toolbar action is hidden on this screen, although setTheme still sets its
        // text and colour and addListener gives it a click handler.
        textRight.setVisibility(View.GONE);

        // The title comes from a per-company lookup keyed by the stored company code, with a
        // default code when none is stored. Both the literal text "null" and an empty result fall
        // back to the bundled product_product_list string.
        String text_product_list = DatabaseAdapter.getInstance().getTitleName("left_product_list", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!text_product_list.equals("null") && !text_product_list.isEmpty()) {
            textTitle.setText(text_product_list);
        } else {
            textTitle.setText(getResources().getString(R.string.product_product_list));
        }
    }

    private void addListener() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Runs on every edit. Matching is a case-insensitive substring test on trimmed
                // text: the query "Sol" becomes "sol", and "Solar Panel", lowercased to "solar
                // panel", is kept.
                String query = cs.toString().toLowerCase().trim();
                List filteredProducts = new ArrayList<>();
                for (int i = 0; i < AppConstant.showProductList.size(); i++) {
                    String productName = AppConstant.showProductList.get(i).getProduct_name().toLowerCase().trim();
                    if (productName.contains(query.trim())) {
                        filteredProducts.add(AppConstant.showProductList.get(i));
                    }
                }
                // A new adapter replaces the old one on each keystroke instead of updating its
                // data. The shared source list is never changed, so deleting characters widens the
                // results again.
                adapter = new ProductListShowAdapter(filteredProducts, context, 0);
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {

            }

        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceeds only when a product is already stored in AppConstant.selectProduct. The
                // shared ACTION value is set to "ADD_LEAD" before AddLeadActivity starts.
                if (AppConstant.selectProduct != null) {
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(ProductListActivity.this, AddLeadActivity.class));
                } else {
                    Toast.makeText(context, getResources().getString(R.string.please_select_product), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setTheme() {

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

        textRight.setText(getResources().getString(R.string.next));
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    /**
     * Finishes this activity when a broadcast with the action "FINISH_ACTIVITY" arrives, so other
     * screens can close it by sending that action.
     */
    BroadcastReceiver finishbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int code) {
        // Rechecks connectivity against the rel_product_item view. The code argument is not passed
        // on; a fixed 1 is used instead.
        AppConstant.isConnected(context, this, findViewById(R.id.rel_product_item), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(finishbroadcastReceiver);
    }
}
