/*
 * Shows the share screen: a grid of share targets, plus an optional read-only suggested message
 * that can be copied. On creation it loads ids, links and the two suggested messages from shared
 * preferences. When connected, it posts the company and user ids to the sharing-permission
 * service, parses the reply, and calls loadShareContain to build the grid and choose the message
 * area from the permission flags stored in preferences. A grid tap reaches onShareClick, which
 * either shares the referral link at once or opens a dialog offering an invite or a
 * become-advocate form; both paths end in loadIntent, which passes the text to ShareFeature for
 * the chosen platform. Missing permission or a failed request replaces the share controls with an
 * error view.
 */
package com.meldelia.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.ShareFeatureAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ShareLayoutBinding;
import com.meldelia.interfaces.ShareFeatureListener;
import com.meldelia.interfaces.ShareUrl;
import com.meldelia.model.ShareModel;
import com.meldelia.utility.ShareFeature;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The grid adapter built in loadShareContain is given this activity, so taps on share targets come
 * back to onShareClick.
 */
public class ShareActivity extends AppCompatActivity implements ShareUrl, InternetConnection, ShareFeatureListener {

    Context context = this;

    /**
     * Request body for the sharing-permission call, filled once in onCreate and reused unchanged
     * by every retry.
     */
    Map<String, String> params;
    ProgressDialog pd;
    /**
     * Two platform line separators, which makes one blank line between a suggested message and the
     * titled link in share text.
     */
    String twoSplitLine = System.getProperty("line.separator") + System.getProperty("line.separator");

    String message = "";

    int status = 0;
    ShareLayoutBinding binding;

    String userId = "";
    String companyCode = "";
    String app_store_link = "", play_store_link = "", share_message = "";

    /**
     * The suggestion views read these two fields, while the share-text builders re-read the
     * messages from preferences.
     */
    String referralMessage = "";
    String becomeAdvocateMessage = "";

    String referral_link = "";
    boolean isReferralSelected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // binding must be set before setTheme and configureActionBar, which both reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.share_layout);
        // Initialised before configureActionBar, which reads the title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        setTheme();
        configureActionBar();
        companyCode = SharedPreferencesManager.getStringValue(context,
                "company_code",
                "");

        userId = SharedPreferencesManager.getStringValue(context,
                "user_id",
                "");


        play_store_link = SharedPreferencesManager.getStringValue(context,
                "google_play_link",
                "");


        app_store_link = SharedPreferencesManager.getStringValue(context,
                "apple_app_link",
                "");

        referral_link = SharedPreferencesManager.getStringValue(context,
                "referenceRefink",
                "");

        share_message = SharedPreferencesManager.getStringValue(context,
                "share_message",
                "");

        // Writes an empty plain-text clip over whatever the clipboard held; no toast appears
        // because the text is empty.
        setClipboardText("");

        params = new HashMap<>();
        params.clear();
        params.put("company_id", SharedPreferencesManager.getStringValue(context,
                "company_id", ""));
        params.put("user_id", SharedPreferencesManager.getStringValue(context,
                "user_id", ""));
        params.put("device_type", "Android");

        referralMessage = SharedPreferencesManager.getStringValue(context, AppConstant.SHARE_REFERRAL_MESSAGE, "");
        becomeAdvocateMessage = SharedPreferencesManager.getStringValue(context, AppConstant.BECOME_ADVOCATE_MESSAGE, "");

        // A stored literal "null" is turned into an empty message here, so later emptiness checks
        // on these fields see "".
        if (referralMessage.equals("null")) {
            referralMessage = "";
        }

        if (becomeAdvocateMessage.equals("null")) {
            becomeAdvocateMessage = "";
        }

        // The 1 passed here is the position that Retry checks before it repeats this fetch.
        if (AppConstant.isConnected(context, this, binding.relShareMain, 1)) {
            getSharePermission();
        }

