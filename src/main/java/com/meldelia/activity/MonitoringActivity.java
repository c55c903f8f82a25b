/*
 * Shows the monitoring links held in the shared static array AppConstant.jsonArrayMonlink, or an
 * empty-state view when that array is null or has no entries. onCreate inflates the data-bound
 * layout, initialises the database adapter, sets the title and back button, applies the saved
 * theme and then builds the list. That order matters because the title lookup needs the database,
 * and the theming reads views that are found while configuring the action bar. Each link becomes a
 * RowItem shown in a two-column grid, and tapping an item in the link grid opens it in
 * LoadLinkInWebViewActivity.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldelia.R;
import com.meldelia.adapter.MonitoringAdapter;
import com.meldelia.adapter.MonitoringWriteAReviewAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMonitoringBinding;
import com.meldelia.model.RowItem;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitoringActivity extends AppCompatActivity {
    /**
     * Generated binding for activity_monitoring, created by DataBindingUtil.setContentView in
     * onCreate; it gives typed access to the views that setTheme and getMonitoring use.
     */
    ActivityMonitoringBinding binding;
    GridView lstLink;
    RelativeLayout rel_monitoring_main, rlEmptyView;
    /**
     * Refers to this activity and serves as the Context for preferences, adapters and intents once
     * onCreate has run.
     */
    Context context = this;
    AppBarLayout appBarLayout;
    TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // Inflates the layout and creates the binding in one step, so every findViewById and
        // binding access below depends on this having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitoring);
        // Has to run before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        lstLink = findViewById(R.id.lstLink);
        // setTheme reads rel_monitoring_main and textTitle, which configureActionBar assigns, so
        // it must come after that call.
        setTheme();
        getMonitoring();
    }

    private void configureActionBar() {
        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        rlEmptyView = findViewById(com.getthereferral.sunsolar.R.id.emptyView);
        appBarLayout = findViewById(R.id.appBarLayout);
        textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        // Looks up a custom title for the left_monitoring key under the saved company code, using
        // "0000" as the code when none is saved.
        String finalTitleName = DatabaseAdapter.getInstance().getTitleName("left_monitoring", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A stored literal "null" and an empty string both count as having no custom title, so the
        // monitoring string resource is shown instead.
        if (!finalTitleName.equals("null") && !finalTitleName.isEmpty())
            textTitle.setText(finalTitleName);
        else
            textTitle.setText(getString(R.string.monitoring));
        findViewById(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, MonitoringActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @set the background, logo, icon colors and text colors from the saved design settings
     */
    private void setTheme() {
        // The background image path defaults to an empty string when none is saved, and the colour
        // values below do the same; how an empty value is handled is left to the AppConstant
        // helpers.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgMonitoringMain, rel_monitoring_main);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);

        // The empty-state icon and text take the toolbar colour rather than a text colour, so they
        // match the title bar.
        AppConstant.setTintColorForIcon(context, binding.noLeadImageview, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation, and this has to happen
        // here, before onCreate inflates any layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * @get the added monitoring links  and set in adapter
     */
    private void getMonitoring() throws NullPointerException {
        // A null array and an empty one give the same result: the empty-state view is shown and
        // the link grid is hidden.
        if (AppConstant.jsonArrayMonlink != null) {
            if (AppConstant.jsonArrayMonlink.length() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.lstLink.setVisibility(View.GONE);
            } else {
                Log.e("TAG", "getMonitoring: Size()  Value");
                binding.lstLink.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                final List<RowItem> rowItems = new ArrayList<RowItem>();
                for (int i = 0; i < AppConstant.jsonArrayMonlink.length(); i++) {
                    RowItem rowItem = new RowItem();
                    try {
                        // Each entry is read as a JSONObject with id, logo, link and title. A
                        // missing key throws JSONException, which is printed, and only that entry
                        // is skipped. As a result rowItems can be shorter than the array, and grid
                        // positions follow rowItems, not the array.
                        JSONObject jsonObject = (JSONObject) AppConstant.jsonArrayMonlink.get(i);
                        rowItem.setId(jsonObject.getString("id"));
                        String imgName = jsonObject.getString("logo");
                        // Spaces in the logo URL are percent-encoded before it is stored, e.g.
                        // "img/solar panel.png" becomes "img/solar%20panel.png"; other characters
                        // are left as they are.
                        imgName = imgName.replaceAll(" ", "%20");
                        rowItem.setUrl(imgName);
                        rowItem.setLink(jsonObject.getString("link"));
                        rowItem.setTitle(jsonObject.getString("title"));

                        rowItems.add(rowItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                MonitoringAdapter adapter = new MonitoringAdapter(context, rowItems);
                MonitoringWriteAReviewAdapter adapter1 = new MonitoringWriteAReviewAdapter(rowItems, true);
                // The review RecyclerView lays rowItems out in two columns, and the same list
                // backs the click handler below.
                binding.rvMonitoringWriteAReview.setLayoutManager(new GridLayoutManager(this, 2));
                binding.rvMonitoringWriteAReview.setAdapter(adapter1);
                lstLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The clicked position indexes rowItems. The extra named id carries the
                        // item's title, link carries its URL, and the monitoring-link flag is set
                        // to 1.
                        Intent intentWeb = new Intent(context, LoadLinkInWebViewActivity.class);

                        intentWeb.putExtra("id", rowItems.get(position).getTitle());

                        intentWeb.putExtra("link", rowItems.get(position).getLink());

                        intentWeb.putExtra(AppConstant.IS_MONITORING_LINK_PASS, 1);
                        startActivity(intentWeb);
                    }
                });
            }
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.lstLink.setVisibility(View.GONE);
        }


        if (AppConstant.jsonArrayRevLink != null) {
            for (int i = 0; i < AppConstant.jsonArrayRevLink.length(); i++) {
            }
        }

    }
}
