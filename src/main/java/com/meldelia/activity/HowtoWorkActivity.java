/*
 * Shows a "how the app works" screen: a title, an app name and help text taken from preferences,
 * and a WebView that loads a help page whose address is stored in preferences. A loading dialog is
 * shown while each page starts and hidden when it finishes. The WebView client keeps every link
 * inside the view and sends document files through the Google Docs viewer. The Chrome client
 * handles fullscreen video by putting the video view over the window in landscape and restoring
 * the previous orientation and system UI flags afterwards. Back first goes back through the
 * WebView's history before the screen closes.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityHowtoWorkBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HowtoWorkActivity extends AppCompatActivity {

    //Binding Object
    ActivityHowtoWorkBinding binding;

    Context context = this;
    /**
     * Loading dialog shown from onPageStarted and hidden from onPageFinished and onBackPressed.
     */
    private CustomLoadingDialog dialog;
    /**
     * Prefix for showing document links through the Google Docs viewer; the target URL is appended
     * URL-encoded.
     */
    private final String googleDocs = "https://docs.google.com/viewer?url=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(HowtoWorkActivity.this, R.layout.activity_howto_work);
        DatabaseAdapter.init();

        dialog = new CustomLoadingDialog(this);

        configureActionBar();
        setTheme();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView's history first, so the screen closes only from the first
        // page.
        if (binding.webViewHelpScreen.canGoBack()) binding.webViewHelpScreen.goBack();
        else {
            binding.webViewHelpScreen.destroy();
            // A page still loading leaves the loading dialog up; it is closed with the screen.
            dialog.hide();
            super.onBackPressed();
        }
    }

    private void configureActionBar() {
        //Set App Top Title
        String AppTitle = DatabaseAdapter.getInstance().getTitleName("left_app_works", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (AppTitle.equals("null") || AppTitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.how_app_works));
        } else {
            binding.navigationLayout.textTitle.setText(AppTitle);
        }

        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.tvAppname.setText(SharedPreferencesManager.getStringValue(context, "title", ""));
        // Stored help text is shown when it is not empty; otherwise the help page is loaded in the
        // WebView.
        if (!SharedPreferencesManager.getStringValue(context, AppConstant.APP_WORKS, "").equals("")) {
            binding.howAppWorksTextview.setText(SharedPreferencesManager.getStringValue(context, AppConstant.APP_WORKS, ""));
        } else {
            getHowAppWorks();
        }
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
        // The help page is loaded at the end whether or not stored text was found.
        getHowAppWorks();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgAppWorks, binding.relAppWorks);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvAppname, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
    }

    private void getHowAppWorks() {
        // The clients are attached before loadUrl, so the first page load already drives the
        // loading dialog and link handling.
        binding.webViewHelpScreen.setWebViewClient(new MyWebViewClient());
        binding.webViewHelpScreen.setWebChromeClient(new ChromeClient());
        WebSettings webSettings = binding.webViewHelpScreen.getSettings();
        // File and content access stay off, while JavaScript, DOM storage and wide viewport
        // scaling are on for the help page.
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // Mixed-content modes exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webViewHelpScreen.setSoundEffectsEnabled(true);
        // The page address comes from the design settings in preferences, with a fixed fallback
        // address when none is stored.
        binding.webViewHelpScreen.loadUrl(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_HOW_WORK.getKey(), "http://pages.app.example/help-page/"));
    }

    /**
     * Fullscreen video support: the state saved in these fields when the video view is shown is
     * what onHideCustomView restores.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {
        }

        public Bitmap getDefaultVideoPoster() {
            // No poster bitmap is supplied until a custom view has been shown.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Removes the fullscreen view and restores the saved UI flags and orientation before
         * notifying the WebView; it expects onShowCustomView to have set the view and the
         * callback.
         */
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is already up hides the current one instead of
            // stacking another.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current UI flags and orientation are saved before landscape is forced, so
            // onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (dialog != null) {
                dialog.hide();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The suffix test is case-sensitive, so a link ending in ".PDF" loads directly; a link
            // ending in ".docx" is URL-encoded in full and appended to the viewer prefix.
            if (url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".docx")) {
                try {
                    view.loadUrl(googleDocs + URLEncoder.encode(url, AppConstant.encodeType));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // true keeps the WebView from loading the original link over the viewer.
                return true;
            } else {
                // Other links load in this same WebView rather than in an outside browser.
                view.loadUrl(url);
                return true;
            }
        }
    }
}
