/*
 * Opens the "link" extra of the launching intent in a WebView, titled with the "id" extra and
 * themed from shared preferences. The load runs only when AppConstant.isConnected passes with id
 * 1. The InternetConnection callback Retry reruns it when it gets that same id. The
 * IS_MONITORING_LINK_PASS extra picks the toolbar action: a referral button when it is 0 or
 * absent, or a home icon that closes the screen. Callback shows the loading dialog for http and
 * https pages and hides it when they finish.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LoadLinkInWebViewActivity extends AppCompatActivity implements InternetConnection {
    ActivityLoadLinkInWebViewBinding binding;
    Context context= this;
    /**
     * Created in onCreate before any load, so the client callbacks can show and hide it.
     */
    private CustomLoadingDialog dialog;
    Intent intent;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this,R.layout.activity_load_link_in_web_view);
        DatabaseAdapter.init();
        dialog = new CustomLoadingDialog(this);
         // Stored so configureActionBar and loadWebView read the same extras.
         intent = getIntent();
        Log.e("Values:  ",intent.getStringExtra("id"));
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
    }



    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(intent.getStringExtra("id"));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadLinkInWebViewActivity.this.onBackPressed();
            }
        });
        // An absent extra counts as 0, so a launch without it gets the referral button.
        if(getIntent().getIntExtra(AppConstant.IS_MONITORING_LINK_PASS,0) == 0 ){
            AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,LoadLinkInWebViewActivity.this);
        }else{
            binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
            // The home icon finishes only this activity and skips any WebView history, unlike the
            // back image.
            binding.navigationLayout.imgOption.setImageResource(R.drawable.ic_home);
            AppConstant.setTintColor(LoadLinkInWebViewActivity.this,binding.navigationLayout.imgOption);
            binding.navigationLayout.imgOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setPrivacyPolicy() {
        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setAllowFileAccess(false);
        binding.webViewPrivacy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webViewPrivacy.getSettings().setPluginState(WebSettings.PluginState.ON );
        binding.webViewPrivacy.getSettings().setDomStorageEnabled(true);
        // The client is set before loadWebView, so the first page load already drives the dialog.
        binding.webViewPrivacy.setWebViewClient(new Callback());
        loadWebView();
    }

    private void loadWebView() {
        // The 1 here is the same id that Retry checks, so a retry after a failed check runs this
        // method again.
        if(AppConstant.isConnected(context,this,binding.relPrivacyMain,1)){
            String url = intent.getStringExtra("link");
            if (!url.contains("http")) {
                url = "http://" + url;
            }
            binding.webViewPrivacy.loadUrl(url);
        }
    }

    @Override
    public void Retry(int vid) {
        // Other ids belong to other views and are ignored here.
        if(vid == 1){
                loadWebView();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        // Back walks the page history first. When none is left, this screen calls finish directly
        // instead of the default back handling.
        if (binding.webViewPrivacy.canGoBack()) {
            binding.webViewPrivacy.goBack();
        } else {
            finish();
        }
    }

    private void setTheme() {
        AppConstant.setAppBackground(context,SharedPreferencesManager.getStringValue(context,AppConstant.APP_BACKGROUND_IMAGE,""),binding.imgPrivacyMain,binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context,binding.navigationLayout.imgLogo,binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
    }

    private class Callback extends WebViewClient {

        /**
         * The WebView loads every navigated link itself. The dialog is shown only when the URL
         * starts with "http", which also covers https.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            if(dialog != null && url.startsWith("http")){
                dialog.show();
            }
            return false;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The same "http" test as in onPageFinished, so the dialog is shown and hidden for the
            // same set of URLs.
            if(dialog != null && url.startsWith("http")){
                dialog.show();
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) throws NullPointerException {
            super.onPageFinished(view, url);
            // Matches the show condition, so a page that raised the dialog also clears it.
            if(dialog != null && url.startsWith("http")){
                dialog.hide();
            }
        }

    }

}
