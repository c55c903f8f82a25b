/*
 * Runs the chat screen for one conversation, named by the launching intent's "conversion_id"
 * extra. onCreate binds and themes the layout, loads the history through GetMessagesApi into a
 * ChatAdapter, and opens a WebSocket. Text, typing-state, image and location messages all go out
 * over that socket as a JSON envelope whose inner "message" object carries the real type. Incoming
 * frames for the same conversation either add a row or update a typing banner, always on the UI
 * thread. Images pass through permission checks, camera or gallery, the shared file mFileTemp, a
 * crop dialog and a multipart upload before the returned path is sent as an "img" message.
 */
package com.meldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.adapter.ChatAdapter;
import com.meldelia.api.CustomMultipartRequest;
import com.meldelia.api.GetMessagesApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityChatBinding;
import com.meldelia.model.ChatModel;
import com.meldelia.model.Group;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.lyft.android.scissors.CropView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChatActivity extends AppCompatActivity implements InternetConnection {
    /**
     * Request code that routes the place picker's result to the location branch of
     * onActivityResult. It must stay distinct from REQUEST_CODE_TAKE_PICTURE and
     * REQUEST_CODE_GALLERY because all three arrive through the same switch.
     */
    private static final int PLACE_PICKER_REQUEST = 3;
    /**
     * The launching intent, kept so later callbacks can read its "conversion_id" extra, which
     * nearly every outgoing frame and the incoming-frame filter use, and its "username" extra,
     * which initView shows as the title.
     */
    Intent NameIntent;
    /**
     * Assigned in onCreate only after the keyboard listener is registered. Every use therefore
     * checks for null before checking isConnected.
     */
    private WebSocketClient client;
    EditText editTextMessage;
    ChatAdapter chatAdapter;
    ImageView buttonEmoji, buttonMessage, buttonAttach;
    TextView tv_header_title, tv_status;
    RelativeLayout rel_title;
    List<ChatModel> chatModelList = new ArrayList<>();
    /**
     * Searched by isContains.
     */
    List<String> users = new ArrayList<>();
    /**
     * Maps user_id to username for the other members currently typing. It is written and read only
     * inside runOnUiThread runnables and is cleared in onDestroy. Keying by user_id means a
     * repeated start_typing from the same member does not add a second name.
     */
    HashMap<String, String> typingUsers = new HashMap<String, String>();
    /**
     * mHeaderPart and mStringPart are passed to CustomMultipartRequest as its header map and
     * string-part map, alongside fileList.
     */
    Map<String, String> mHeaderPart = new HashMap<String, String>();
    Map<String, String> mStringPart = new HashMap<String, String>();
    private Bitmap bitmap = null;
    String selectedImagePath = "";
    /**
     * These four permission request codes tell onRequestPermissionsResult which flow asked.
     * Depending on the code it shows a toast, opens the place picker, starts the camera or opens
     * the gallery.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private final int REQUEST_CODE_ASK_SINGLE_PERMISSIONS = 125;
    private final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 126;
    private final int REQUEST_CODE_ASK_GALLERY_PERMISSIONS = 127;
    /**
     * Activity-result codes for the camera and gallery intents. onActivityResult switches on these
     * values together with PLACE_PICKER_REQUEST.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Content Uri for mFileTemp that is handed to the camera app. takePicture sets it, and the
     * camera branch of onActivityResult only proceeds when it is non-null.
     */
    Uri mImageCaptureUri = null;
    /**
     * The single working image file, "my_dp.jpg", shared by the camera and gallery paths. Each new
     * pick overwrites it, and startCrop loads whatever it holds at that moment.
     */
    File mFileTemp;
    /**
     * A new instance is created for each upload, and each response path that reaches it calls
     * hide.
     */
    LoadingDialog loadingDialog;
    private RecyclerView rvListMessage;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds the file list for the multipart upload. The crop callback clears it and adds exactly
     * one cropped file before calling uploadPic.
     */
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * The display name "firstname lastname" read from preferences and attached to every outgoing
     * frame.
     */
    String username = "";
    /**
     * True when isExist finds this conversation missing from AppConstant.inboxList. It is sent as
     * "newConv" in frames and set to false after the first text message goes out.
     */
    boolean newConv = false;
    /**
     * Sent as "newUser" with frames. It holds AppConstant.select_userid for a new conversation and
     * an empty string otherwise.
     */
    String ids = "";
    ActivityChatBinding binding;
    private View contentRoot;
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Initialised to this activity when the instance is constructed. Dialogs, inflation and
     * preference reads use it as their Context.
     */
    Context context = this;
    /**
     * Holds the crop dialog most recently created by startCrop. Both its close button and the crop
     * callbacks dismiss this field.
     */
    Dialog cropDialog = null;
    private String TAG = ChatActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes next, so binding exists before initView and setTheme read its
        // views.
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        DatabaseAdapter.init();
        // Must be set before initView, which reads the "username" extra from it.
        NameIntent = getIntent();
        // initView fills buttonMessage and the other view fields. It must run before setTheme,
        // which calls buttonMessage.setColorFilter and would otherwise hit a null field.
        initView();
        // The Volley queue is initialised here, before uploadPic can ever enqueue a request.
        VolleySingleton.getInstance().init(getApplicationContext());
        setTheme();
        // The "chat_active" flag is set to true here and in onResume. onStop, onBackPressed and
        // onDestroy set it back to false.
        SharedPreferencesManager.setBooleanValue(this, "chat_active", true);
        // Both names are joined with one space, so when both preferences are empty the result is a
        // single space " ".
        username = SharedPreferencesManager.getStringValue(this, "firstname", "") + " " + SharedPreferencesManager.getStringValue(this, "lastname", "");
        newConv = isExist();
        // A new conversation also carries the selected user id, which is later sent as "newUser".
        if (newConv) {
            ids = AppConstant.select_userid;
        } else {
            ids = "";
        }

        // Uses the app-specific external Pictures directory when storage is mounted and the
        // internal files directory otherwise. The file name is "my_dp.jpg" in both cases.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "my_dp.jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "my_dp.jpg");
        }
        // History loads only when AppConstant.isConnected returns true. Type 1 is the same value
        // that Retry checks before it repeats the load.
        if (AppConstant.isConnected(context, ChatActivity.this, findViewById(R.id.contentRoot), 1)) {
            getMessages();
        }
        Log.e(TAG, "onCreate: Problem to load");
        // On API 23 and later, the attach button opens the Gallery/Camera chooser only when
        // camera, read-storage and write-storage permissions are all granted. Otherwise it calls
        // getAllPermission, whose result handler only shows a toast, so the user taps again after
        // granting.
        buttonAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before API 23 permissions are granted at install time, so the chooser opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startDialog();
                    } else {
                        getAllPermission();
                    }
                } else {
                    startDialog();
                }
            }
        });
        // Typing state follows keyboard visibility. Opening the keyboard broadcasts start_typing
        // and closing it broadcasts end_typing, whether or not any text was entered.
        KeyboardVisibilityEvent.setEventListener(ChatActivity.this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {

                // tell the other members when typing starts or ends
                if (isOpen) {
                    // The listener is registered before client is created at the WebSocketClient
                    // assignment below, so an early visibility event can see client as null.
                    if (client != null && client.isConnected()) {
                        JSONObject jsonParam = new JSONObject();
                        try {
                            // Every outgoing frame uses the envelope
                            // {"type":"text","message":{...}}. The outer type is "text" even for
                            // typing frames, and receivers dispatch on the inner "type".
                            JSONObject jsonObjectMain = new JSONObject();
                            jsonObjectMain.put("type", "text");
                            jsonParam.put("username", username);
                            jsonParam.put("message", "");
                            jsonParam.put("type", "start_typing");
                            // The start_typing frame takes conv_id from AppConstant.conversion_id,
                            // while end_typing and the message frames use the intent extra.
                            // Receivers compare it with their own "conversion_id" extra.
                            jsonParam.put("conv_id", AppConstant.conversion_id);
                            jsonParam.put("user_id", SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""));
                            jsonParam.put("icon", SharedPreferencesManager.getStringValue(ChatActivity.this, "icon", ""));
                            jsonParam.put("newConv", newConv);
                            jsonParam.put("newUser", ids);
                            jsonObjectMain.put("message", jsonParam);
                            client.send(jsonObjectMain.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (client != null && client.isConnected()) {
                        JSONObject jsonParam = new JSONObject();
                        try {
                            JSONObject jsonObjectMain = new JSONObject();
                            jsonObjectMain.put("type", "text");
                            jsonParam.put("username", username);
                            jsonParam.put("message", "");
                            jsonParam.put("type", "end_typing");
                            // The end frame carries the same fields as the start frame, with inner
                            // type "end_typing".
                            jsonParam.put("conv_id", NameIntent.getStringExtra("conversion_id"));
                            jsonParam.put("user_id", SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""));
                            jsonParam.put("icon", SharedPreferencesManager.getStringValue(ChatActivity.this, "icon", ""));
                            jsonParam.put("newConv", newConv);
                            jsonParam.put("newUser", ids);
                            jsonObjectMain.put("message", jsonParam);
                            client.send(jsonObjectMain.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Creates the socket with a listener for connect, text and binary frames, disconnect and
        // error. All view and adapter changes made from onMessage are posted through
        // runOnUiThread, so the adapter and typingUsers are only touched on the main thread.
        client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Log.e("TAG", "Connected Server");
            }

            @Override
            public void onMessage(String message) {
                Log.e(TAG, "onMessage: " + message);
                try {
                    // A frame without a "message" object throws JSONException here. The broad
                    // catch at the end of this method swallows it along with any other failure.
                    JSONObject main = new JSONObject(message);
                    final JSONObject msg = main.getJSONObject("message");
                    // Frames for other conversations are ignored. optString returns "" for a
                    // missing conv_id, and equals(null) is false, so a missing key or a missing
                    // extra also means the frame is dropped.
                    if (msg.optString("conv_id").equals(NameIntent.getStringExtra("conversion_id"))) {
                        // Only "text", "img" and "location" become chat rows. The typing types are
                        // handled below, and any other type is ignored.
                        if (msg.optString("type").equals("text") || msg.optString("type").equals("img") || msg.optString("type").equals("location")) {
                            // Only these six fields are copied. Extra keys such as "format" and
                            // "fullImage" on image frames are not read.
                            final ChatModel chatModel = new ChatModel();
                            chatModel.setUser_id(msg.optString("user_id"));
                            chatModel.setConv_id(msg.optString("conv_id"));
                            chatModel.setMessage(msg.optString("message"));
                            chatModel.setType(msg.optString("type"));
                            chatModel.setUsername(msg.optString("username"));
                            chatModel.setIcon(msg.optString("icon"));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter exists only after getMessages' callback has run.
                                    // A frame that arrives before then is not added to any list.
                                    if (chatAdapter != null) {
                                        chatAdapter.add(chatModel);
                                        // Keeps the newest row in view after each insert.
                                        rvListMessage.scrollToPosition(chatAdapter.getItemCount() - 1);
                                    }
                                }
                            });
                        } else {
                            if (msg.optString("type").equals("start_typing")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Frames that carry this device's own user_id are skipped,
                                        // so the user never sees themselves listed as typing.
                                        if (!msg.optString("user_id").equals(SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""))) {

                                            typingUsers.put(msg.optString("user_id"), msg.optString("username"));
                                            // Each name is prepended together with a comma. With
                                            // entries iterated as A then B, the string becomes
                                            // "A," and then "B,A,", and stripping the last
                                            // character gives "B,A". HashMap iteration order is
                                            // unspecified, so the order of names can vary.
                                            String mapvalues = "";
                                            Iterator<Map.Entry<String, String>> itr = typingUsers.entrySet().iterator();
                                            while (itr.hasNext()) {
                                                Map.Entry<String, String> entry = itr.next();
                                                String value = entry.getValue();
                                                mapvalues = value + "," + mapvalues;
                                            }
                                            tv_status.setVisibility(View.VISIBLE);
                                            if (!mapvalues.equals("")) {
                                                mapvalues = mapvalues.substring(0, mapvalues.length() - 1);
                                            }
                                            // The verb follows the map size. Two members give "B,A
                                            // are typing..." and one gives "A is typing...".
                                            if (typingUsers.size() > 1) {
                                                tv_status.setText(mapvalues + " are typing...");
                                            } else {
                                                tv_status.setText(mapvalues + " is typing...");
                                            }
                                        }
                                    }
                                });
                            } else if (msg.optString("type").equals("end_typing")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!msg.optString("user_id").equals(SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""))) {
                                            // The removal is keyed by user_id, so an end_typing
                                            // for a member never recorded leaves the map
                                            // unchanged.
                                            if (typingUsers.containsKey(msg.optString("user_id"))) {
                                                typingUsers.remove(msg.optString("user_id"));
                                            }

                                            // The banner is rebuilt the same way while other
                                            // members still type, and hidden once the map is
                                            // empty.
                                            if (typingUsers.size() > 0) {
                                                String mapvalues = "";
                                                Iterator<Map.Entry<String, String>> itr = typingUsers.entrySet().iterator();
                                                while (itr.hasNext()) {
                                                    Map.Entry<String, String> entry = itr.next();
                                                    String value = entry.getValue();
                                                    mapvalues = value + "," + mapvalues;
                                                }
                                                if (!mapvalues.equals("")) {
                                                    mapvalues = mapvalues.substring(0, mapvalues.length() - 1);
                                                }
                                                tv_status.setVisibility(View.VISIBLE);
                                                if (typingUsers.size() > 1) {
                                                    tv_status.setText(mapvalues + " are typing...");
                                                } else {
                                                    tv_status.setText(mapvalues + " is typing...");
                                                }
                                            } else {
                                                tv_status.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Exception", e.getMessage());
                }
            }

            // Binary frames are ignored.
            @Override
            public void onMessage(byte[] data) {
            }

            // A disconnect is only logged. The send button reconnects when it finds the socket
            // down.
            @Override
            public void onDisconnect(int code, String reason) {
                Log.e("TAG", "Disconnected");
            }

            @Override
            public void onError(Exception error) {
                error.printStackTrace();
                Log.e(TAG, "onError: " + error.getMessage());
            }
        }, null);

        // The socket is connected once here. onDestroy disconnects it.
        client.connect();
        buttonMessage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Blank input, including whitespace only, shows a toast and refocuses the field.
                // Non-blank text is sent trimmed.
                if (!editTextMessage.getText().toString().trim().equals("")) {
                    // When the socket is not connected, this tap only calls connect again and
                    // nothing is sent.
                    if (client != null && client.isConnected()) {
                        JSONObject jsonParam = new JSONObject();
                        try {
                            JSONObject jsonObjectMain = new JSONObject();
                            jsonObjectMain.put("type", "text");
                            jsonParam.put("username", username);
                            jsonParam.put("message", editTextMessage.getText().toString().trim());
                            jsonParam.put("type", "text");
                            jsonParam.put("conv_id", NameIntent.getStringExtra("conversion_id"));
                            jsonParam.put("user_id", SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""));
                            jsonParam.put("icon", SharedPreferencesManager.getStringValue(ChatActivity.this, "icon", ""));
                            jsonParam.put("newConv", newConv);
                            jsonParam.put("newUser", ids);
                            jsonObjectMain.put("message", jsonParam);
                            Log.e(TAG, "onClick:  Param: " + jsonParam);
                            client.send(jsonObjectMain.toString());
                            // Only the first text message after creation carries newConv=true.
                            // Image frames send the current value without changing it, and ids is
                            // never reset here.
                            newConv = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (client != null) {
                            client.connect();
                        }
                    }
                } else {
                    editTextMessage.requestFocus();
                    Toast.makeText(ChatActivity.this.context, "Enter message", Toast.LENGTH_SHORT).show();
                }
                // Runs on every path, so the field is emptied after a send, after a blank tap and
                // after a reconnect attempt.
                editTextMessage.setText("");
            }
        });

        binding.navigationLayout.imgOption.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs the location permission request flow, reporting results under
     * REQUEST_CODE_ASK_SINGLE_PERMISSIONS, whose handler opens the place picker once access is
     * granted.
     */
    private void getSinglePermission() {
        boolean hasAccessLocation;
        List<String> permissions = new ArrayList<String>();
        List<String> msgPermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // addPermission adds coarse location to the list when it is missing. It returns false
            // when it is missing and no rationale is due, and only then is the "Location" label
            // added for the explanation dialog.
            hasAccessLocation = addPermission(permissions, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!hasAccessLocation) {
                msgPermissions.add("Location");
            }
            // Nothing happens when no permission is missing. The location button only calls this
            // method when coarse location is not granted.
            if (permissions.size() > 0) {
                if (msgPermissions.size() > 0) {
                    // Labels are joined with ", ", giving for example "You need to grant access to
                    // Location".
                    String msg = "You need to grant access to " + msgPermissions.get(0);
                    for (int i = 1; i < msgPermissions.size(); i++)
                        msg = msg + ", " + msgPermissions.get(i);
                    showMessageOKCancel(msg,
                            new DialogInterface.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        requestPermissions(permissions.toArray(new String[permissions.size()]),
                                                REQUEST_CODE_ASK_SINGLE_PERMISSIONS);
                                }
                            });
                    // In the explanation path the system request is sent only from the dialog's OK
                    // button. Cancel dismisses without asking.
                    return;
                }
                // Reached when every missing permission returned true from addPermission, so the
                // request is sent without an explanation dialog.
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_SINGLE_PERMISSIONS);
            }
        }
    }

    /**
     * Asks for camera, read-storage and write-storage access under
     * REQUEST_CODE_ASK_CAMERA_PERMISSIONS, whose handler calls takePicture once all three are
     * granted. The label and dialog logic is the same as in getSinglePermission.
     */
    private void getCameraPermission() {
        boolean hasCameraPermission;
        boolean hasReadStoragePermission;
        boolean hasWriteStoragePermission;
        List<String> permissions = new ArrayList<String>();
        List<String> msgPermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasCameraPermission = addPermission(permissions, Manifest.permission.CAMERA);
            if (!hasCameraPermission) {
                msgPermissions.add("Camera");
            }
            hasReadStoragePermission = addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!hasReadStoragePermission) {
                msgPermissions.add("Read External Storage");
            }
            hasWriteStoragePermission = addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasWriteStoragePermission) {
                msgPermissions.add("Write External Storage");
            }
            if (permissions.size() > 0) {
                if (msgPermissions.size() > 0) {
                    // With all three labels this produces "You need to grant access to Camera,
                    // Read External Storage, Write External Storage".
                    String msg = "You need to grant access to " + msgPermissions.get(0);
                    for (int i = 1; i < msgPermissions.size(); i++)
                        msg = msg + ", " + msgPermissions.get(i);
                    showMessageOKCancel(msg,
                            new DialogInterface.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        requestPermissions(permissions.toArray(new String[permissions.size()]),
                                                REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
                                }
                            });
                    return;
                }
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
            }
        }
    }

    /**
     * Requests the same three permissions as the camera flow, camera included, but under
     * REQUEST_CODE_ASK_GALLERY_PERMISSIONS, so a full grant continues with openGallery.
     */
    private void getGalleryPermission() {
        boolean hasCameraPermission;
        boolean hasReadStoragePermission;
        boolean hasWriteStoragePermission;
        List<String> permissions = new ArrayList<String>();
        List<String> msgPermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasCameraPermission = addPermission(permissions, Manifest.permission.CAMERA);
            if (!hasCameraPermission) {
                msgPermissions.add("Camera");
            }
            hasReadStoragePermission = addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!hasReadStoragePermission) {
                msgPermissions.add("Read External Storage");
            }
            hasWriteStoragePermission = addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasWriteStoragePermission) {
                msgPermissions.add("Write External Storage");
            }
            if (permissions.size() > 0) {
                if (msgPermissions.size() > 0) {
                    String msg = "You need to grant access to " + msgPermissions.get(0);
                    for (int i = 1; i < msgPermissions.size(); i++)
                        msg = msg + ", " + msgPermissions.get(i);
                    showMessageOKCancel(msg,
                            new DialogInterface.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        requestPermissions(permissions.toArray(new String[permissions.size()]),
                                                REQUEST_CODE_ASK_GALLERY_PERMISSIONS);
                                }
                            });
                    return;
                }
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_GALLERY_PERMISSIONS);
            }
        }
    }

    /**
     * Sets the title from the "username" extra, wires the back arrow to onBackPressed and caches
     * the view fields. setStackFromEnd makes the message list fill from the bottom, so the newest
     * messages show first.
     */
    private void initView() {
        binding.navigationLayout.textTitle.setText(NameIntent.getStringExtra("username"));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rel_title = findViewById(R.id.rel_title);
        tv_status = findViewById(R.id.tv_status);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonMessage = findViewById(R.id.buttonMessage);
        buttonAttach = findViewById(R.id.buttonAttach);
        editTextMessage = findViewById(R.id.editTextMessage);
        contentRoot = findViewById(R.id.contentRoot);
        rvListMessage = findViewById(R.id.messageRecyclerView);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setStackFromEnd(true);
        rvListMessage.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * Instead of the default back behaviour, this clears "chat_active", opens Inbox1Activity and
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        SharedPreferencesManager.setBooleanValue(this, "chat_active", false);
        Intent intent = new Intent(this, Inbox1Activity.class);
        startActivity(intent);
        this.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        SharedPreferencesManager.setBooleanValue(this, "chat_active", false);
        // Unsubscribing drops any crop that is still running, so its callbacks cannot touch
        // dialogs or upload after the screen is gone.
        subscriptions.unsubscribe();
        if (client != null & client.isConnected()) {
            client.disconnect();
        }

        // Typing state belongs only to this screen and is not kept.
        typingUsers.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Combined with onStop, the flag is true only while the screen is between resume and stop.
        SharedPreferencesManager.setBooleanValue(this, "chat_active", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferencesManager.setBooleanValue(this, "chat_active", false);
    }

    /**
     * Does a linear search of users and stops at the first equal id. An empty list returns false.
     */
    public boolean isContains(String userId) {
        boolean exist = false;
        if (users.size() > 0) {
            for (String id : users) {
                if (id.equals(userId)) {
                    exist = true;
                    break;
                }
            }
        }
        return exist;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each case first fills the map with GRANTED for the permissions it expects, then
        // overwrites entries with the actual results. Permissions that were already granted, and
        // so never requested, still count as granted. For example, if only CAMERA was requested
        // and denied, the map holds CAMERA as denied and the denial toast is shown.
        Map<String, Integer> perms = new HashMap<String, Integer>();
        switch (requestCode) {
            // This is the attach button's request. A full grant only shows a toast and does not
            // open the chooser.
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // The loop relies on permissions and grantResults having the same length, as the
                // framework delivers them.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "All Permissions are Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // Only coarse location is checked, and a grant opens the place picker straight away.
            case REQUEST_CODE_ASK_SINGLE_PERMISSIONS:
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationPlacesIntent();
                } else {
                    Toast.makeText(this, "Location Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            // A full grant continues directly into the camera capture.
            case REQUEST_CODE_ASK_CAMERA_PERMISSIONS:
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // A full grant continues directly into the gallery picker.
            case REQUEST_CODE_ASK_GALLERY_PERMISSIONS:
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // Unknown request codes are passed to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }
    }

    /**
     * Creates an empty file named "Photo_Editor" plus the current milliseconds and ".jpg" inside a
     * "Photo Editor" folder at the external storage root. An existing file with that name is
     * deleted and recreated. Any exception is only printed, so the returned File may not exist on
     * disk.
     */
    private File storeImageToSDCard() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Photo Editor/";
        File mFile = null;
        try {
            File myDir = new File(root);
            myDir.mkdirs();
            String fName = "Photo_Editor" + System.currentTimeMillis() + ".jpg";
            mFile = new File(myDir, fName);
            if (mFile.exists()) {
                mFile.delete();
                mFile.createNewFile();
            } else {
                mFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFile;
    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            startActivityForResult(Intent.createChooser(galleryIntent, "Select an Image"), REQUEST_CODE_GALLERY);
        } catch (Throwable throwable) {
            throwable.fillInStackTrace();
            Log.e(TAG, "openGallery: " + throwable.getMessage());
            Toast.makeText(ChatActivity.this, getResources().getString(R.string.add_lead), Toast.LENGTH_SHORT).show();
        }
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app that covers mFileTemp's directory. The camera writes the full
            // image into mFileTemp through EXTRA_OUTPUT.
            mImageCaptureUri = FileProvider.getUriForFile(ChatActivity.this, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Canceled or failed results for all three request codes are logged and ignored.
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "onActivityResult:  Error to getting RESULT");
                return;
            }
            Log.e("TAG", "Getting call: " + requestCode);
            switch (requestCode) {

                case REQUEST_CODE_GALLERY:
                    // data is dereferenced without a null check. A null intent would throw, and
                    // the outer catch only logs it.
                    if (data.getData() != null) {
                        try {
                            // The picked content is copied into mFileTemp so that startCrop always
                            // works from a local file, whatever the gallery returned.
                            inputStream = getContentResolver().openInputStream(data.getData());
                            fileOutputStream = new FileOutputStream(mFileTemp);
                            AppConstant.copyStream(inputStream, fileOutputStream);
                            fileOutputStream.close();
                            inputStream.close();
                            if (mFileTemp != null) {
                                startCrop();
                            }
                            Log.e(TAG, "onActivityResult: File ok");
                        } catch (Exception e) {
                            Log.e("TAG", "Exception: " + e.getMessage());
                            Toast.makeText(ChatActivity.this, R.string.str_generic_error_msg, Toast.LENGTH_LONG).show();
                        } finally {
                            try {
                                if (inputStream != null) inputStream.close();
                                if (fileOutputStream != null) fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(ChatActivity.this, "Select an image from the Gallery", Toast.LENGTH_LONG).show();
                    }
                    break;
                case REQUEST_CODE_TAKE_PICTURE:
                    Log.e("TAG", "Starts For Crop: ");
                    // The camera branch reads nothing from data. The photo is already in mFileTemp
                    // through EXTRA_OUTPUT, and mImageCaptureUri being set shows that takePicture
                    // ran.
                    if (mImageCaptureUri != null) {
                        if (mFileTemp != null) {
                            startCrop();
                        }
                    } else {
                        Toast.makeText(ChatActivity.this, "capture an image using Camera", Toast.LENGTH_LONG).show();
                    }
                    break;
                case PLACE_PICKER_REQUEST:
                    if (data != null) {
                        Place place = PlacePicker.getPlace(this, data);
                        if (place != null) {
                            LatLng latLng = place.getLatLng();
                            // When the socket is down the location is not sent and no message is
                            // shown.
                            if (client != null && client.isConnected()) {
                                JSONObject jsonParam = new JSONObject();
                                try {
                                    JSONObject jsonObjectMain = new JSONObject();
                                    jsonObjectMain.put("type", "text");
                                    jsonParam.put("username", username);
                                    // The message body is "latitude,longitude", for example
                                    // "12.5,77.25". This frame carries no "newConv" or "newUser"
                                    // keys.
                                    jsonParam.put("message", latLng.latitude + "," + latLng.longitude);
                                    jsonParam.put("type", "location");
                                    jsonParam.put("conv_id", NameIntent.getStringExtra("conversion_id"));
                                    jsonParam.put("user_id", SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""));
                                    jsonParam.put("icon", SharedPreferencesManager.getStringValue(ChatActivity.this, "icon", ""));
                                    jsonObjectMain.put("message", jsonParam);
                                    client.send(jsonObjectMain.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "OnActivityResult: " + e.getMessage());
        }
    }

    /**
     * Positive is Gallery and negative is Camera. Neither action checks permissions again, because
     * the attach button only calls this after all three are granted or below API 23.
     */
    public void startDialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setTitle("Select Photo");
        myAlertDialog.setMessage("How would you like to Edit Photo?");
        myAlertDialog.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                openGallery();
            }
        });
        myAlertDialog.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                takePicture();
            }
        });
        myAlertDialog.show();
    }

    /**
     * Runs the attach button's permission flow with the same three permissions and labels as
     * getCameraPermission. Its request code leads only to a granted or denied toast.
     */
    public void getAllPermission() {
        boolean hasCameraPermission;
        boolean hasReadStoragePermission;
        boolean hasWriteStoragePermission;
        List<String> permissions = new ArrayList<String>();
        List<String> msgPermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasCameraPermission = addPermission(permissions, Manifest.permission.CAMERA);
            if (!hasCameraPermission) {
                msgPermissions.add("Camera");
            }
            hasReadStoragePermission = addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!hasReadStoragePermission) {
                msgPermissions.add("Read External Storage");
            }
            hasWriteStoragePermission = addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasWriteStoragePermission) {
                msgPermissions.add("Write External Storage");
            }

            if (permissions.size() > 0) {
                if (msgPermissions.size() > 0) {
                    String msg = "You need to grant access to " + msgPermissions.get(0);
                    for (int i = 1; i < msgPermissions.size(); i++) {
                        msg = msg + ", " + msgPermissions.get(i);
                    }
                    showMessageOKCancel(msg,
                            new DialogInterface.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(permissions.toArray(new String[permissions.size()]),
                                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                                    }
                                }
                            });
                    return;
                }
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Uses the framework AlertDialog rather than the appcompat one used by startDialog. Cancel
        // has a null listener, so it only dismisses.
        new android.app.AlertDialog.Builder(ChatActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Adds the permission to the list whenever it is not granted. It returns false only when the
     * permission is missing and shouldShowRequestPermissionRationale is false. A granted
     * permission, a missing one that has a rationale due, and any call below API 23 all return
     * true.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uploads fileList as a multipart POST with part name "file". An empty list only shows a
     * toast. On success the server's "result" path is broadcast as an "img" frame, using the same
     * path for both "message" and "fullImage".
     */
    public void uploadPic() {
        if (this.fileList.size() > 0) {
            String url = WebServices.PIC_UPLOAD;
            loadingDialog = new LoadingDialog(this, "", false);
            CustomMultipartRequest multipartRequest = new CustomMultipartRequest(Request.Method.POST, this, url, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        // The body is decoded with the platform default charset. A body that is
                        // not JSON lands in the JSONException handler, which hides the dialog and
                        // shows the failure toast.
                        JSONObject result = new JSONObject(new String(response.data));
                        // An "error" key wins over everything else. Without it, a "success" key is
                        // needed, and a response with neither shows the generic error.
                        if (result.has("error")) {
                            if (loadingDialog != null) {
                                loadingDialog.hide();
                            }
                            Toast.makeText(ChatActivity.this, result.optString("error"), Toast.LENGTH_SHORT).show();
                        } else {
                            if (result.has("success")) {
                                String imagePath = result.optString("result");
                                if (loadingDialog != null) {
                                    loadingDialog.hide();
                                }
                                if (client != null && client.isConnected()) {
                                    JSONObject jsonParam = new JSONObject();
                                    try {
                                        JSONObject jsonObjectMain = new JSONObject();
                                        jsonObjectMain.put("type", "text");
                                        jsonParam.put("username", username);
                                        jsonParam.put("message", imagePath);
                                        jsonParam.put("type", "img");
                                        jsonParam.put("format", "img");
                                        jsonParam.put("fullImage", imagePath);
                                        jsonParam.put("conv_id", NameIntent.getStringExtra("conversion_id"));
                                        jsonParam.put("user_id", SharedPreferencesManager.getStringValue(ChatActivity.this, "user_id", ""));
                                        jsonParam.put("icon", SharedPreferencesManager.getStringValue(ChatActivity.this, "icon", ""));
                                        jsonParam.put("newConv", newConv);
                                        jsonParam.put("newUser", ids);
                                        jsonObjectMain.put("message", jsonParam);
                                        client.send(jsonObjectMain.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Toast.makeText(ChatActivity.this, R.string.str_generic_error_msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.hide();
                        }
                        Toast.makeText(ChatActivity.this, "Image upload failed. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (loadingDialog != null) {
                        loadingDialog.hide();
                    }
                    Toast.makeText(ChatActivity.this, "Image upload failed. Please try again.", Toast.LENGTH_LONG).show();
                }
            }, fileList, mStringPart,mHeaderPart, "file");

            // Uses a 30-second timeout per attempt with Volley's default retry count and backoff
            // multiplier.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance().addToRequestQueue(multipartRequest);
        } else {
            Toast.makeText(this, "Please add product image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the Play Services place picker, whose result arrives under PLACE_PICKER_REQUEST. Play
     * Services errors are only printed, so the tap then does nothing visible.
     */
    private void locationPlacesIntent() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            Intent intent = builder.build(ChatActivity.this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Its result becomes newConv in onCreate. It compares each group's getC_id with the
     * "conversion_id" extra.
     */
    public boolean isExist() {
        if (AppConstant.inboxList.size() > 0) {
            for (Group group : AppConstant.inboxList) {
                // Every inbox entry is compared. The result is false when one of them is this
                // conversation, and true when none is or the inbox is empty.
                if (group.getC_id().equals(NameIntent.getStringExtra("conversion_id"))) {
                    return false;
                }
            }
        } else {
            return true;
        }
        // Reached when no inbox entry is this conversation.
        return true;
    }

    /**
     * Shows a non-cancelable dialog with a CropView loaded from mFileTemp. The close button
     * dismisses it. The pick button writes the crop to a new cache file, uploads it and dismisses
     * the dialog.
     */
    private void startCrop() {
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.cropview_dialog, null);
        final CropView crop_view = popupView.findViewById(R.id.crop_view);
        ImageView fab = popupView.findViewById(R.id.pick_fab);
        ImageView iv_Close = popupView.findViewById(R.id.iv_corp_close);

        iv_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropDialog.dismiss();
            }
        });

        if (mFileTemp != null) {
            crop_view.extensions().load(mFileTemp);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(getCacheDir(), "cropped.jpg");
                if (file.exists()) {
                    file.delete();
                }
                // Each crop gets its own name, "cropped" plus the current milliseconds plus
                // ".jpg", in the cache directory. The upload therefore always sends a fresh file.
                final File croppedFile = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
                // Observable.from wraps the Future returned by into. With
                // subscribeOn(Schedulers.io()) the wait for the JPEG, written at quality 100,
                // happens on an IO thread, and observeOn delivers both callbacks on the main
                // thread.
                Observable<Void> result = Observable.from(crop_view.extensions()
                        .crop()
                        .quality(100)
                        .format(Bitmap.CompressFormat.JPEG)
                        .into(croppedFile));
                Observable<Void> observable = result.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Subscriptions are collected here and onDestroy unsubscribes them, so a crop that
                // finishes after the screen closes does not run these callbacks.
                subscriptions.add(observable.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (croppedFile != null) {
                            // Replaces any earlier file so that exactly one image is uploaded.
                            fileList.clear();
                            fileList.add(croppedFile);
                            uploadPic();
                        }
                        // cropDialog is assigned further down in this method before the dialog is
                        // shown, so it is set by the time either button can be pressed.
                        cropDialog.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a crop failure the dialog closes, a generic error toast is shown and
                        // nothing is uploaded.
                        cropDialog.dismiss();
                        Toast.makeText(ChatActivity.this, R.string.str_generic_error_msg, Toast.LENGTH_LONG).show();
                    }
                }));
            }
        });
        try {
            // A missing style resource throws Resources.NotFoundException, which is only printed,
            // and the dialog is not shown.
            cropDialog = new Dialog(context, R.style.Theme_Dialog);
            cropDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cropDialog.setContentView(popupView);
            // Back presses cannot dismiss it, so only the close button or a finished crop closes
            // it.
            cropDialog.setCancelable(false);
            cropDialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's registered interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void getMessages() {
        // The query fragment starts with "&", giving for example "&c_id=42&user_id=7" from the
        // conversion extra and the stored user id.
        String param = "&c_id=" + NameIntent.getStringExtra("conversion_id");
        param += "&user_id=" + SharedPreferencesManager.getStringValue(this, "user_id", "");
        Log.e(TAG, "Message Reply: " + param.toString());
        new GetMessagesApi(param, this, new GetMessagesApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {
                // Each call, including each call made through Retry, builds a new adapter over
                // AppConstant.chatList and sets it on the list.
                chatAdapter = new ChatAdapter(ChatActivity.this, AppConstant.chatList);
                rvListMessage.setAdapter(chatAdapter);

            }
        }, true);
    }

    /**
     * Colours the toolbar, chat background, option bar, title and icons from the design values
     * stored in preferences. It hides the toolbar's right-side items and applies the private-chat
     * and admin-hide rules. It finishes by attaching the option-bar listeners.
     */
    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.llChatbackgound, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.linLayoutOptionMenus, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);
        AppConstant.setTintColor(context, binding.imgAddUser);
        AppConstant.setTintColor(context, binding.imgGallery);
        AppConstant.setTintColor(context, binding.imgCamera);
        AppConstant.setTintColor(context, binding.imgLocation);
        // Color.parseColor needs the stored toolbar colour to be a valid colour string such as
        // "#3F51B5". The "" default throws IllegalArgumentException, and nothing here catches it.
        buttonMessage.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.relRight.setVisibility(View.GONE);
        binding.navigationLayout.imgOption.setVisibility(View.GONE);
        // Private chats cannot have members added, so the add-user icon is hidden.
        if (AppConstant.ACTION.equals("private")) {
            binding.imgAddUser.setVisibility(View.GONE);
        }
        // A value of "true", in any letter case, hides both the option bar and the send box,
        // leaving the chat read-only. Any other value shows both.
        if (AppConstant.isAdminHide.equalsIgnoreCase("true")) {
            binding.linLayoutOptionMenus.setVisibility(View.GONE);
            binding.rlChatSendBox.setVisibility(View.GONE);
        } else {
            binding.linLayoutOptionMenus.setVisibility(View.VISIBLE);
            binding.rlChatSendBox.setVisibility(View.VISIBLE);
        }
        AppConstant.addReferralFromAllScreen(binding.ivAddReferralValue, this);
        // Called from setTheme, so the listeners are in place by the end of onCreate.
        setListener();
    }

    private void setListener() {
        // Requires the same three permissions as the attach button. A missing one goes through
        // getCameraPermission, whose grant handler starts the camera.
        binding.imgCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePicture();
                    } else {
                        getCameraPermission();
                    }
                } else {
                    takePicture();
                }
            }
        });
        // The gallery also requires camera permission. A missing permission goes through
        // getGalleryPermission, whose grant handler opens the gallery.
        binding.imgGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    } else {
                        getGalleryPermission();
                    }
                } else {
                    openGallery();
                }
            }
        });
        binding.imgAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared AppConstant.ACTION to "group" before opening UserListActivity.
                // setTheme compares the same field with "private".
                AppConstant.ACTION = "group";
                startActivity(new Intent(ChatActivity.this, UserListActivity.class));
            }
        });
        binding.imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only coarse location is needed. When it is missing, getSinglePermission's grant
                // handler opens the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        getSinglePermission();
                    } else {
                        locationPlacesIntent();
                    }
                } else {
                    locationPlacesIntent();
                }
            }
        });
    }

    @Override
    public void Retry(int type) {
        // Called through the InternetConnection interface. It reloads history only for type 1, the
        // type passed to isConnected in onCreate, and only when that connectivity check passes
        // again.
        if (type == 1 && AppConstant.isConnected(context, ChatActivity.this, findViewById(R.id.contentRoot), 1)) {
            Log.e(TAG, "Retry: Call");
            getMessages();
        }
    }
}
