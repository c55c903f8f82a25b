/*
 * Shows and edits the signed-in user's profile: the text fields are filled from shared
 * preferences, coloured from stored colour strings, and shown with hints from field settings
 * fetched from the server by company code. Tapping the photo checks runtime permissions and offers
 * gallery or camera. Either source is copied or written into one temp file, which then opens in a
 * crop dialog, and the cropped result becomes the single file in fileList. Save runs
 * isRequestValid, then sends the text fields and that file as a multipart POST with the stored
 * Authorization header, and closes the screen on success. Logout posts the user id and push token,
 * clears the stored session values and restarts at FirstDialogActivity in a new task. Retry
 * repeats either action using the code that was passed to AppConstant.isConnected.
 */
package com.meldelia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.CustomMultipartRequest;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.constants.PhoneNumberTextWatcher;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySettingBinding;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lyft.android.scissors.CropView;
import com.nileshsalunkhe.iconbadge.ShortcutBadger;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements InternetConnection so that AppConstant.isConnected can call Retry back with the code
 * 1 (save) or 2 (logout) given to it in the click handlers.
 */
public class SettingActivity extends AppCompatActivity implements InternetConnection {
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture; they
     * must stay distinct.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    ActivitySettingBinding binding;
    /**
     * Holds the activity itself and is used as a Context only from onCreate on, after the base
     * context has been attached.
     */
    Context context = SettingActivity.this;
    /**
     * Passed to requestPermissions for the camera and storage set; nothing in this class checks it
     * afterwards.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    LoadingDialog loadingDialog;
    /**
     * Set only by takePicture, so onActivityResult treats a null value as meaning no capture was
     * started.
     */
    Uri mImageCaptureUri = null;
    /**
     * The one working image file for both sources: a gallery pick is copied over it and the camera
     * writes into it. Each new pick replaces the previous image.
     */
    File mFileTemp;
    /**
     * Replaced on every startCrop call; the close, success and error handlers all dismiss
     * whichever dialog is current.
     */
    Dialog cropDialog = null;
    /**
     * Holds at most one file, because the crop success handler clears the list before adding. It
     * is sent as the image part of the upload and cleared again after a successful save.
     */
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * Collects the crop subscriptions so they share one container for the activity's lifetime;
     * they are unsubscribed in onDestroy.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Filled once in onCreate with the stored Authorization value, so every upload from this
     * screen carries the token that was stored at that time.
     */
    Map<String, String> mHeaderPart = new HashMap<>();
    /**
     * Reused across uploads; each call to uploadProfile overwrites the same keys with the current
     * field text.
     */
    Map<String, String> mStringPart = new HashMap<>();
    private String TAG = SettingActivity.class.getSimpleName();
    /**
     * Set to true in onCreate for the two social provider strings, in the same place where the
     * change-password row is hidden.
     */
    private Boolean isSocial = false;
    /**
     * Keyed by lowercased field code and filled asynchronously by getFieldValidation. Until the
     * response arrives the map is empty, so what setMandatoryStar and isRequestValid decide then
     * depends on how ValidationManager handles an absent code.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set on the window before the content view is inflated.
        AppConstant.setStatusBarColor(context, getWindow());
        // Inflates the layout and binds it; every later binding access depends on this having run
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Must run before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        // Starts the field-settings request early. Its callback later fills hashMapFieldSetting
        // and updates the field hints while the screen is already showing.
        getFieldValidation();
        // The header map must be filled before any upload, because uploadProfile passes
        // mHeaderPart to the request as it is.
        mHeaderPart.put("Authorization", SharedPreferencesManager.getStringValue(context, "Authorization", ""));
        VolleySingleton.getInstance().init(getApplicationContext());
        // Uses the app-specific external pictures directory when external storage is mounted, and
        // otherwise the internal files directory. Either way the fixed name my_dp.jpg is
        // overwritten on each pick.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_dp.jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "my_dp.jpg");
        }
        binding.relChangepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ChangePasswordActivity.class));
            }
        });
        binding.relHowwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HowtoWorkActivity.class));
            }
        });
        binding.relLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code 2 given here comes back through Retry, which repeats the logout if the
                // connection check asks for a retry.
                if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 2)) {
                    logoutUser();
                }
            }
        });
        // Accounts from either of the two social provider strings have no local password, so the
        // change-password row is hidden and isSocial is set for them.
        String providor = SharedPreferencesManager.getStringValue(context, AppConstant.LoginAPIKeys.PROVIDER.getKey(), "");
        if (providor.equalsIgnoreCase("google") || providor.equalsIgnoreCase("facebook")) {
            binding.relChangepassword.setVisibility(View.GONE);
            isSocial = true;
        }
        // setData runs before setTheme, so the fields already hold their stored text when the
        // colours and tints are applied.
        setData();
        setTheme();
        binding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 (M) on, camera and storage are runtime permissions, and the chooser
                // opens only when all three are granted; otherwise getAllPermission asks for the
                // missing ones. Below M they are granted at install, so the chooser opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startDialog();
                    } else {
                        getAllPermission();
                    }
                } else {
                    startDialog();
                }
            }
        });
        binding.navigationLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 ties this save attempt to the first branch of Retry. The request is sent
                // only if the connection check passes and then isRequestValid passes.
                if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 1)) {
                    if (isRequestValid()) {
                        uploadProfile();
                    }
                }
            }
        });
        binding.tvGotpat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the WebServices.XTRM_SIGNUP address with any app that handles ACTION_VIEW
                // for it.
                i.setData(Uri.parse(WebServices.XTRM_SIGNUP));
                startActivity(i);
            }
        });
        // The watcher is attached after setData has filled phoneText, so the stored number is not
        // reformatted on load; only later edits go through PhoneNumberTextWatcher.
        binding.phoneText.addTextChangedListener(new PhoneNumberTextWatcher(binding.phoneText));
    }

    /**
     * Sets the title bar text, shows the right-hand text as the Save action, and makes the back
     * icon behave like the system back button.
     */
    private void configureActionBar() {
        // Falls back to the company code "0000" when none is stored, and passes it with
        // scr_title_profile to look up a custom title.
        String cmpCode = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000");
        String titleProfile = DatabaseAdapter.getInstance().getTitleName("scr_title_profile", cmpCode);
        // The lookup can return the literal text "null" or an empty string, and both fall back to
        // the profile string resource.
        if (!titleProfile.equals("null") && !titleProfile.isEmpty()) {
            binding.navigationLayout.textTitle.setText(titleProfile);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.profile));
        }
        binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
        binding.navigationLayout.textRight.setText(getString(R.string.save));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Fills every text field from preferences, using empty text for missing keys, then loads the
     * profile image by one of three routes and colours the link text.
     */
    private void setData() {
        binding.fnameText.setText(SharedPreferencesManager.getStringValue(context, "firstname", ""));
        binding.lnameText.setText(SharedPreferencesManager.getStringValue(context, "lastname", ""));
        binding.emailText.setText(SharedPreferencesManager.getStringValue(context, "email", ""));
        binding.phoneText.setText(SharedPreferencesManager.getStringValue(context, "phone", ""));
        binding.streetTopText.setText(SharedPreferencesManager.getStringValue(context, "street1", ""));
        binding.streetBottomText.setText(SharedPreferencesManager.getStringValue(context, "street2", ""));
        binding.cityText.setText(SharedPreferencesManager.getStringValue(context, "city", ""));
        binding.stateText.setText(SharedPreferencesManager.getStringValue(context, "state", ""));
        binding.zipText.setText(SharedPreferencesManager.getStringValue(context, "zip", ""));
        binding.patText.setText(SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));
        // A stored logo URL containing default-user-image means no uploaded photo. Social accounts
        // then show pic_image and other accounts show the bundled default drawable. Any other logo
        // value is loaded as a URL through Glide.
        if (SharedPreferencesManager.getStringValue(context, "logo", "").contains("default-user-image")) {
            String provider = SharedPreferencesManager.getStringValue(context, AppConstant.LoginAPIKeys.PROVIDER.getKey(), "");
            if (provider.equalsIgnoreCase("facebook") || provider.equalsIgnoreCase("google")) {
                String logo = SharedPreferencesManager.getStringValue(context, "pic_image", "");
                Log.e(TAG, "Profile Image: " + logo);
                // NO_CACHE and NO_STORE make Picasso skip both reading and writing its memory
                // cache, so a changed picture at the same address is fetched again. Both callbacks
                // hide the progress bar, whether the load succeeds or fails.
                Picasso.with(context).load(logo).placeholder(R.drawable.default_manage_profile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.imgProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // Loads the bundled default image through Picasso only so that the same success
                // and error callbacks hide the progress bar.
                Picasso.with(context).load(R.drawable.default_manage_profile).placeholder(R.drawable.default_manage_profile).into(binding.imgProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // Glide shows ic_defaultproduct while the image loads and if it fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_defaultproduct)
                    .error(R.drawable.ic_defaultproduct);
            Glide.with(this)
                    .load(SharedPreferencesManager.getStringValue(context, "logo", ""))
                    .apply(options).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            // Returning false in both listener methods lets Glide go on with its
                            // normal handling, so the error drawable or the loaded image still
                            // reaches imgProfile after the progress bar is hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .circleCrop()
                    .into(binding.imgProfile);
        }
        String mystring = "Get PATXXX Here";
        // The span runs from index 0 to 15, which is the whole 15-character string, so all of it
        // takes the stored textbox colour. parseColor needs a valid stored colour string and
        // throws IllegalArgumentException on anything else, including the empty default.
        Spannable spannable = new SpannableString(mystring);
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either end of the span does not take the
        // colour.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""))), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvGotpat.setText(spannable);
    }

    private void openGallery() {
        Intent mIntent = new Intent();
        mIntent.setType("image/*");
        mIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(mIntent, "Select an Image"), REQUEST_CODE_GALLERY);
    }

    /**
     * Asks the camera app to write the full-size photo into mFileTemp through a content URI,
     * instead of reading a thumbnail from the result intent.
     */
    private void takePicture() {
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The authority is the package name plus .provider and must match the FileProvider
            // declared for the app. getUriForFile throws IllegalArgumentException if it does not
            // match or if the file is outside the provider's paths.
            mImageCaptureUri = FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            mIntent.putExtra("return-data", true);
            startActivityForResult(mIntent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves a finished pick or capture into startCrop. Cancelled or failed results are ignored,
     * and a missing gallery URI or capture URI shows a toast instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or camera returns a code other than RESULT_OK, and in that case data
        // may be null; returning here keeps the switch from reading it.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                if (data.getData() != null) {
                    try {
                        // Content from the picker may be a content URI that can't be read as a
                        // file. It is copied into mFileTemp so the crop view always loads from a
                        // plain file.
                        // Both streams are closed whether or not the copy succeeds.
                        try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                             FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                            AppConstant.copyStream(inputStream, fileOutputStream);
                        }
                        // mFileTemp is always assigned in onCreate, so this branch reaches
                        // startCrop. Any failure while opening or copying the stream is caught
                        // below and only logged.
                        if (mFileTemp != null) {
                            startCrop();
                        } else {
                            Log.e("TAG", "Null");
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "Exception: " + e.getMessage());
                    }
                } else {
                    Toast.makeText(context, "Select an image from the Gallery", Toast.LENGTH_LONG).show();
                }
                break;
            // The camera already wrote into mFileTemp through EXTRA_OUTPUT, so nothing is copied
            // here. A non-null mImageCaptureUri shows that takePicture got as far as launching the
            // camera.
            case REQUEST_CODE_TAKE_PICTURE:
                Log.e("TAG", "Starts For Crop: ");
                if (mImageCaptureUri != null) {
                    if (mFileTemp != null)
                        startCrop();
                } else {
                    Toast.makeText(context, "capture an image using camera", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Two-button chooser: the positive button opens the gallery and the negative button opens the
     * camera. Dismissing it does neither.
     */
    public void startDialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(context);
        myAlertDialog.setTitle("Select Photo");
        myAlertDialog.setMessage("How would you like to add photo?");
        myAlertDialog.setPositiveButton("Gallery", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                openGallery();
            }
        });
        myAlertDialog.setNegativeButton("Camera", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                takePicture();
            }
        });
        myAlertDialog.show();
    }

    /**
     * Builds the list of missing permissions, and separately a list of readable names for those
     * the system would not show a rationale for; the message dialog appears only when that second
     * list is not empty.
     */
    public void getAllPermission() {
        List<String> permissionsNeeded = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<String>();
            // addPermission adds to permissionsList every permission that is not granted, and
            // returns false only when it is not granted and shouldShowRequestPermissionRationale
            // is false.
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("Camera");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read External Storage");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage");
            // An empty permissionsList means all three are granted, and the method does nothing.
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // For example, with camera and write storage missing and no rationale due, the
                    // text reads "You need to grant access to Camera, Write External Storage".
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);
                    showMessageOKCancel(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                            }
                        }
                    });
                    // Returns so the request happens only from the dialog's OK button; Cancel
                    // closes the dialog without asking.
                    return;
                }
                // Reached when permissions are missing but each of them is due a rationale, so the
                // system prompt is shown without the extra message.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        }
    }

    /**
     * Uses the framework AlertDialog rather than the AppCompat one used in startDialog. The Cancel
     * button has a null listener and only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.app.AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Reports into two lists at once: it adds the permission to permissionsList whenever it is not
     * granted. Its return value decides whether the caller also names it in the message. Below M
     * it always returns true and adds nothing.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user has chosen not to be asked again; either case gets the named
                // message.
                if (!shouldShowRequestPermissionRationale(permission)) return false;
            }
        }
        return true;
    }

    /**
     * Opens an uncancellable dialog holding a CropView loaded from mFileTemp. The pick button
     * writes the crop to a new cache file off the main thread, then shows it as the profile image
     * and stores it as the upload file.
     */
    private void startCrop() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the content of a Dialog that is
        // created further down.
        final View layout = inflater.inflate(R.layout.cropview_dialog, null);
        final CropView crop_view = layout.findViewById(R.id.crop_view);
        ImageView pickButton = layout.findViewById(R.id.pick_fab);
        ImageView iv_corp_close = layout.findViewById(R.id.iv_corp_close);

        iv_corp_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropDialog.dismiss();
            }
        });

        // mFileTemp is set in onCreate, so the crop view always loads from it; the image is
        // whatever was last copied or captured into that file.
        if (mFileTemp != null) {
            crop_view.extensions().load(mFileTemp);
        }
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes any cache file with the exact name cropped.jpg. The crop itself is
                // written to a separate name below.
                final File croppedFile = new File(getCacheDir(), "cropped.jpg");
                if (croppedFile.exists()) {
                    croppedFile.delete();
                }
                // The current millisecond time makes each crop's name unique, so the preview
                // Picasso loads is never a file left from an earlier crop.
                final File croppedFile1 = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
                // The crop is written at JPEG quality 100. Observable.from wraps the Future
                // returned by into, and its value is emitted once the file has been written.
                Observable<Void> observable = Observable.from(crop_view.extensions().crop().quality(100).format(Bitmap.CompressFormat.JPEG).into(croppedFile1));
                // subscribeOn(io) keeps the wait for the crop off the main thread, and
                // observeOn(mainThread) is needed because the callbacks touch views and the
                // dialog. Adding the subscription to subscriptions lets onDestroy cancel a crop
                // that is still running.
                subscriptions.add(observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (croppedFile1 != null) {
                                    // Clearing first keeps fileList at one file, so the upload
                                    // sends only the latest crop.
                                    fileList.clear();
                                    fileList.add(croppedFile1);
                                    Picasso.with(context).load(croppedFile1).into(binding.imgProfile);
                                }
                                cropDialog.dismiss();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the dialog is still dismissed, fileList keeps its
                                // previous content, and only a generic toast is shown.
                                cropDialog.dismiss();
                                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                            }
                        }));
            }
        });

        try {
            // The dialog is created after the listeners are set. This is safe because the
            // listeners read cropDialog only when clicked, by which point it has been assigned.
            cropDialog = new Dialog(context, R.style.Theme_Dialog);
            cropDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cropDialog.setContentView(layout);
            // Not cancellable, so back or an outside tap cannot close it; only the close icon, a
            // finished crop or a failed crop dismisses it.
            cropDialog.setCancelable(false);
            cropDialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current field values and fileList as one multipart POST to EDIT_PROFILE. On
     * success "1" it passes the body to ResponseParser and finishes; otherwise it shows the server
     * message or a generic error.
     */
    public void uploadProfile() {
        // A new LoadingDialog is created for each upload, and both response paths hide the one
        // that is current.
        loadingDialog = new LoadingDialog(context, "", false);
        // The user id comes from preferences, not from the form; every other part is the text of
        // the matching field at tap time.
        mStringPart.put(AppConstant.AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        mStringPart.put(AppConstant.AddLeadAPIKeys.FIRSTNAME.getKey(), binding.fnameText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.LASTNAME.getKey(), binding.lnameText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.PAT_NUMBER.getKey(), binding.patText.getText().toString());
        CustomMultipartRequest customMultipartRequest = new CustomMultipartRequest(Request.Method.POST, context, WebServices.EDIT_PROFILE, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // The dialog is hidden before parsing, so it closes whether or not the body is
                // valid JSON.
                loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(new String(response.data));
                    // The body is read as JSON and success must be "1". getString turns a numeric
                    // 1 into "1" as well, and a missing success key throws and ends in the generic
                    // error message.
                    if (jsonObject.getString("success").equals("1")) {
                        ResponseParser.UpdateProfileParser(context, new String(response.data));
                        // The file list is cleared before finishing, so a file already uploaded is
                        // not sent again by a later save.
                        fileList.clear();
                        finish();
                    } else {
                        ResponseParser.showMessage(context, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ResponseParser.showMessage(context, getString(R.string.error_message));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                Log.e("onErrorResponse", String.valueOf(error.getMessage()));
            }
        }, fileList, mStringPart, mHeaderPart, "image");
        // The first attempt waits 300,000 ms (5 × 60 × 1000). With one retry and a backoff
        // multiplier of 1, Volley doubles the timeout, so the retry waits up to 600,000 ms.
        customMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));
        // Queued on the shared Volley queue that onCreate initialised with the application
        // context.
        VolleySingleton.getInstance().addToRequestQueue(customMultipartRequest);
    }

    /**
     * Applies the stored design colours to the background, toolbar, text fields, buttons and
     * icons. Each parseColor call below needs a valid stored colour string.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgSettings, binding.relSettings);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(context, binding.fnameText);
        AppConstant.seteditTextTintLineColor(context, binding.lnameText);
        AppConstant.seteditTextTintLineColor(context, binding.emailText);
        // passwordText gets a tint line but no text or hint colour, unlike the other fields.
        AppConstant.seteditTextTintLineColor(context, binding.passwordText);
        AppConstant.seteditTextTintLineColor(context, binding.phoneText);
        AppConstant.seteditTextTintLineColor(context, binding.streetTopText);
        AppConstant.seteditTextTintLineColor(context, binding.streetBottomText);
        AppConstant.seteditTextTintLineColor(context, binding.cityText);
        AppConstant.seteditTextTintLineColor(context, binding.stateText);
        AppConstant.seteditTextTintLineColor(context, binding.zipText);
        AppConstant.seteditTextTintLineColor(context, binding.patText);
        AppConstant.setRelButtonBorderDrawable(context, binding.relChangepassword);
        AppConstant.setRelButtonBorderDrawable(context, binding.relHowwork);
        AppConstant.setRelButtonBorderDrawable(context, binding.relLogOut);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textChangepassword, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textHowwork, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textLogout, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColorForSettingScreen(context, binding.imgLogout);
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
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
        AppConstant.setTexColor(binding.patText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.patText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        // The edit icon is tinted with the stored button colour, and the profile border below
        // takes the button text colour.
        binding.imgEdit.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        binding.imgProfile.setBorderColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
    }

    /**
     * Wraps the base context so that ViewPump interceptors act on every view this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    protected void onDestroy() {
        // Cancels any crop still running, so its callbacks cannot reach the binding or the dialog
        // after the activity is gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Instance shortcut that passes this activity to the static version.
     */
    private void logoutUser() {
        logoutUser(this);
    }

    /**
     * The logout request and the clean-up after it, for this screen and for the drawer of
     * MainActivity.
     */
    static void logoutUser(final Activity activity) {
        final Context context = activity;
        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.LogoutAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        // The current push token is sent with the user id; FirebaseInstanceId.getToken can return
        // null if no token has been issued yet.
        map.put(AppConstant.LogoutAPIKeys.DEVICETOKEN.getKey(), FirebaseInstanceId.getInstance().getToken());
        String providor = SharedPreferencesManager.getStringValue(context, AppConstant.LoginAPIKeys.PROVIDER.getKey(), "");
        // The wallet login value is cleared as soon as logout starts, before the server answers
        // and whether or not it succeeds.
        AppConstant.WALLET_LOGIN = "";
        new PostApi(map, WebServices.LOGOUT, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // The session values are cleared only if the reply is valid JSON. The badge
                    // reset and the move to FirstDialogActivity below run either way, because they
                    // sit outside the try.
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    SharedPreferencesManager.setStringValue(context, "user_id", "");
                    // pic_image is given the drawable's resource id as a string, replacing the
                    // social account's picture address.
                    SharedPreferencesManager.setStringValue(context, "pic_image", String.valueOf(R.drawable.default_manage_profile));
                    SharedPreferencesManager.setStringValue(context, "unreadCounter", "0");
                    SharedPreferencesManager.setStringValue(context, "unreadMessage", "0");
                    // Both static product lists are shared across screens, so emptying them here
                    // drops the previous user's products for the whole app.
                    AppConstant.productList.clear();
                    AppConstant.onlyProductListShow.clear();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sets the launcher badge count to zero, matching the unread counters reset above.
                ShortcutBadger.applyCount(context, 0);
                Intent intent = new Intent(context, FirstDialogActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // back from FirstDialogActivity cannot return to a signed-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Mirrors the two click handlers: 1 repeats the connection check, validation and upload, and 2
     * repeats the connection check and logout. Any other code is ignored.
     */
    @Override
    public void Retry(int what) {
        if (what == 1) {
            if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 1)) {
                if (isRequestValid()) {
                    uploadProfile();
                }
            }
        } else if (what == 2) {
            if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 2)) {
                logoutUser();
            }
        }
    }

    /**
     * Every validation failure and the field-settings error are shown through this short toast.
     */
    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the field settings for the stored company code, defaulting to "0", joined to
     * AppConstant.ONE with a slash. It fills hashMapFieldSetting by lowercased code and then
     * updates the visible fields.
     */
    private void getFieldValidation() {
        String companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.COMPANY_CODE.getKey(), "0");
        new GetFieldValidationApi(companyCode + "/" + AppConstant.ONE, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Gson maps the whole body into FieldSettingsModel. A body without mandatory field
                // settings would make the loop below throw on a null list.
                FieldSettingsModel fieldSettings = new Gson().fromJson(result, FieldSettingsModel.class);
                for (int i = 0; i < fieldSettings.getMandatoryFieldSettings().size(); i++) {
                    // Codes are lowercased so that lookups by the
                    // GetFormRegisterAdvocateFieldCodes keys do not depend on the server's letter
                    // case. Two entries with the same lowercased code leave only the later one.
                    hashMapFieldSetting.put(fieldSettings.getMandatoryFieldSettings().get(i).getCode().toLowerCase(), fieldSettings.getMandatoryFieldSettings().get(i));
                }
                // Runs only after the map has been filled, so the visibility and hints reflect the
                // fetched settings.
                setMandatoryStar();
            }

            @Override
            public void onFailed(String error) {
                validationMessage(error);
            }
        });
    }

    /**
     * For each of the nine fields ValidationManager marks visible, it shows the field's container
     * and sets the hint from the settings. It only ever sets VISIBLE, so a field not marked
     * visible keeps the visibility the layout gives it.
     */
    private void setMandatoryStar() {
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.relFnameText.setVisibility(View.VISIBLE);
            binding.fnameText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.relLnameText.setVisibility(View.VISIBLE);
            binding.lnameText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.relEmailText.setVisibility(View.VISIBLE);
            binding.emailText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.relPhoneText.setVisibility(View.VISIBLE);
            binding.phoneText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.relStreetTopText.setVisibility(View.VISIBLE);
            binding.streetTopText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.relStreetBottomText.setVisibility(View.VISIBLE);
            binding.streetBottomText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.relCityText.setVisibility(View.VISIBLE);
            binding.cityText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.relStateText.setVisibility(View.VISIBLE);
            binding.stateText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()));
        }
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.relZipText.setVisibility(View.VISIBLE);
            binding.zipText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()));
        }
    }

    /**
     * Checks the fields in a fixed order: first name, last name, email, phone, street 1, street 2,
     * city, state, zip. It stops at the first failure, focuses that field and toasts a message
     * named after it. The PAT field is never checked.
     */
    private boolean isRequestValid() {
        // checkFieldValidation and checkFieldLength return true when the value fails; each value
        // is trimmed before it is checked.
        if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.fnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && ValidationManager.checkFieldLength(hashMapFieldSetting, binding.fnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage("The " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) + " must be at least 3 characters long");
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.lnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && ValidationManager.checkFieldLength(hashMapFieldSetting, binding.lnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage("The " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) + " must be at least 3 characters long");
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.emailText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && ValidationManager.otherFieldValidationReq(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.emailInvalid), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.phoneText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.phoneText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.streetTopText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.streetBottomText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.cityText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.stateText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())));
            return false;
        } else if (ValidationManager.isVisible(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()) && ValidationManager.checkFieldValidation(hashMapFieldSetting, binding.zipText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())));
            return false;
        }
        // Reached only when no visible field failed, and then the caller goes on to uploadProfile.
        return true;
    }
}