        binding.btnCopyToClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty trimmed text is copied, so the copy toast never shows for a blank
                // message.
                if (!binding.edMyDownTierSuggestMessage.getText().toString().trim().isEmpty()) {
                    setClipboardText(binding.edMyDownTierSuggestMessage.getText().toString().trim());
                }
            }
        });

        binding.btnBecomeAdvocateSuggestPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the advocate message and styles this button as selected; nothing changes
                // while referralMessage is empty.
                if (!referralMessage.isEmpty()) {
                    binding.edMyDownTierSuggestMessage.setText(becomeAdvocateMessage);
                    setTransparentButton(binding.btnReferralSuggestPost, binding.btnBecomeAdvocateSuggestPost);
                }
            }
        });

        binding.btnReferralSuggestPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the referral message and styles this button as selected; nothing changes
                // while becomeAdvocateMessage is empty.
                if (!becomeAdvocateMessage.isEmpty()) {
                    binding.edMyDownTierSuggestMessage.setText(referralMessage);
                    setTransparentButton(binding.btnBecomeAdvocateSuggestPost, binding.btnReferralSuggestPost);
                }
            }
        });

    }

    /**
     * Picks which suggested-post area to show, based on the two permission flags and the two
     * messages. isMessageEmpty returns true for an empty or "null" message, so
     * "!isMessageEmpty(x)" means x has text. The branches are tested in order and the first
     * match wins. A single message is offered when it is permitted and the other one is empty or
     * not permitted. With no permission at all, the error view replaces every share control.
     */
    private void setShareMessageContentDetail() {

        // Neither flag is true, so the error view replaces every share control, whatever the
        // messages hold.
        if (!isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE) && !isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
            setPermissionErrorMessage(getResources().getString(R.string.share_permission_error_message));
        } else if (!isMessageEmpty(referralMessage) && !isMessageEmpty(becomeAdvocateMessage) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
            binding.tvShareSuggested.setVisibility(View.VISIBLE);
            binding.tvShareSuggested.setText(getResources().getString(R.string.share_post));
            binding.clReferralBecomeAdvocateMessage.setVisibility(View.VISIBLE);
            binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
            setTransparentButton(binding.btnBecomeAdvocateSuggestPost, binding.btnReferralSuggestPost);
            binding.edMyDownTierSuggestMessage.setText(referralMessage);
        } else if ((isMessageEmpty(referralMessage) || !isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) && !isMessageEmpty(becomeAdvocateMessage) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE)) {
            binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
            binding.tvShareSuggested.setVisibility(View.VISIBLE);
            binding.edMyDownTierSuggestMessage.setText(becomeAdvocateMessage);
            // One package name gets its own heading string. The same check appears in
            // openNewAlertDialog and shareBecomeAdvocateForm, so all three must change
            // together.
            if (getPackageName().equals("com.PosiGen.posigen")) {
                binding.tvShareSuggested.setText(getResources().getString(R.string.share_become_advocate_form_suggested_post_posigen));
            } else {
                binding.tvShareSuggested.setText(getResources().getString(R.string.share_become_advocate_form_suggested_post));
            }
            binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
        } else if ((isMessageEmpty(becomeAdvocateMessage) || !isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE)) && !isMessageEmpty(referralMessage) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
            binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
            binding.tvShareSuggested.setVisibility(View.VISIBLE);
            binding.edMyDownTierSuggestMessage.setText(referralMessage);
            binding.tvShareSuggested.setText(getResources().getString(R.string.share_referral_from_suggested_post));
            binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
        } else {
            binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
            binding.clMyDownTierSuggestMessage.setVisibility(View.GONE);
            binding.tvShareSuggested.setVisibility(View.GONE);
        }
    }

    /**
     * Used both for a missing permission and for a failed permission request, where the message is
     * the raw failure text. It also hides the grid, so only the empty view remains.
     */
    private void setPermissionErrorMessage(String message) {
        binding.noLeadTextview.setText(message);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
        binding.clMyDownTierSuggestMessage.setVisibility(View.GONE);
        binding.tvShareSuggested.setVisibility(View.GONE);
        binding.tvShareReferralForm.setVisibility(View.GONE);
        binding.gridShare.setVisibility(View.GONE);
    }

    /**
     * unselected is drawn as a plain segment: transparent, normal weight, button text colour.
     * selected is drawn bold and bordered in the button colour. Either may be null and is then
     * skipped.
     */
    void setTransparentButton(Button unselected, Button selected) {

        if (unselected != null) {
            unselected.setVisibility(View.VISIBLE);
            unselected.setBackgroundColor(Color.TRANSPARENT);
            unselected.setTypeface(null, Typeface.NORMAL);
            AppConstant.setButtonTexColor(unselected, SharedPreferencesManager.getStringValue(context,
                    AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(),
                    ""));
        }

        if (selected != null) {
            selected.setVisibility(View.VISIBLE);
            selected.setTypeface(null, Typeface.BOLD);
            AppConstant.setSelectedButtonBorderDrawable(this, selected);
            AppConstant.setButtonTexColor(selected, SharedPreferencesManager.getStringValue(context,
                    AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(),
                    ""));
        }

    }


    /**
     * Chooses the message area after the grid loads. With no stored refer code,
     * setShareMessageContentDetail decides using both messages; with a refer code, only the
     * referral message can appear. If referral is allowed but its message is empty, no view is
     * changed here.
     */
    void isMlmEnable() {

        if (SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE, "").isEmpty() || SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE, "") == null) {
            // Made visible first; setShareMessageContentDetail hides it again in every branch
            // except the one with both messages.
            binding.clReferralBecomeAdvocateMessage.setVisibility(View.VISIBLE);
            setShareMessageContentDetail();

        } else {

            if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {

                if (!isMessageEmpty(referralMessage)) {
                    binding.tvShareSuggested.setVisibility(View.VISIBLE);
                    binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
                    binding.edMyDownTierSuggestMessage.setText(referralMessage);
                    binding.tvShareSuggested.setText(getResources().getString(R.string.share_suggested_post));
                    binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
                }

            } else {
                setPermissionErrorMessage(getResources().getString(R.string.share_permission_error_message));
            }
        }
    }


    /**
     * True for "" or the literal "null". Callers pass the fields onCreate loaded with "" defaults,
     * because a null argument would throw on isEmpty.
     */
    private boolean isMessageEmpty(String message) {

        return message.isEmpty() || message.equals("null");

    }

    /**
     * Boolean.parseBoolean returns true for "true" in any letter case and false for anything else,
     * including the "false" default for a missing key. shareBecomeAdvocateForm and onShareClick
     * compare with equals("true") instead, which is case-sensitive.
     */
    private boolean isReferralSharePermission(String key) {
        return Boolean.parseBoolean(SharedPreferencesManager.getStringValue(context, key, "false"));
    }


    private void setClipboardText(String link) {

        // Very old devices use the text-only clipboard API; newer ones store a ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(link);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("text label", link);
            clipboard.setPrimaryClip(clip);
        }

        // Skipped for the empty clip written in onCreate, so opening the screen shows no toast.
        if (!link.isEmpty()) {
            Toast.makeText(this, "Link copied to clipboard", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes this activity; the call still falls through to super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void configureActionBar() {
        TextView tvTitle = findViewById(R.id.textTitle);

        // The title comes from the local database under "left_share" for the stored company code,
        // with "0000" used when none is stored.
        String titleName = DatabaseAdapter.getInstance().getTitleName("left_share",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        // Falls back to the bundled share title when the stored title is empty or the text "null".
        if (titleName.equals("null") || titleName.isEmpty()) {
            tvTitle.setText(getString(R.string.share_title));
        } else {
            tvTitle.setText(titleName);
        }

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Applies the colours and background stored in preferences to the toolbar, empty view,
     * headings, copy button, segment and message box.
     */
    private void setTheme() {

        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context,
                AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgShareMain, binding.relShareMain);

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);

        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,
                SharedPreferencesManager.getStringValue(context,
                        AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.navigationLayout.textTitle,
                SharedPreferencesManager.getStringValue(context,
                        AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);


        AppConstant.setTintColorForIcon(context, binding.noLeadImageview,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.tvShareReferralForm, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvShareSuggested, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));


        AppConstant.setButtonTexColor(binding.btnCopyToClipboard, SharedPreferencesManager.getStringValue(ShareActivity.this,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setButtonBorderDrawable(ShareActivity.this, binding.btnCopyToClipboard);

        AppConstant.setEditTextBorderDrawable(ShareActivity.this, binding.edMyDownTierSuggestMessage, SharedPreferencesManager.getStringValue(ShareActivity.this,
                AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));

        AppConstant.setSegmentBackgroundDrawable(context, binding.clReferralBecomeAdvocateMessage);

        AppConstant.setTexColor(binding.edMyDownTierSuggestMessage, SharedPreferencesManager.getStringValue(ShareActivity.this,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        // Not focusable, so the user cannot edit the suggestion, but the movement method keeps
        // long text scrollable.
        binding.edMyDownTierSuggestMessage.setFocusable(false);
        binding.edMyDownTierSuggestMessage.setVerticalScrollBarEnabled(true);
        binding.edMyDownTierSuggestMessage.setMovementMethod(new ScrollingMovementMethod());
    }


    /**
     * Builds a list dialog for one platform. Items are added in a fixed order: the invite item
     * first when referral is allowed, then the advocate item only when MLM is "0" (the default
     * here) and advocate is allowed. So the click handler must read item 0 through the referral
     * flag. For example, referral false and advocate true give a single item at 0, which opens the
     * advocate form.
     */
    private void openNewAlertDialog(String name, String eventName, String inviteLink) {

        if (!isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE) && !isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
            Toast.makeText(context, "Not Allow to Share Feature currently", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(name);

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);

            if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL))
                arrayAdapter.add(getResources().getString(R.string.new_invite_text));


            if (SharedPreferencesManager.getStringValue(context, AppConstant.IS_MLM_ENABLE, "0").equals("0")) {
                if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE)) {

                    if (getPackageName().equals("com.PosiGen.posigen")) {
                        arrayAdapter.add(getResources().getString(R.string.become_meldelia_text_posigen));
                    } else {
                        arrayAdapter.add(getResources().getString(R.string.become_meldelia_text));

                    }
                }
            }

            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Index 1 exists only when both items were added, so it always means the
                    // advocate form.
                    if (which == 0) {

                        if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {

                            // An empty stored link for the platform shows the generic error
                            // instead of sharing.
                            if (inviteLink.isEmpty()) {
                                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                            } else {
                                loadIntent(eventName, getShareLinkWithSuggestMessage(inviteLink));
                            }

                        } else {
                            shareBecomeAdvocateForm(eventName);
                        }
                    } else if (which == 1) {
                        shareBecomeAdvocateForm(eventName);
                    }

                }

            });
            builder.show();
        }

    }

    /**
     * Builds the advocate-form share text from preferences. It shares only when
     * IS_ALLOW_SHARE_ADVOCATE is exactly "true" and the form link is non-empty. Otherwise it does
     * nothing, or shows the error toast when the link is empty.
     */
    private void shareBecomeAdvocateForm(String eventName) {

        String advocate_title;

        if (getPackageName().equals("com.PosiGen.posigen")) {
            advocate_title = getResources().getString(R.string.share_advocate_form_posigen);
        } else {
            advocate_title = getResources().getString(R.string.share_advocate_form);
        }

        // Read fresh from preferences; this local shadows the field of the same name.
        String becomeAdvocateMessage = SharedPreferencesManager.getStringValue(context, AppConstant.BECOME_ADVOCATE_MESSAGE, "");
        String becomeAdvocateLinke = SharedPreferencesManager.getStringValue(context, AppConstant.ADD_ADVOCATE, "");

        if (SharedPreferencesManager.getStringValue(context, AppConstant.IS_ALLOW_SHARE_ADVOCATE, "").equals("true")) {

            String shareText;

            if (!becomeAdvocateMessage.isEmpty() && !becomeAdvocateMessage.equals("null") && becomeAdvocateMessage != null) {

                // For example, message "M", title "T" and link "L" give "M", a blank line, "T:",
                // and then "L" on the next line.
                shareText = becomeAdvocateMessage + twoSplitLine + advocate_title + ":" + System.getProperty("line.separator") + becomeAdvocateLinke;
            } else {
                shareText = advocate_title + ":" + System.getProperty("line.separator") + becomeAdvocateLinke;
            }

            // Checked after the text is built; an empty form link shows the error toast instead of
            // sharing.
            if (becomeAdvocateLinke.isEmpty()) {
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            } else {
                loadIntent(eventName, shareText);
            }
        }
    }


    /**
     * Maps the platform name to a local index and calls the matching ShareFeature method. Any name
     * other than the six listed leaves the index at -1, and nothing is shared. These indices
     * differ from getShareReferralLink's (SMS is 3 here and 4 there), so the two mappings are not
     * interchangeable.
     */
    private void loadIntent(String value, String shareLink) {

        int selectedPostion = -1;

        switch (value) {
            case "Facebook":
                selectedPostion = 0;
                break;
            case "Twitter":
                selectedPostion = 1;
                break;
            case "Email":
                selectedPostion = 2;
                break;
            case "SMS":
                selectedPostion = 3;
                break;
            case "Whatsapp":
                selectedPostion = 4;
                break;
            case "Nextdoor":
                selectedPostion = 5;
                break;
        }

        switch (selectedPostion) {

            case 0:

                // The Facebook helper returns false when it cannot post, and that is shown as a
                // not-installed toast.
                if (!ShareFeature.INSTANCE.sendFaceBookPost(this, shareLink)) {
                    Toast.makeText(ShareActivity.this, "Facebook App is not installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case 1:
                ShareFeature.INSTANCE.sharePostOnTwitter(this, shareLink);

                break;

            case 2:

                ShareFeature.INSTANCE.sharePostOnEmail(ShareActivity.this, shareLink);
                break;

            case 3:
                ShareFeature.INSTANCE.sharePostOnSMS(ShareActivity.this, shareLink);

                break;

            case 4:
                ShareFeature.INSTANCE.sharePostOnWhatsApp(ShareActivity.this, shareLink);

                break;

            case 5:
                ShareFeature.INSTANCE.sharePostOnNextDoor(ShareActivity.this, shareLink);

                break;


        }
    }

    @Override
    public void OnSuccessfully(String message) {

    }

    @Override
    public void onFaild(String message) {
        Log.e("TAG", "onFailed: " + message);
    }

    /**
     * Runs after the permission reply is parsed. A non-empty AppConstant.shareArrayList becomes a
     * three-column grid, and then isMlmEnable picks the message area. An empty list shows the
     * empty view alone, with whatever text it already holds.
     */
    private void loadShareContain() {

        if (AppConstant.shareArrayList.size() != 0) {
            binding.gridShare.setLayoutManager(new GridLayoutManager(this, 3));
            ShareFeatureAdapter shareAdapter = new ShareFeatureAdapter(AppConstant.shareArrayList, this);
            binding.gridShare.setAdapter(shareAdapter);
            binding.gridShare.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            isMlmEnable();
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.gridShare.setVisibility(View.GONE);
        }
    }

    /**
     * Posts params to the sharing-permission service. On success the reply is parsed before
     * loadShareContain reads the list and the flags. On failure the error toast shows and the
     * failure text becomes the empty-view message.
     */
    private void getSharePermission() {

        new PostApi(params, WebServices.SHARING_PERMISSION, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ShareFeature.INSTANCE.parseSharaPermission(ShareActivity.this, result);
                loadShareContain();
            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                setPermissionErrorMessage(result);
            }
        }, true);
    }

    @Override
    public void Retry(int position) {
        // Only position 1, the value onCreate passes to isConnected, starts a new fetch.
        if (position == 1) {
            if (AppConstant.isConnected(context, this, binding.relShareMain, 1)) {
                getSharePermission();
            }
        }
    }

    /**
     * With MLM set to "1", the tapped platform's referral link is shared at once, or an error
     * toast shows when referral sharing is not "true". Otherwise the platform's dialog opens with
     * its stored link. A missing MLM value counts as off here, and the dialog also reads it as off
     * through its "0" default.
     */
    @Override
    public void onShareClick(ShareModel model) {
        if (SharedPreferencesManager.getStringValue(context,
                AppConstant.IS_MLM_ENABLE,
                "").equals("1")) {
            if (SharedPreferencesManager.getStringValue(context, AppConstant.IS_ALLOW_SHARE_REFEERAL, "").equals("true")) {
                String shareLink = getShareReferralLink(model);
                Log.e("Share Activity", "Type: " + model.getName() + " Link: " + shareLink);
                loadIntent(model.getName(), shareLink);
            } else {
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Names outside these six do nothing.
            if (model.getName().equals("Facebook")) {
                openNewAlertDialog(getResources().getString(R.string.txt_facebook), "Facebook",
                        SharedPreferencesManager.getStringValue(context, AppConstant.FACEBOOK_SHARE_LINK,
                                ""));
            } else if (model.getName().equals("Twitter")) {
                openNewAlertDialog(getResources().getString(R.string.txt_twitter), "Twitter",
                        SharedPreferencesManager.getStringValue(context, AppConstant.TWITTER_SHARE_LINK,
                                ""));
            } else if (model.getName().equals("Email")) {
                openNewAlertDialog(getResources().getString(R.string.txt_email), "Email",
                        SharedPreferencesManager.getStringValue(context, AppConstant.EMAIL_SHARE_LINK,
                                ""));
            } else if (model.getName().equals("Whatsapp")) {
                openNewAlertDialog(getResources().getString(R.string.txt_whatsapp), "Whatsapp",
                        SharedPreferencesManager.getStringValue(context, AppConstant.WHATSAPP_SHARE_LINK,
                                ""));
            } else if (model.getName().equals("SMS")) {
                openNewAlertDialog(getResources().getString(R.string.txt_sms), "SMS",
                        SharedPreferencesManager.getStringValue(context, AppConstant.SMS_SHARE_LINK,
                                ""));
            } else if (model.getName().equals("Nextdoor")) {
                openNewAlertDialog(getResources().getString(R.string.txt_nextdoor), "Nextdoor",
                        SharedPreferencesManager.getStringValue(context, AppConstant.NEXTDOOR_SHARE_LINK,
                                ""));
            }
        }
    }

    /**
     * Picks the stored link for the platform name through a local index and wraps it with the
     * suggested message. An unknown name gives an empty link but still produces the invite text.
     */
    private String getShareReferralLink(ShareModel model) {

        int selectedPostion = -1;
        String link = "";

        switch (model.getName()) {
            case "Facebook":
                selectedPostion = 0;
                break;
            case "Twitter":
                selectedPostion = 1;
                break;
            case "Email":
                selectedPostion = 2;
                break;
            case "Whatsapp":
                selectedPostion = 3;
                break;
            case "SMS":
                selectedPostion = 4;
                break;
            case "Nextdoor":
                selectedPostion = 5;
                break;
        }

        switch (selectedPostion) {
            case 0:
                link = SharedPreferencesManager.getStringValue(context, AppConstant.FACEBOOK_SHARE_LINK, "");
                break;
            case 1:
                link = SharedPreferencesManager.getStringValue(context, AppConstant.TWITTER_SHARE_LINK, "");
                break;
            case 2:
                link = SharedPreferencesManager.getStringValue(context, AppConstant.EMAIL_SHARE_LINK, "");
                break;
            case 3:
                link = SharedPreferencesManager.getStringValue(context, AppConstant.WHATSAPP_SHARE_LINK, "");
                break;
            case 4:
                link = SharedPreferencesManager.getStringValue(context, AppConstant.SMS_SHARE_LINK, "");
                break;
            case 5:
                link = SharedPreferencesManager.getStringValue(context, AppConstant.NEXTDOOR_SHARE_LINK, "");
                break;
        }

        return getShareLinkWithSuggestMessage(link);
    }

    /**
     * Re-reads the referral message from preferences; when it is empty or "null", the text is only
     * the invite label and the link. For example, message "Hi" and link "L" give "Hi", a blank
     * line, the invite label followed by ": ", and "L" on its own line.
     */
    private String getShareLinkWithSuggestMessage(String link) {

        String referralMessage = SharedPreferencesManager.getStringValue(context, AppConstant.SHARE_REFERRAL_MESSAGE, "");

        String shareText;
        if (!referralMessage.isEmpty() && !referralMessage.equals("null") && referralMessage != null) {
            shareText = referralMessage + twoSplitLine + getResources().getString(R.string.new_invite_text) + ": " + System.getProperty("line.separator") + link;
        } else {
            shareText = getResources().getString(R.string.new_invite_text) + ": " + System.getProperty("line.separator") + link;
        }
        return shareText;
    }
}
