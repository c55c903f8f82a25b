/*
 * Runs the screen for entering a new referral lead, or for viewing and then editing an existing
 * one, choosing between the two modes from the global AppConstant.ACTION ("ADD_LEAD" means a new
 * lead). onCreate builds the form, colours it from stored design preferences, opens a WebSocket
 * and asks the server for per-field settings that fill hashMapFieldSetting. isRequestValid then
 * reads that map before addLead or editLead posts the form. Fields can also be filled from one
 * device contact (importContacts, then onActivityResult, then setContactsData and
 * setAddressDetails), or many leads can be sent at once as a picked CSV file through uploadCSV,
 * and a sample CSV can be fetched with DownloadManager. Until the field settings arrive the map is
 * empty, so isVisible is false for every code and only the terms checkbox is enforced.
 */
package com.meldelia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.PrivacyPolicyActivity;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.api.CustomMultipartRequest;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.AddLeadActivityBinding;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.utility.volley.VolleySingleton;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLeadActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Request code for the address-book picker; onActivityResult compares requestCode with this
     * value to choose the contact branch.
     */
    public static final int PICK_CONTACT = 10;
    /**
     * Request code for the CSV file chooser opened by importContactsFromCSV; onActivityResult
     * routes it to the copy-and-upload branch.
     */
    public static final int PICK_CONTACTFROMCSV = 11;
    AddLeadActivityBinding binding;
    Context context = this;
    /**
     * True while the form fields accept input. Only setEnable and setDisable change it, and add
     * mode sets it through setEnable during setdata.
     */
    boolean isEditing = false;
    /**
     * Permission request codes. onRequestPermissionsResult reacts only to the contacts code, so
     * after a storage grant nothing opens the chooser and the menu item has to be used again.
     */
    int PERMISSIONS_REQUEST_READ_CONTACTS = 200;
    int PERMISSIONS_REQUEST_READ_STORAGE = 500;
    int PERMISSIONS_REQUEST_FETCH_CONTACTS = 100;
    /**
     * Cache-folder copy of the last picked CSV. It is set to null when the copy fails, which stops
     * the upload.
     */
    File file;
    /**
     * Display name of the sample CSV, written by the download-complete receiver once the download
     * succeeds.
     */
    String filename = "";
    LoadingDialog loadingDialog;
    /**
     * Headers sent with the multipart CSV upload. onCreate puts the stored Authorization value
     * here once, so this instance never sees a token that changes later.
     */
    Map<String, String> mHeaderPart = new HashMap<>();
    /**
     * Text parts of the CSV upload. uploadCSV writes the same three keys on every call, so older
     * values are overwritten and never pile up.
     */
    Map<String, String> mStringPart = new HashMap<>();
    /**
     * Files attached to the CSV upload. onActivityResult clears it and adds exactly one file
     * before each upload, and a successful response clears it again.
     */
    ArrayList<File> fileList = new ArrayList<>();
    BroadcastReceiver receiver;
    private WebSocketClient client;
    /**
     * Set only when the download menu item is used; the download-complete receiver queries through
     * it.
     */
    private DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue. The receiver filters its query on this value, so
     * only the sample CSV started from this screen is looked up.
     */
    private long downloadId;
    /**
     * Server field settings keyed by the lowercase field code. isVisible, isMandatory,
     * checkFieldValidation, checkFieldLength and the label lookups all read it. It stays empty
     * until getFieldValidation succeeds.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // The binding has to exist before any of the calls below, because each of them reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.add_lead_activity);
        // Opens the local database before setdata asks it for the screen titles.
        DatabaseAdapter.init();
        // One specific package name gets its own notes hint. setMandatoryStar can still replace
        // the hint later, once the notes field turns out to be mandatory.
        if (context.getPackageName().equals("com.getthereferral.sharesunpower")) {
            binding.notesText.setHint(getResources().getString(R.string.notes_share_sunprower));

        } else {
            binding.notesText.setHint(getResources().getString(R.string.notes));
        }

        // Order matters here. The buttons are wired first, then the terms text and colours are
        // applied, then setdata picks the mode and fills the fields, and only then does the
        // asynchronous settings request start, so its labels land on a form that is already
        // populated.
        configureActionBar();
        setTermsTextView();
        setTheme();
        setdata();
        registerBroadcast();
        getFieldValidation();
        mHeaderPart.put("Authorization", SharedPreferencesManager.getStringValue(context, "Authorization", ""));


        // The shared Volley queue is initialised with the application context before uploadCSV can
        // add a request to it.
        VolleySingleton.getInstance().init(getApplicationContext());
        // Overflow menu with the import and CSV actions. setdata shows the icon only in add mode,
        // so these actions always run with AppConstant.selectProduct as the product.
        binding.navigation.imgOption.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                PopupMenu popupMenu = new PopupMenu(context, binding.navigation.imgOption);
                popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Importing a contact first shows an explanation dialog. Only Ok goes on
                        // to importContacts and its permission request, and the dialog cannot be
                        // dismissed by tapping outside it.
                        if (item.getItemId() == R.id.import_contact) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddLeadActivity.this);
                            builder.setMessage(" Allow access to your Contacts\n" +
                                    " This will let you import your contacts as referrals");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        android.content.DialogInterface dialogInterface,
                                        int which) {

                                    importContacts();

                                }
                            });

                            builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        android.content.DialogInterface dialogInterface,
                                        int which) {

                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();
                        } else if (item.getItemId() == R.id.uploading_csv) {
                            importContactsFromCSV();
                        } else if (item.getItemId() == R.id.download_csv) {

                            // Starts the sample CSV download from WebServices.CSV_PATH and keeps
                            // its id, so the download-complete receiver can match this download
                            // among all others on the device.
                            downloadManager =
                                    (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(WebServices.CSV_PATH);
                            DownloadManager.Request request = new
                                    DownloadManager.Request(uri);
                            downloadId = downloadManager.enqueue(request);
                        }
                        // Returning true marks the click as handled for every item, including ids
                        // that none of the branches above match.
                        return true;
                    }

                });
                popupMenu.show();

            }
        });
        // Socket to WebServices.WEBSOCKET_URL. Only text messages are acted on; the connect and
        // disconnect events are just logged, and errors and binary messages are ignored.
        client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Log.e("TAG", "Connected");
            }

            @Override
            public void onMessage(String message) {
                Log.e("Receive", message);

                // Any text message containing "addLead" anywhere closes this screen. addLead sends
                // a message of type "addLead" after a successful save.
                if (message.contains("addLead")) {
                    AddLeadActivity.this.finish();
                }
            }

            @Override
            public void onMessage(byte[] data) {
            }

            @Override
            public void onDisconnect(int code, String reason) {
                Log.e("TAG", "Disconnected");

            }

            @Override
            public void onError(Exception error) {

            }
        }, null);

        // Starts the connection. addLead checks isConnected before sending, and onDestroy checks
        // it before disconnecting.
        client.connect();
    }

    /**
     * Posts a notification that opens the system downloads list. It always uses notification id 0,
     * so each call replaces the previous notification, and the one-shot PendingIntent can be fired
     * only once.
     */
    private void sendNotification(String title, String message) {

        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher_meldelia)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());
    }

    /**
     * Wraps the base context with ViewPump, so that views inflated by this activity pass through
     * its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void configureActionBar() {

        // The back button is looked up through a different package's generated R class, so the id
        // must exist in this layout.
        findViewById(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.submitLeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Validation runs before the connectivity check, so a form with missing fields
                // shows its validation message even when offline.
                if (isRequestValid()) {

                    // The final argument 1 marks an add request. Retry receives that code but
                    // picks add or edit from AppConstant.ACTION instead.
                    if (AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 1)) {
                        addLead();

                    }
                }

            }
        });

        binding.viewNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the notes screen without extras; nothing about the lead is passed in the
                // Intent.
                startActivity(new Intent(context, NotesActivity.class));
            }
        });


    }

    private void setdata() {

        // Add mode starts from an empty, editable form that shows the product from
        // AppConstant.selectProduct. Any other ACTION shows AppConstant.selectLead read-only, with
        // an Edit button.
        if (AppConstant.ACTION.equals("ADD_LEAD")) {

            binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);

            binding.productText.setText(AppConstant.selectProduct.getProduct_name());

            // The title is looked up by screen key and stored company code, with "0000" when no
            // code is stored. A result that is empty or the literal text "null" falls back to the
            // string resource.
            String titleName = DatabaseAdapter.getInstance().getTitleName("left_add_referrals", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
            if (!titleName.equals("null") && !titleName.isEmpty()) {
                binding.navigation.textTitle.setText(titleName);
            } else {
                binding.navigation.textTitle.setText(getString(R.string.add_lead));
            }
            binding.submitLeadButton.setVisibility(View.VISIBLE);
            binding.viewNotes.setVisibility(View.GONE);
            binding.navigation.imgOption.setVisibility(View.VISIBLE);
            binding.navigation.textRight.setVisibility(View.GONE);
            // In add mode the form is editable at once, and the submit button, not the right-hand
            // text, sends the lead.
            setEnable();

        } else {
            binding.relAllowTreamsConditions.setVisibility(View.GONE);
            binding.navigation.imgOption.setVisibility(View.GONE);

            String titleName = DatabaseAdapter.getInstance().getTitleName("scr_title_referral_info", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
            if (!titleName.equals("null") && !titleName.isEmpty()) {
                binding.navigation.textTitle.setText(titleName);
            } else {
                binding.navigation.textTitle.setText(getString(R.string.referral_info));
            }
            binding.navigation.textRight.setVisibility(View.VISIBLE);
            binding.navigation.textRight.setText("Edit");
            binding.submitLeadButton.setVisibility(View.GONE);
            binding.viewNotes.setVisibility(View.VISIBLE);
            // The fields are locked before they are filled, so the lead's values are shown but
            // cannot be changed until Edit is tapped.
            setDisable();
            binding.fnameText.setText(AppConstant.selectLead.getFirstname());
            binding.lnameText.setText(AppConstant.selectLead.getLastname());
            binding.phoneText.setText(AppConstant.selectLead.getPhone());
            binding.emailText.setText(AppConstant.selectLead.getEmail());
            binding.streetTopText.setText(AppConstant.selectLead.getStreet1());
            binding.streetBottomText.setText(AppConstant.selectLead.getStreet2());
            binding.cityText.setText(AppConstant.selectLead.getCity());
            binding.stateText.setText(AppConstant.selectLead.getState());
            binding.zipText.setText(AppConstant.selectLead.getZip());
            // An empty stored time shows the placeholder resource. setMandatoryStar treats that
            // placeholder like an empty time and may replace it with the server's label.
            if (AppConstant.selectLead.getTime_to_contact().equals("")) {
                binding.preferredTime.setText(getString(R.string.preffered_time));
            } else {
                binding.preferredTime.setText(AppConstant.selectLead.getTime_to_contact());
            }
            binding.productText.setText(AppConstant.selectLead.getProduct_name());

        }

        // This listener is also set in add mode, but the right-hand text is hidden there, so it
        // only runs on the view/edit screen.
        binding.navigation.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // isEditing records edit mode, and setEnable and setDisable are the only places
                // that change it. The same button therefore first unlocks the form, then saves on
                // the next tap.
                if (isEditing) {
                    if (isRequestValid()) {
                        if (AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 2)) {
                            editLead();
                        }
                    }

                } else {
                    setEnable();
                    binding.navigation.textRight.setText("Save");
                }

            }
        });

    }

    /**
     * Unlocks every form field, including the preferred-time row and its container, and gives the
     * line under the time the edit-mode colour. productText is not changed here or in setDisable.
     */
    private void setEnable() {
        isEditing = true;
        binding.fnameText.setEnabled(true);
        binding.lnameText.setEnabled(true);
        binding.phoneText.setEnabled(true);
        binding.emailText.setEnabled(true);
        binding.streetTopText.setEnabled(true);
        binding.streetBottomText.setEnabled(true);
        binding.cityText.setEnabled(true);
        binding.stateText.setEnabled(true);
        binding.zipText.setEnabled(true);
        binding.notesText.setEnabled(true);
        binding.preferredTime.setEnabled(true);
        binding.relPreferredTime.setEnabled(true);
        // The stored text-box colour is turned into a line colour by AppConstant, and
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        binding.viewLine.setBackgroundColor(Color.parseColor(AppConstant.setEditTextLineColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));


    }

    /**
     * Mirror of setEnable. It locks the same fields, clears isEditing and switches the time
     * underline to the read-only colour.
     */
    private void setDisable() {
        isEditing = false;
        binding.fnameText.setEnabled(false);
        binding.lnameText.setEnabled(false);
        binding.phoneText.setEnabled(false);
        binding.emailText.setEnabled(false);
        binding.streetTopText.setEnabled(false);
        binding.streetBottomText.setEnabled(false);
        binding.cityText.setEnabled(false);
        binding.stateText.setEnabled(false);
        binding.zipText.setEnabled(false);
        binding.notesText.setEnabled(false);
        binding.preferredTime.setEnabled(false);
        binding.relPreferredTime.setEnabled(false);
        binding.viewLine.setBackgroundColor(Color.parseColor(AppConstant.setPreferTimeLineColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate by registerBroadcast is removed here, before the
        // socket is closed.
        unregisterReceiver(receiver);
        if (client != null & client.isConnected()) {
            client.disconnect();
        }

        super.onDestroy();
    }

    /**
     * Runs fixed checks in order and stops at the first failure, focusing that field and showing a
     * toast. Visibility and labels use the register-advocate codes, while required checks use the
     * referral codes; each check runs only when its code is a key in hashMapFieldSetting. For
     * example, with first name visible and required (value 1) and an empty box,
     * checkFieldValidation returns true and a "required" toast naming the server's label is shown.
     */
    private boolean isRequestValid() {
        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldValidation(binding.fnameText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())));
            return false;

        }else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldLength(binding.fnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage("The "+ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())+" must be at least 2 characters long");
            return false;

        }

        else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldValidation(binding.lnameText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())));
            return false;

        }else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldLength(binding.lnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage("The "+ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())+" must be at least 2 characters long");
            return false;

        }
        else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()) && checkFieldValidation(binding.phoneText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.PHONE.getKey())) {
            binding.phoneText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && checkFieldValidation(binding.emailText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.EMAIL.getKey())) {
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            binding.emailText.requestFocus();
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            if (otherFieldValidationReq(AppConstant.GetFormReferralFieldCodes.EMAIL.getKey())) {
                if (!ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
                    binding.emailText.requestFocus();
                    validationMessage(String.format(getResources().getString(R.string.emailInvalid), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
                    return false;
                }
            } else {

                if (binding.emailText.getText().toString().trim().length() > 1) {
                    if (!ValidationManager.isEmailValid(binding.emailText.getText().toString())) {

                        validationMessage(String.format(getResources().getString(R.string.emailInvalid), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
                        return false;

                    }

                }

            }
        }
        // A second chain starts here, so it runs for every form that got through the first chain.
        // It covers time, both streets, city, state, zip and notes, and time has its own fixed
        // message.
        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.TIME.getKey()) && checkFieldValidation(binding.preferredTime.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.TIME.getKey())) {
            binding.preferredTime.requestFocus();
            validationMessage(getResources().getString(R.string.enter_pref_time));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()) && checkFieldValidation(binding.streetTopText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.STREET1.getKey())) {
            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()) && checkFieldValidation(binding.streetBottomText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.STREET2.getKey())) {
            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()) && checkFieldValidation(binding.cityText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.CITY.getKey())) {
            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()) && checkFieldValidation(binding.stateText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.STATE.getKey())) {
            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()) && checkFieldValidation(binding.zipText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.ZIP.getKey())) {
            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())));
            return false;

        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.NOTES.getKey()) && checkFieldValidation(binding.notesText.getText().toString().trim(), AppConstant.GetFormReferralFieldCodes.NOTES.getKey())) {
            binding.notesText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.NOTES.getKey())));
            return false;
        }
        // The terms checkbox is enforced only in add mode, where setdata makes its row visible.
        if (AppConstant.ACTION.equals("ADD_LEAD")) {

            if (!binding.chkTerms.isChecked()) {
                validationMessage(getResources().getString(R.string.terms_conditions_alert));
                return false;
            }
        }

        return true;
    }

    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * True when the field has a setting whose value is 1 (required); fields with no setting are
     * treated as optional.
     */
    private boolean otherFieldValidationReq(String field) {
        if (hashMapFieldSetting.containsKey(field)) {
            return isFieldValidationRequied(hashMapFieldSetting.get(field).getValue());
        }
        return false;
    }

    /**
     * Returns true when a required field counts as missing. Fields with no setting, or not
     * required, never block. For the time field, the label text that setMandatoryStar writes into
     * the view also counts as missing, so an untouched time row fails even though its text is not
     * empty.
     */
    private boolean checkFieldValidation(String value, String field) {
        if (hashMapFieldSetting.containsKey(field)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(field).getValue())) {
                if (field.equals(AppConstant.GetFormReferralFieldCodes.TIME.getKey())) {
                    if (value.equals(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.TIME.getKey())) || value.equals(ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.TIME.getKey()))) {
                        return true;
                    } else {
                        return ValidationManager.isEmptyString(value.trim());
                    }

                } else {
                    return ValidationManager.isEmptyString(value.trim());
                }


            }
        }
        return false;
    }

    /**
     * Returns true when a required field is too short by ValidationManager's rule; fields that are
     * optional or have no setting always pass.
     */
    private boolean checkFieldLength(String text, String field) {

        if (hashMapFieldSetting.containsKey(field)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(field).getValue())) {
                return ValidationManager.isAddReferralCheckLength(text);
            }
        }
        return false;
    }

    /**
     * Maps the setting value 1 to "required" and anything else to optional. The Integer is
     * unboxed, so the value must not be null.
     */
    private boolean isFieldValidationRequied(Integer k) {

        if (k == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sends the form as given, without trimming. The product comes from AppConstant.selectProduct,
     * and the user and company ids come from preferences, with "" when they are missing. The time
     * sent is whatever the time view shows, which may be a label when no time was picked and the
     * field is not required.
     */
    private void addLead() {

        Map<String, String> parameters = new HashMap<>();
        parameters.put(AppConstant.AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        parameters.put(AppConstant.AddLeadAPIKeys.FIRSTNAME.getKey(), binding.fnameText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.LASTNAME.getKey(), binding.lnameText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.PRODUCTID.getKey(), AppConstant.selectProduct.getProduct_id());
        parameters.put(AppConstant.AddLeadAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        parameters.put(AppConstant.AddLeadAPIKeys.TIME_TO_CONTACT.getKey(), binding.preferredTime.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.NOTE.getKey(), binding.notesText.getText().toString());
        parameters.put("device", "Android");

        new PostApi(parameters, WebServices.ADD_LEAD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {


                // Any result, without checking a success field, broadcasts "FINISH_ACTIVITY" and
                // closes this screen.
                ResponseParser.createAccountParser(context, result);
                context.sendBroadcast(new Intent("FINISH_ACTIVITY"));

                // finish() only schedules the teardown, so the socket is still open for the send
                // below. The message built is {"type":"addLead","message":{"message":""}}.
                if (client != null && client.isConnected()) {
                    AddLeadActivity.this.finish();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        JSONObject jsonObjectMess = new JSONObject();
                        jsonObjectMess.put("type", "addLead");
                        jsonObject.put("message", "");
                        jsonObjectMess.put("message", jsonObject);
                        Log.e("Main", jsonObjectMess.toString());
                        client.send(jsonObjectMess.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    AddLeadActivity.this.finish();
                }

            }

            @Override
            public void onFailed(String error) {

                // On failure only the error text is shown, and the form stays filled so the user
                // can submit again.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);


    }

    /**
     * Saves the shown lead under AppConstant.selectLead's lead id and product id. Unlike addLead,
     * no company id is sent.
     */
    private void editLead() {

        Map<String, String> parameters = new HashMap<>();
        parameters.put(AppConstant.AddLeadAPIKeys.LEAD_ID.getKey(), AppConstant.selectLead.getLead_id());
        parameters.put(AppConstant.AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        parameters.put(AppConstant.AddLeadAPIKeys.FIRSTNAME.getKey(), binding.fnameText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.LASTNAME.getKey(), binding.lnameText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.PRODUCTID.getKey(), AppConstant.selectLead.getProduct_id());


        parameters.put(AppConstant.AddLeadAPIKeys.TIME_TO_CONTACT.getKey(), binding.preferredTime.getText().toString());
        parameters.put(AppConstant.AddLeadAPIKeys.NOTE.getKey(), binding.notesText.getText().toString());
        parameters.put("device", "Android");


        new PostApi(parameters, WebServices.EDIT_LEAD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {


                try {
                    JSONObject object = new JSONObject(result);
                    // Only a reply whose "success" is "1" locks the form again and restores the
                    // Edit label. Any other reply leaves the form editable, and reply text that is
                    // not valid JSON is only printed.
                    if (object.getString("success").equals("1")) {

                        ResponseParser.createAccountParser(context, result);
                        binding.navigation.textRight.setText("Edit");
                        setDisable();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);

    }

    /**
     * Opens a 12-hour time picker preset to the current hour and minute, and writes the chosen
     * time into the preferred-time view.
     */
    public void choosePreferredTime(View view) {

        //set view on prefered time click
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                String am_pm = "AM";
                // Converts 24-hour values to 12-hour form. 13:05 becomes hour 1 with PM, 12:30
                // stays 12 with PM, and 0:30 stays 0 with AM, which is shown as "00:30 AM".
                if (selectedHour >= 12) {
                    am_pm = "PM";
                    if (selectedHour > 12) {
                        selectedHour -= 12;
                    }
                }
                setTimeOnView(selectedHour, selectedMinute, am_pm);

            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();

    }

    /**
     * Pads hour and minute to two digits and joins them with the AM/PM marker. For example, hour 9
     * and minute 5 give "09:05 AM".
     */
    protected void setTimeOnView(int selectedHour, int selectedMinute, String am_pm) {

        TextView previewTime = findViewById(R.id.preferred_time);

        String hourString = String.valueOf(selectedHour);
        String minuteString = String.valueOf(selectedMinute);
        if (selectedHour >= 0 && selectedHour <= 9) {
            hourString = "0" + selectedHour;
        }
        if (selectedMinute >= 0 && selectedMinute <= 9) {
            minuteString = "0" + selectedMinute;
        }

        String time = hourString + ":" + minuteString + " " + am_pm;

        previewTime.setText(time);
    }

    /**
     * Colours the toolbar, background, input lines, buttons and texts from design values stored in
     * preferences, and reads each value again at every use.
     */
    private void setTheme() {

        AppConstant.setTitlebarLogo(context, binding.navigation.imgLogo, binding.navigation.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigation.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgAddLeadMain, binding.addLeadMain);


        AppConstant.seteditTextTintLineColor(context, binding.fnameText);

        AppConstant.seteditTextTintLineColor(context, binding.lnameText);
        AppConstant.seteditTextTintLineColor(context, binding.emailText);
        AppConstant.seteditTextTintLineColor(context, binding.phoneText);
        AppConstant.seteditTextTintLineColor(context, binding.productText);

        // The time row has a separate underline view instead of an EditText tint line, so it gets
        // the same edit-mode colour that setEnable uses.
        binding.viewLine.setBackgroundColor(Color.parseColor(AppConstant.setEditTextLineColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));

        // The time view itself is transparent, so only the separate underline marks the row.
        binding.preferredTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));


        AppConstant.seteditTextTintLineColor(context, binding.notesText);
        AppConstant.seteditTextTintLineColor(context, binding.streetTopText);
        AppConstant.seteditTextTintLineColor(context, binding.streetBottomText);
        AppConstant.seteditTextTintLineColor(context, binding.stateText);
        AppConstant.seteditTextTintLineColor(context, binding.zipText);
        AppConstant.seteditTextTintLineColor(context, binding.cityText);


        AppConstant.setButtonBorderDrawable(context, binding.submitLeadButton);
        AppConstant.setButtonBorderDrawable(context, binding.viewNotes);

        AppConstant.setTexColor(binding.navigation.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigation.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigation.imgBack);
        AppConstant.setTintColor(context, binding.navigation.imgOption);


        AppConstant.setTexColor(binding.submitLeadButton, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.viewNotes, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.fnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.fnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.lnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.lnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.notesText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.notesText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));


        AppConstant.setTexColor(binding.preferredTime, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.preferredTime, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.productText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.productText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.termsTextview, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        // Checkbox tinting needs API 21. A stored checkbox colour of "#ffffff", in any letter
        // case, is replaced by "#cfcfcf".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), "").equalsIgnoreCase("#ffffff")) {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), ""))));
            } else {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cfcfcf")));
            }

        }


    }

    /**
     * From API 23 on, a missing READ_CONTACTS permission is requested first, and
     * onRequestPermissionsResult opens the picker after a grant. Older versions open the picker
     * straight away.
     */
    private void importContacts() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the contacts request is handled. A denial does nothing, and a grant opens the same
        // picker that importContacts would have opened.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            //If permission is granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Handles the two pickers by request code. Results that are not RESULT_OK are ignored, so
        // cancelling either picker leaves the form as it was.
        if (requestCode == PICK_CONTACT) {

            if (resultCode == Activity.RESULT_OK) {

                // get the contact's information
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                // Reads the display name and id of the picked contact. The id is then used in the
                // phone, email, address and note queries.
                if (cursor.moveToFirst()) {

                    String contactId = "";
                    // get the contact name
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // get the contact id from the Cursor
                    contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // column index of the has-phone-number flag
                    int hasPhone = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);

                    String phoneNo = "";
                    // The test is on the column index, not on the flag's value, so the phone query
                    // runs whenever the column exists. A contact without numbers just returns no
                    // rows and phoneNo stays "".
                    if (hasPhone > 0) {
                        // create the query for phone number
                        Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        // get the data from the cursor
                        while (phoneCursor.moveToNext()) {
                            // For one package name only the first row is kept. Other builds
                            // overwrite on each row, so the last one wins: with numbers A then B,
                            // that build keeps A and the others keep B. The email loop below
                            // follows the same rule.
                            if (context.getPackageName().equals("com.SunergySystems.sunergysystems")) {
                                if (phoneCursor.isFirst()) {
                                    phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                                }
                            } else {
                                phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }

                        }
                        phoneCursor.close();
                    }
                    String email = "";
                    Cursor emailCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId,
                            null,
                            null);
                    while (emailCursor.moveToNext()) {
                        if (context.getPackageName().equals("com.SunergySystems.sunergysystems")) {
                            if (emailCursor.isFirst()) {
                                email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                            }
                        } else {
                            email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                        }

                    }
                    emailCursor.close();
                    // Name, phone and email are filled first; setAddressDetails then reuses
                    // contactId for the postal address and the note.
                    setContactsData(name, phoneNo, email);
                    setAddressDetails(contactId);

                }

            }


        } else if (requestCode == PICK_CONTACTFROMCSV) {

            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // The file type is decided only by ".csv" appearing somewhere in the file name, in
                // either case. A content URI's path is no local file path, so the picked content
                // is copied to a file of that name in the cache folder.
                String pickedFileName = getFileName(contactData);

                if (pickedFileName.contains(".csv") || pickedFileName.contains(".CSV")) {
                    // Taking getName() of the display name drops any path part, so the copy always
                    // lands directly in the cache folder under the picked file's name.
                    file = new File(getCacheDir(), new File(pickedFileName).getName());
                    try (InputStream in = getContentResolver().openInputStream(contactData); OutputStream out = new FileOutputStream(file)) {
                        AppConstant.copyStream(in, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                        file = null;
                        Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                    }

                    // Exactly one file is sent per upload, so a file from an earlier pick can
                    // never be attached as well.
                    if (file != null) {

                        fileList.clear();
                        fileList.add(file);
                        uploadCSV();

                    }
                } else {
                    Toast.makeText(this, "Please select csv File", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Does nothing if any of the three values is null. Otherwise it splits the name at its first
     * space character: "Mary Ann Smith" gives first name "Mary" and last name "Ann Smith", and a
     * single word goes into the first name with the last name cleared.
     */
    private void setContactsData(String name, String phone, String email) {

        if (name == null || phone == null || email == null) {
            return;
        } else {
            if (!name.equalsIgnoreCase("")) {
                EditText fnameText = findViewById(R.id.fname_text);
                EditText lnameText = findViewById(R.id.lname_text);
                if (checkForSpace(name)) {
                    int position = name.indexOf(' ');

                    String fName = name.substring(0, position);
                    String lName = name.substring(position + 1, name.length());
                    fnameText.setText("");
                    lnameText.setText("");
                    fnameText.setText(fName);
                    lnameText.setText(lName);
                } else {
                    fnameText.setText("");
                    lnameText.setText("");
                    fnameText.setText(name);
                }
            }
            EditText phoneText = findViewById(R.id.phone_text);
            EditText emailText = findViewById(R.id.email_text);
            // Without a number the phone box is cleared, so a value from an earlier contact is not
            // kept. The email box below follows the same rule.
            if (!phone.equalsIgnoreCase("")) {
                // keep only the last 10 digits
                // Separators are stripped first, then longer numbers keep only their last ten
                // digits. For example, "+1 555-123-4567" becomes "5551234567".
                phone = phone.replaceAll("[^0-9]", "");
                // Numbers of ten digits or fewer are kept whole, so "12345" stays "12345".
                if (phone.length() > 10) {
                    phoneText.setText(phone.substring(phone.length() - 10));

                } else {
                    phoneText.setText(phone);
                }
            } else {
                phoneText.setText("");
            }
            if (!email.equalsIgnoreCase("")) {
                emailText.setText(email);
            } else {
                emailText.setText("");
            }

        }
    }

    /**
     * True when the text holds any whitespace character by Character.isWhitespace; null and ""
     * give false.
     */
    private boolean checkForSpace(String value) {
        boolean spaceExists = false;
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                if (Character.isWhitespace(value.charAt(i))) {
                    spaceExists = true;
                    break;
                }
            }
        }
        return spaceExists;
    }

    /**
     * Called through InternetConnection after a connectivity failure. The from code is not read,
     * and add or edit is chosen from AppConstant.ACTION, repeating validation before sending
     * again.
     */
    @Override
    public void Retry(int from) {

        if (AppConstant.ACTION.equals("ADD_LEAD")) {


            if (isRequestValid()) {

                if (AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 1)) {
                    addLead();

                }
            }

        } else {
            if (isRequestValid()) {

                if (AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 2)) {
                    editLead();
                    // The label is reset to "Edit" right after sending, before the result comes
                    // back, while setDisable waits for the success reply.
                    binding.navigation.textRight.setText("Edit");
                }
            }


        }


    }

    /**
     * Every finished download on the device is broadcast here. Only the download whose id was
     * stored in downloadId is looked up, so the extra id read below has no effect on the query.
     */
    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    // downloadManager is assigned only when the download menu item is used. A
                    // download broadcast that arrives before that would reach this with
                    // downloadManager still null.
                    Cursor c = downloadManager.query(query);

                    // Only a successful download reads its local URI; the name is then taken with
                    // getFileName. The cursor is closed in every case where a query was made.
                    if (c.moveToFirst()) {
                        //filter download that complete successfully
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {

                            String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            filename = getFileName(Uri.parse(localUri));

                        }
                    }
                    c.close();
                }
            }

        };
        // The receiver stays registered for the activity's whole life and is removed in onDestroy.
        registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Gets a file name for a URI. For content URIs it reads OpenableColumns.DISPLAY_NAME.
     * Otherwise, or when that is missing, it takes the text after the last '/' of the path:
     * "/Download/sample.csv" gives "sample.csv", and a path without '/' is returned whole.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Opens a content chooser filtered to "text/csv". Any exception from starting it, such as no
     * app that can handle the request, is silently dropped. Providers may still return other
     * files, so onActivityResult checks the name again.
     */
    public void importContactsFromCSV() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_STORAGE);
            } else {
                // GET_CONTENT returns a content URI, which onActivityResult copies into the cache
                // folder before uploading.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/csv");
                try {
                    startActivityForResult(intent, PICK_CONTACTFROMCSV);
                } catch (Exception e) {

                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("text/csv");
            try {
                startActivityForResult(intent, PICK_CONTACTFROMCSV);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Uploads the single file in fileList as a multipart POST to WebServices.IMPORTCSV, under the
     * CSVFILE part name. The text parts carry the user, the selected product and the company, and
     * the headers carry the stored Authorization value. A loading dialog is created here and
     * hidden on either outcome.
     */
    public void uploadCSV() {

        loadingDialog = new LoadingDialog(context, "", false);
        mStringPart.put(AppConstant.UploadCsvAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        mStringPart.put(AppConstant.UploadCsvAPIKeys.PRODUCT_ID.getKey(), AppConstant.selectProduct.getProduct_id());
        mStringPart.put(AppConstant.UploadCsvAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        CustomMultipartRequest kwickRequestMultipart = new CustomMultipartRequest(Request.Method.POST, context, WebServices.IMPORTCSV, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                loadingDialog.hide();
                fileList.clear();


                try {
                    // The body is decoded with the platform's default charset. The "message" and
                    // "detail" of its "result" object are shown as two toasts in turn, and
                    // optString gives "" for a key that is missing.
                    JSONObject mainJson = new JSONObject(new String(response.data));
                    JSONObject jsonObject = mainJson.getJSONObject("result");
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    Toast.makeText(context, jsonObject.optString("detail"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors are only logged and nothing is shown to the user. fileList is left as it
                // is, and the next pick clears it anyway.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                Log.e("onErrorResponse", String.valueOf(error.getMessage()));
            }
        }, fileList, mStringPart, mHeaderPart, AppConstant.UploadCsvAPIKeys.CSVFILE.getKey());

        // The first attempt waits 300000 ms (five minutes). Volley's backoff adds the current
        // timeout times 1.0 before the single retry, so the retry waits 600000 ms.
        kwickRequestMultipart.setRetryPolicy(new DefaultRetryPolicy(300000,
                1,
                1.0f));

        VolleySingleton.getInstance().addToRequestQueue(kwickRequestMultipart);

    }

    /**
     * Fetches the field settings for the stored company code ("0" when none is stored, read
     * through the DesignAPIKeys constant, while setdata's title lookup uses GetDesignAPIKeys with
     * "0000"), with AppConstant.TWO added to the path. A failure is ignored, which leaves the map
     * empty and turns every field check off.
     */
    private void getFieldValidation() {

        String companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.COMPANY_CODE.getKey(), "0");

        new GetFieldValidationApi(companyCode + "/" + AppConstant.TWO, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {

                FieldSettingsModel fieldSettingsModel = new Gson().fromJson(result, FieldSettingsModel.class);

                for (int i = 0; i < fieldSettingsModel.getMandatoryFieldSettings().size(); i++) {
                    // Codes are stored in lowercase, so every lookup key must be lowercase to
                    // match. When the server sends the same code twice, the later entry wins.
                    hashMapFieldSetting.put(fieldSettingsModel.getMandatoryFieldSettings().get(i).getCode().toLowerCase(), fieldSettingsModel.getMandatoryFieldSettings().get(i));

                }

                // Runs only after the whole list is stored, so every row and label check sees the
                // complete map.
                setMandatoryStar();

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * For each visible field it shows the row and uses the server label as its hint. Fields that
     * are not visible are left as the layout has them, not hidden here. The product row is the
     * exception: it is hidden only when a setting for it exists with visibility off.
     */
    private void setMandatoryStar() {
        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.relFnameText.setVisibility(View.VISIBLE);
            binding.fnameText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()));
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.relLnameText.setVisibility(View.VISIBLE);
            binding.lnameText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()));
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.relEmailText.setVisibility(View.VISIBLE);
            binding.emailText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()));
        }

        // Unlike the other fields, the label is written as text, not as a hint. This is why
        // checkFieldValidation must treat the label text as an empty time. A time already set
        // (loaded from selectLead or picked) is kept.
        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.TIME.getKey())) {
            binding.relPreferredTime.setVisibility(View.VISIBLE);
            String time = binding.preferredTime.getText().toString();
            if (time.equals("") || time.equals(getString(R.string.preffered_time))) {
                binding.preferredTime.setText(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.TIME.getKey()));
            }
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.relPhoneText.setVisibility(View.VISIBLE);
            binding.phoneText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()));
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.relStreetTopText.setVisibility(View.VISIBLE);
            binding.streetTopText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()));
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.relStreetBottomText.setVisibility(View.VISIBLE);
            binding.streetBottomText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()));
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.relCityText.setVisibility(View.VISIBLE);
            binding.cityText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()));
        }

        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.relStateText.setVisibility(View.VISIBLE);
            binding.stateText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()));
        }



        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.relZipText.setVisibility(View.VISIBLE);
            binding.zipText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()));
        }


        // The notes hint is replaced only when notes are mandatory. One package name gets a fixed
        // resource string, and other builds get the server label.
        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.NOTES.getKey())) {
            binding.relNotesText.setVisibility(View.VISIBLE);
            if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.NOTES.getKey())) {

                if (context.getPackageName().equals("com.getthereferral.sharesunpower")) {
                    binding.notesText.setHint(getResources().getString(R.string.notes_star_share_sunprower));

                } else {
                    binding.notesText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.NOTES.getKey()));
                }
            }

        }
        // With no product setting from the server the product row is always shown, so older
        // settings without that code still display the product.
        if (hashMapFieldSetting.containsKey(AppConstant.GetFormRegisterAdvocateFieldCodes.PRODUCTNAME.getKey())) {
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PRODUCTNAME.getKey())) {
                binding.relProductText.setVisibility(View.VISIBLE);

            } else {
                binding.relProductText.setVisibility(View.GONE);
            }
        } else {
            binding.relProductText.setVisibility(View.VISIBLE);
        }


    }

    /**
     * True when the code's setting value equals 1; codes with no setting are not mandatory.
     */
    private boolean isMandatory(String code) {
        if (hashMapFieldSetting.containsKey(code)) {
            return hashMapFieldSetting.get(code).getValue().equals(1);
        }
        return false;
    }

    /**
     * True when the code's isVisible equals 1. Codes with no setting, including every code while
     * the map is still empty, count as hidden.
     */
    private boolean isVisible(String code) {

        if (hashMapFieldSetting.containsKey(code)) {
            return hashMapFieldSetting.get(code).getIsVisible().equals(1);
        }
        return false;
    }

    /**
     * Fills street 1, city, zip and state from the contact's postal rows, and then the note. The
     * four address boxes are cleared first, so a previous contact's address never remains, while
     * street 2 is left unchanged. Only fields visible in the server settings are written.
     */
    private void setAddressDetails(String contactId) {

        // get the contact's postal address from the Cursor
        Cursor addrCur = getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = " + contactId, null, null);
        // These branches only write log lines; the cursor is used below whether or not the query
        // returned one.
        if (addrCur != null) {
            Log.e("adasdasda", "adasdsa");
        } else {
            Log.e("ADdddedd", "setAddressDetails: adad dadadasd da dad");
        }
        EditText streetTopText = findViewById(R.id.street_top_text);
        EditText cityText = findViewById(R.id.city_text);
        EditText zipText = findViewById(R.id.zip_text);
        EditText stateText = findViewById(R.id.state_text);

        cityText.setText("");
        zipText.setText("");
        stateText.setText("");
        streetTopText.setText("");
        // if the above cursor has data
        if (addrCur.getCount() > 0) {
            // Each row overwrites the visible fields, so with several addresses the last one wins.
            // Where isCompanyAddressPolicyChanges returns true for the given package name, only
            // the first row is used.
            while (addrCur.moveToNext()) {

                if (isVisible(AppConstant.GetFormReferralFieldCodes.STREET1.getKey())) {
                    String street = addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                    if (AppConstant.isCompanyAddressPolicyChanges("com.SunergySystems.sunergysystems")) {
                        if (addrCur.isFirst()) {
                            streetTopText.setText(street);

                        }
                    } else {
                        streetTopText.setText(street);
                    }


                }
                if (isVisible(AppConstant.GetFormReferralFieldCodes.CITY.getKey())) {
                    String city = addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                    if (AppConstant.isCompanyAddressPolicyChanges("com.SunergySystems.sunergysystems")) {
                        if (addrCur.isFirst()) {
                            cityText.setText(city);

                        }
                    } else {
                        cityText.setText(city);
                    }


                }
                if (isVisible(AppConstant.GetFormReferralFieldCodes.ZIP.getKey())) {
                    String postCode = addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                    if (AppConstant.isCompanyAddressPolicyChanges("com.SunergySystems.sunergysystems")) {
                        if (addrCur.isFirst()) {
                            zipText.setText(postCode);

                        }
                    } else {
                        zipText.setText(postCode);
                    }


                }

                if (isVisible(AppConstant.GetFormReferralFieldCodes.STATE.getKey())) {

                    String region = addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));

                    if (AppConstant.isCompanyAddressPolicyChanges("com.SunergySystems.sunergysystems")) {
                        if (addrCur.isFirst()) {
                            stateText.setText(region);

                        }
                    } else {
                        stateText.setText(region);
                    }

                }
            }
        } else {
            cityText.setText("");
            zipText.setText("");
            stateText.setText("");
            streetTopText.setText("");
        }
        addrCur.close();
        // The note is selected with bound arguments for contact id and note MIME type, unlike the
        // address query, which puts the id directly into the selection text.
        String whereNote = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
        Cursor noteCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, whereNote, params, null);

