/*
 * Lists the products in the shared AppConstant.productList in one of two modes, chosen by the
 * "isProductListView" extra: a plain product list, or picking a product for a new lead. A list
 * that is already loaded is shown at once. Otherwise, when online,
 * AppConstantFile.INSTANCE.getProductTireLevel is asked to fetch the products. The search box
 * rebuilds the adapter on each edit from a filtered list. Picking a product and pressing Next, or
 * having only one product in pick mode, opens AddLeadActivity with AppConstant.ACTION set to
 * "ADD_LEAD". A receiver registered in onCreate and removed in onDestroy closes the screen when
 * the "FINISH_ACTIVITY" broadcast arrives.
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
import com.meldelia.adapter.ProductTierListAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.model.ProductTierResult;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends AppCompatActivity implements InternetConnection {

    Context context = this;
    ActivitySelectSalesrepBinding binding;
    AppBarLayout appBarLayout;
    ImageView imgBack;
    TextView textTitle, textRight;
    RecyclerView products_list;
    EditText edt_search;
    ProductTierListAdapter adapter;
    /**
     * True in plain-list mode and false in pick mode. It is set in onCreate before initView,
     * because initView, the adapter branches and the fetch all read it.
     */
    private boolean isProductListOpen = false;

    /**
     * Any broadcast matching the filter registered in onCreate finishes this activity, whatever
     * the intent contains.
     */
    BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        DatabaseAdapter.init();
        // 0 (or missing) shows the plain product list; any other value selects a product for a new lead
        if(getIntent().getIntExtra("isProductListView",0)==0){
            isProductListOpen = true;
        }else {
            isProductListOpen = false;
        }
        initView();
        addListener();
        setTheme();
        SharedPreferencesManager.getStringValue(context, "user_id","");
        SharedPreferencesManager.getStringValue(context, "company_id","");
        // A list that already holds at least one product is reused without a request. Only an
        // empty list triggers a fetch, and only when online.
        if(AppConstant.productList.size()>=1){
            CallAdapterFunction();
        }else {
            if(AppConstant.isConnected(context, ProductActivity.this, findViewById(R.id.rel_product_item), 1)){
                AppConstantFile.INSTANCE.getProductTireLevel(context, false, isProductListOpen);
            }
        }
        registerReceiver(finishBroadcastReceiver, new IntentFilter("FINISH_ACTIVITY"));
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);

        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack);
        textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        textRight = findViewById(com.getthereferral.sunsolar.R.id.textRight);
        edt_search = findViewById(com.getthereferral.sunsolar.R.id.edt_search);
        products_list = findViewById(R.id.products_list);
        products_list.setLayoutManager(new LinearLayoutManager(ProductActivity.this));
        // The Next action appears only in pick mode, where a product must be chosen.
        if (!isProductListOpen)
            textRight.setVisibility(View.VISIBLE);
        else
            textRight.setVisibility(View.GONE);

        if(isProductListOpen) {
            // The title key depends on the mode: left_product_list for the plain list and
            // scr_title_select_product for picking. Each falls back to its own string resource on
            // a literal "null" or empty result.
            String product_title = DatabaseAdapter.getInstance().getTitleName("left_product_list", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
            if (!product_title.equals("null") && !product_title.isEmpty()) {
                textTitle.setText(product_title);
            } else {
                textTitle.setText(getResources().getString(R.string.product_product_list));
            }
        }else {
            String product_title = DatabaseAdapter.getInstance().getTitleName("scr_title_select_product", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
            if (!product_title.equals("null") && !product_title.isEmpty()) {
                textTitle.setText(product_title);
            } else {
                textTitle.setText(getResources().getString(R.string.select_product));
            }
        }
    }

    private void getProduct(){
        if(AppConstant.isConnected(context, ProductActivity.this, findViewById(R.id.rel_product_item), 1)){
            AppConstantFile.INSTANCE.getProductTireLevel(context, false, isProductListOpen);
        }
    }

    /**
     * The search bar is shown only when products exist; an empty list shows the placeholder
     * instead.
     */
    private void CallAdapterFunction(){
        if (AppConstant.productList.size() > 0) {
            binding.topSearchLayout.setVisibility(View.VISIBLE);
            binding.tvNochat.setVisibility(View.GONE);
            if(!isProductListOpen){
                // In pick mode with exactly one product, there is nothing to choose. That product
                // becomes AppConstant.selectProduct, AddLeadActivity opens, and finish removes
                // this screen from the back stack. With 3 products, the list is shown instead.
                if(AppConstant.productList.size()==1){
                    AppConstant.selectProduct = AppConstant.productList.get(0);
                    // Guards against the list's single element being null, in which case the
                    // screen stays on the empty list.
                    if(AppConstant.selectProduct!=null){
                        AppConstant.ACTION = "ADD_LEAD";
                        startActivity(new Intent(ProductActivity.this,AddLeadActivity.class));
                        finish();
                    }
                }else{
                    // This branch runs only when the extra is present and non-zero, so the default
                    // of 1 is never used and the adapter gets the real mode value.
                    adapter = new ProductTierListAdapter(AppConstant.productList, context,getIntent().getIntExtra("isProductListView",1));
                    products_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }else{
                // In plain-list mode the extra is 0 or missing, so the default of 0 yields the
                // same value either way.
                adapter = new ProductTierListAdapter(AppConstant.productList, context,getIntent().getIntExtra("isProductListView",0));
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }else {
            binding.topSearchLayout.setVisibility(View.GONE);
            binding.tvNochat.setVisibility(View.VISIBLE);
        }
    }

    private void addListener() {
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lowercased and trimmed, and each product name is lowercased before
                // the contains test. An empty query matches every product; for example "sol"
                // matches "Solar Panel".
                String charString = s.toString().toLowerCase().trim();
                List<ProductTierResult> productResult = new ArrayList<>();
                for (int i = 0; i < AppConstant.productList.size(); i++) {
                    if (AppConstant.productList.get(i).getProduct_name().toLowerCase().contains(charString.trim())) {
                        productResult.add(AppConstant.productList.get(i));
                    }
                }

                // The filtered list holds the same objects as AppConstant.productList, so these
                // selected flags also change the shared list. Names are compared ignoring case.
                // With no product selected, the flags are left as they were.
                if(AppConstant.selectProduct!=null) {
                    for (int i = 0; i < productResult.size(); i++) {
                        if (AppConstant.selectProduct.getProduct_name().toLowerCase().equals(productResult.get(i).getProduct_name().toLowerCase())) {
                            productResult.get(i).setProductSelected(true);
                        }else {
                            productResult.get(i).setProductSelected(false);
                        }
                    }
                }
                // A new adapter is built for each text change, so the list always shows exactly
                // the filtered products.
                adapter = new ProductTierListAdapter(productResult, context,getIntent().getIntExtra("isProductListView",0));
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                // Next needs a product already chosen, otherwise a toast asks for one. Unlike the
                // single-product path, this screen stays in the back stack.
                if(AppConstant.selectProduct!=null){
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(context,AddLeadActivity.class));
                }else {
                    Toast.makeText(context,getResources().getString(R.string.please_select_product),Toast.LENGTH_SHORT).show();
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
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int apitype) {
        // getProduct checks connectivity again before calling the fetch.
        if(AppConstant.isConnected(context, ProductActivity.this, findViewById(R.id.rel_product_item), 1)){
            getProduct();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreate, so the receiver is removed
        // exactly once for each instance.
        unregisterReceiver(finishBroadcastReceiver);

    }

}
