/*
 * Shows a web link from the launching intent in a WebView. The toolbar title comes from the
 * intent's "id" extra, and the colours and background come from shared preferences. onCreate
 * builds the layout first, because configureActionBar, setTheme and setPrivacyPolicy all reach
 * views through the binding. The Callback client takes each link the page navigates to: links
 * ending in a PDF, Word, Excel or RTF extension are reopened through the Google Docs viewer, and
 * all others load directly. A loading dialog spans each page load, and back presses step through
 * the WebView history before leaving.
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
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoadDocumentsActivity extends AppCompatActivity {
    ActivityLoadLinkInWebViewBinding binding;
    Context context= this;
    /**
     * Created in onCreate before the first load, so Callback can show and hide it from the first
     * page on.
     */
    private CustomLoadingDialog dialog;
    Intent intent;
    /**
     * The target URL is appended URL-encoded, so a URL with its own query string reaches the
     * viewer whole.
     */
    private final String googleDocs = "https://docs.google.com/viewer?embedded=true&url=";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        // Must run before the helper calls below, since each of them reads views through this
        // binding.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_load_link_in_web_view);
        DatabaseAdapter.init();
        dialog = new CustomLoadingDialog(this);
        // Kept in a field so the title and the loaded URL come from the same "id" and "link"
        // extras.
        intent = getIntent();
        Log.e("Values:  ",intent.getStringExtra("id"));
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
    }



    private void configureActionBar() {
        // The right text is hidden, though it still gets the same back listener below.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(intent.getStringExtra("id"));
        // Routing the back image through onBackPressed makes it go back a page in the WebView
        // before it closes the screen.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadDocumentsActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.textRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadDocumentsActivity.this.onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,LoadDocumentsActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home menu item finishes at once, without walking the WebView history.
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
        // The client is set before loadUrl, so the first page already shows and hides the loading
        // dialog.
        binding.webViewPrivacy.setWebViewClient(new Callback());
        binding.webViewPrivacy.loadUrl(intent.getStringExtra("link"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        // Each press goes back one page while history exists. Only when none is left does the
        // default back behaviour close the activity.
        if (binding.webViewPrivacy.canGoBack()) {
            binding.webViewPrivacy.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setTheme() {
        // Each stored value is read with an empty-string default, and the AppConstant helpers get
        // that value when the key was never saved.
        AppConstant.setAppBackground(context,SharedPreferencesManager.getStringValue(context,AppConstant.APP_BACKGROUND_IMAGE,""),binding.imgPrivacyMain,binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context,binding.navigationLayout.imgLogo,binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
    }

    /**
     * Loads every navigated link inside this WebView and ties the loading dialog to page start and
     * finish.
     */
    private class Callback extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            dialog.show();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Office and PDF files are shown through the Google Docs viewer
            if (url.endsWith(".pdf") || url.endsWith(".xlsx") ||url.endsWith(".xls") ||url.endsWith(".doc") ||url.endsWith(".docx") ||url.endsWith(".rtf") ) {
                try {
                    view.loadUrl(googleDocs + URLEncoder.encode(url, AppConstant.encodeType));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Returning true keeps the WebView from loading the original URL over the viewer.
                return true;
            } else {
                // Links that are not documents are loaded in this same WebView, and returning true
                // stops WebView from loading them again itself.
                view.loadUrl(url);
                return true;
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Paired with the show in onPageStarted, so the dialog closes once each load ends.
            dialog.hide();
        }

    }
}
