/*
 * Shows the terms-and-conditions text stored in shared preferences under the key
 * franchisee_terms_and_conditions, on a screen whose toolbar and background are styled from stored
 * design values. onCreate colours the status bar, inflates the data-bound layout, then runs
 * configureActionBar before setTheme; both read views through the binding, so they must follow
 * setContentView. The back image and the right-hand text both leave through onBackPressed, and the
 * home menu item finishes the activity.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.TermsConditionLayoutBinding;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class TermsAndConditionsActivity extends AppCompatActivity {


    Context context = this;
    TermsConditionLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarColor(context , getWindow());
        // binding is null until this call returns, and configureActionBar and setTheme both
        // dereference it, so they must run after it.
        binding = DataBindingUtil.setContentView(this, R.layout.terms_condition_layout);
        configureActionBar();
        setTheme();

    }

    private void configureActionBar() {
        // INVISIBLE keeps the text's space in the bar, so the title stays where it is; the click
        // listener set on it below still exists but cannot be tapped while it is hidden.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(getString(R.string.terms_condition_title));
        findViewById(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(com.getthereferral.sunsolar.R.id.textRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // With nothing stored, the empty default is shown, which leaves the text view blank rather
        // than falling back to a bundled string.
        String termsText = SharedPreferencesManager.getStringValue(context, "franchisee_terms_and_conditions", "");
        setTermsAndConditionsText(termsText);

    }

    // handle menu events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, yet every item, handled or not, is still passed to
        // the superclass and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTermsAndConditionsText(String text) {

        binding.termsConditionTextview.setText(text);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its inflation interceptors act on every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Set app theme
    private void setTheme() {
        // Each design value is read with an empty default; what an empty value does is left to the
        // AppConstant helpers.
        AppConstant.setAppBackground(context , SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgTermsMain, binding.relTermsMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.termsConditionTextview,SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

    }


}