// the note would be at the column ContactsContract.CommonDataKinds.Note.NOTE
        EditText notesText = findViewById(R.id.notes_text);


        notesText.setText("");
        // This checks the column count, not the row count. With zero rows the loop simply does not
        // run and the notes box stays empty. Each note row overwrites the box, so the last note
        // wins.
        if (noteCursor.getColumnCount() > 0) {


            while (noteCursor.moveToNext()) {
                if (isVisible(AppConstant.GetFormReferralFieldCodes.NOTES.getKey())) {
                    String note = noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                    notesText.setText(note);

                }


            }
        } else {
            notesText.setText("");
        }
        noteCursor.close();
    }

    /**
     * Builds "pre-text, link text, of <name_in_app>", where only the link part is clickable and
     * opens the privacy policy screen.
     */
    private void setTermsTextView() {

        String preText = getString(R.string.terms_pre_text);
        String clickableLinkText = getString(R.string.clickable_link_text);
        String postText = "of " + SharedPreferencesManager.getStringValue(this, "name_in_app", "");

        String termsPrivacyData = preText + " " + clickableLinkText + " " + postText;

        SpannableString styledString = ValidationManager.getClickableSpannableString(context, termsPrivacyData, clickableLinkText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicyPop();
            }
        });

        TextView term = findViewById(R.id.terms_textview);
        term.setText(styledString);
        // LinkMovementMethod is needed for the clickable span to receive taps; without it the text
        // is shown but the link does nothing.
        term.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Opens the privacy policy screen with "is_privacy_policy_value" set to "no". Request code 4
     * has no branch in onActivityResult, so any result it returns is ignored.
     */
    public void openPrivacyPolicyPop() {
        Intent locationIntent = new Intent(AddLeadActivity.this, PrivacyPolicyActivity.class);
        locationIntent.putExtra("is_privacy_policy_value", "no");
        locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(locationIntent, 4);

    }

}
