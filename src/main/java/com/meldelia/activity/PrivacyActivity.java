/*
 * Shows the privacy policy in a WebView. onCreate binds the layout and prepares DatabaseAdapter
 * before configureActionBar looks up the title. configureActionBar makes both toolbar controls go
 * back and ends by loading the policy. setTheme then applies background and toolbar colors, and
 * onCreate calls setPrivacyPolicy once more. The page address comes from a stored preference with
 * a WebServices constant as fallback, and is opened through the Google Docs embedded viewer.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.PrivacyPolicyLayoutBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PrivacyActivity extends AppCompatActivity{
    Context context=this;
    PrivacyPolicyLayoutBinding binding;
    CustomLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.privacy_policy_layout);
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
        mLoadingDialog = new CustomLoadingDialog(this);
    }

    private void configureActionBar() {
        // INVISIBLE keeps the space of the right toolbar control while hiding it, and it still
        // receives the back listener below.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The title comes from the key left_privacy_policy for the stored company code ("0000" if
        // none). A literal "null" or empty result uses R.string.privacy_policy.
        String privacy_policy_title = DatabaseAdapter.getInstance().getTitleName("left_privacy_policy", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!privacy_policy_title.equals("null") && !privacy_policy_title.isEmpty()) {
            binding.navigationLayout.textTitle.setText(privacy_policy_title);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.privacy_policy));
        }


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
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,this);

        setPrivacyPolicy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setPrivacyPolicy(){
        // WebServices.PRIVACY_POLICY is used when the key was never stored. If the stored value is
        // an empty string, the check below substitutes the same constant, so the viewer always
        // gets a non-empty address.
        String privacy_policy_url= SharedPreferencesManager.getStringValue(context,"privacy_policy_url",WebServices.PRIVACY_POLICY);
        // JavaScript and the plugin state are set before loadUrl, so they already apply to the
        // first page.
        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webViewPrivacy.setWebViewClient(new Callback());
        if(privacy_policy_url.isEmpty()){
            // The address is appended after "url=" as it stands, without encoding.
            binding.webViewPrivacy.loadUrl("https://docs.google.com/gview?embedded=true&url="+WebServices.PRIVACY_POLICY);
        }else {
            binding.webViewPrivacy.loadUrl("https://docs.google.com/gview?embedded=true&url="+privacy_policy_url);
        }
    }

    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        // The stored background image, or "" when none is saved, is passed with the image and
        // container views of this layout.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgPrivacyMain, binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(PrivacyActivity.this,binding.navigationLayout.imgLogo,binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(PrivacyActivity.this, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(PrivacyActivity.this, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(PrivacyActivity.this, binding.navigationLayout.imgBack);

    }
}
