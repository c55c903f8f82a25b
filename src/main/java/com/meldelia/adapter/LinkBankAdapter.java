/*
 * Shows linked bank accounts as selectable rows and sends a withdrawal request built from a
 * dialog. Rows bind from the caller's list, and tapping a row runs updateValue, which keeps at
 * most one entry selected; getSelectedItem reads that choice back. showFundTransferDialog builds
 * and themes the dialog, stores it in the shared dialog field, and on OK assembles a nested JSON
 * body that fundTranfer posts. fundTranfer reads the server's operation status and dismisses that
 * same dialog on success, so it relies on showFundTransferDialog having run first.
 */
package com.meldelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Linkbank;
import com.meldelia.model.PaymentMethod;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkBankAdapter extends RecyclerView.Adapter<LinkBankAdapter.CustomViewHolder> {
    /**
     * The list the adapter binds and whose selection flags updateValue and getSelectedItem read
     * and write; it is the caller's own list object, so flag changes are visible to the caller
     * too.
     */
    List<Linkbank> infos = null;
    /**
     * Set by each showFundTransferDialog call and read by that dialog's Cancel button and by
     * fundTranfer's success path; a later call replaces the reference, so both then act on the
     * newest dialog.
     */
    AlertDialog dialog;
    private String TAG = getClass().getSimpleName();
    private ArrayList<Linkbank> arrayList;
    private Context mContext;

    /**
     * infos must be non-null here, because addAll on it would otherwise throw a
     * NullPointerException.
     */
    public LinkBankAdapter(Context mContext, List<Linkbank> infos) {
        this.infos = infos;
        arrayList = new ArrayList<>();
        arrayList.addAll(this.infos);
        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.link_bank_item, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int pos) {

        final Linkbank linkbankBeans = infos.get(pos);
        // Position parity picks the stripe: rows 0, 2 and 4 take odd_item_color, while rows 1, 3
        // and 5 take even_item_color.
        if (pos % 2 == 0) {
            holder.rel_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.odd_item_color));
        } else {
            holder.rel_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.even_item_color));
        }
        // The stored toolbar colour may be saved with or without a leading '#'. A '#' is added
        // when missing so that Color.parseColor gets a form like "#RRGGBB". Values of two
        // characters or fewer, including empty, fall back to black, as in setBackgroungcolor.
        String str_color = SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        if (str_color.length() <= 2) {
            holder.imgSelected.setColorFilter(Color.parseColor(AppConstant.BLACK_COLOR));
        } else if (str_color.substring(0, 1).equals("#")) {
            holder.imgSelected.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        } else {
            holder.imgSelected.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        }
        holder.tv_name.setText(linkbankBeans.getBeneficiaryName());
        // Bank and branch are joined by a comma with no space, so "X" and "Y" show as "X,Y".
        holder.tv_bankname.setText(linkbankBeans.getBankName() + "," + linkbankBeans.getBranchName());
        holder.tv_acno.setText("A/c Number: " + linkbankBeans.getAccountNumber());
        holder.tv_method.setText("Payment Method: " + linkbankBeans.getPaymentMethods());
        // The tick follows the flag set by updateValue; because updateValue calls
        // notifyDataSetChanged, every row is rebound and the tick moves to the newly chosen row.
        holder.imgSelected.setVisibility(linkbankBeans.isSelected() ? View.VISIBLE : View.GONE);
        holder.rel_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the position captured when this row was bound.
                updateValue(pos);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return infos != null ? infos.size() : 0;
    }

    /**
     * Linear scan that returns the first item whose flag is set, or null when none is; after
     * updateValue at most one flag is set, so that first item is the only selected one.
     */
    public Linkbank getSelectedItem() {
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).isSelected()) {
                return infos.get(i);
            }
        }
        return null;
    }

    /**
     * Toggles item i, then clears every other item. With three rows and row 0 selected,
     * updateValue(2) sets row 2 and clears rows 0 and 1; calling updateValue(2) again clears row
     * 2, leaving nothing selected. notifyDataSetChanged redraws all rows because any row's tick
     * may have changed.
     */
    public void updateValue(int i) {
        if (infos.get(i).isSelected()) {
            infos.get(i).setSelected(false);
        } else {
            infos.get(i).setSelected(true);
        }

        for (int j = 0; j < infos.size(); j++) {
            if (j != i) {
                infos.get(j).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The context must be an Activity, since its layout inflater is taken through a cast. The
     * dialog is shown before its views are looked up and themed.
     */
    public void showFundTransferDialog(final Context activity, final Linkbank linkbank) {

        // Read once when the dialog opens, and a null account counts as not selected. Later taps
        // in the list do not change this value for the OK button.
        boolean isSelected = linkbank == null ? false : linkbank.isSelected();
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (((Activity) activity).getLayoutInflater());
        final View view = inflater.inflate(R.layout.fund_transfer, null);
        alert.setView(view);
        dialog = alert.create();
        dialog.show();
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        final Button tvOk = view.findViewById(R.id.tv_ok);
        ImageView imgDown = view.findViewById(R.id.img_down);
        final Button tvCancel = view.findViewById(R.id.tv_cancel);
        final EditText edt_amount = view.findViewById(R.id.edt_amount);
        final EditText edt_email = view.findViewById(R.id.edt_email);
        final Spinner spinner_type = view.findViewById(R.id.spinner_type);
        final RelativeLayout rel_payment = view.findViewById(R.id.rel_payment);

        // The title, buttons and payment frame are themed from stored design colours, and both
        // inputs get black text and hint colours.
        AppConstant.setTintColorForWallet(activity, imgDown);
        AppConstant.setBackgroungcolor(tvDialogTitle, SharedPreferencesManager.getStringValue(activity, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tvCancel, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tvOk, SharedPreferencesManager.getStringValue(activity, AppConstant.DesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvDialogTitle, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvCancel, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvOk, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setRelButtonBorderDrawable(activity, tvCancel);
        AppConstant.setRelButtonBorderDrawable(activity, tvOk);
        AppConstant.setRelButtonBorderDrawableForWallet(activity, rel_payment);

        AppConstant.seteditTextTintLineBlackColor(activity, edt_amount);
        AppConstant.seteditTextTintLineBlackColor(activity, edt_email);
        AppConstant.setTexColor(edt_amount, AppConstant.BLACK_COLOR);
        AppConstant.setTexColor(edt_email, AppConstant.BLACK_COLOR);

        AppConstant.setHintTextColor(edt_amount, AppConstant.BLACK_COLOR);
        AppConstant.setHintTextColor(edt_email, AppConstant.BLACK_COLOR);

        // The spinner gets an adapter only when the shared payment method list has entries; with
        // an empty list it has no items to select.
        if (AppConstant.paymentMethod.size() > 0) {

            ArrayAdapter spinnerArrayAdapter;
            spinnerArrayAdapter = new ArrayAdapter(activity, R.layout.spinner_item, AppConstant.paymentMethod);

            spinner_type.setAdapter(spinnerArrayAdapter);

        }

        // The email field is hidden for "Bank" and shown for "PayPal" and "Prepaid Virtual Cash
        // Card"; any other method name leaves its visibility unchanged.
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                PaymentMethod item = (PaymentMethod) spinner_type.getSelectedItem();
                if (item.getUserPaymentMethodName().equals("Bank")) {

                    edt_email.setVisibility(View.GONE);
                } else if (item.getUserPaymentMethodName().equals("PayPal")) {
                    edt_email.setVisibility(View.VISIBLE);
                } else if (item.getUserPaymentMethodName().equals("Prepaid Virtual Cash Card")) {
                    edt_email.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // On OK the checks run in this order. A "Bank" method needs an account that was selected
        // when the dialog opened. The amount must be non-blank and parse as an integer above 10.
        // PayPal and prepaid card methods also need a non-empty, valid email. A request is sent
        // only when all of these pass.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = new JSONObject();
                    JSONObject request = new JSONObject();
                    JSONObject UserWithdrawFund = new JSONObject();

                    PaymentMethod item = (PaymentMethod) spinner_type.getSelectedItem();
                    // Uses the isSelected value captured when the dialog opened, not the list's
                    // current state.
                    if (item.getUserPaymentMethodName().equals("Bank") && !isSelected) {
                        Toast toastMessage = Toast.makeText(mContext, "Please select Bank Account from previous screen and try again", Toast.LENGTH_LONG);
                        toastMessage.show();
                        return;
                    }
                    if (edt_amount.getText().toString().trim().length() > 0) {
                        // The limit is exclusive: an amount of "10" shows enter_amount_valid,
                        // while "11" goes on.
                        if (Integer.parseInt(edt_amount.getText().toString().trim())>10){
                            // The body has the shape {"UserWithdrawFund":{"request":{...}}}. The
                            // account number and user id are read from stored preferences, the
                            // amount is kept as the trimmed text, and the currency is fixed to
                            // USD.
                            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(mContext, "spn_acc_no", ""));
                            request.put("UserID", SharedPreferencesManager.getStringValue(activity, "xtrm_pat_user_id", ""));
                            request.put("Amount", edt_amount.getText().toString().trim());
                            request.put("Currency", "USD");
                            request.put("PaymentMethodId", item.getUserPaymentMethodId());
                            // UserLinkedBankID is left out entirely when no account was passed in.
                            if (linkbank != null) {
                                request.put("UserLinkedBankID", linkbank.getBeneficiaryId());
                            }

                            // Each branch fills both email keys, sending an empty string for the
                            // one that does not apply. A method name that matches none of the
                            // three branches sends nothing and shows no message.
                            if (item.getUserPaymentMethodName().equals("Bank")) {
                                request.put("UserPrepaidVisaEmailID", "");
                                request.put("UserPayPalEmailID", "");
                                object.put("request", request);
                                UserWithdrawFund.put("UserWithdrawFund", object);
                                fundTranfer(activity, UserWithdrawFund.toString());
                            } else if (item.getUserPaymentMethodName().equals("PayPal")) {
                                if (ValidationManager.isEmptyString(edt_email.getText().toString().trim())) {
                                    // A blank email shows usernameRequired; a non-blank email that
                                    // fails isEmailValid shows emailInvalid.
                                    validationMessage(activity.getResources().getString(R.string.usernameRequired));
                                } else if (!ValidationManager.isEmailValid(edt_email.getText().toString())) {
                                    validationMessage(activity.getResources().getString(R.string.emailInvalid));
                                } else {
                                    request.put("UserPayPalEmailID", edt_email.getText().toString());
                                    request.put("UserPrepaidVisaEmailID", "");
                                    object.put("request", request);
                                    UserWithdrawFund.put("UserWithdrawFund", object);
                                    fundTranfer(activity, UserWithdrawFund.toString());
                                }
                            } else if (item.getUserPaymentMethodName().equals("Prepaid Virtual Cash Card")) {
                                if (ValidationManager.isEmptyString(edt_email.getText().toString().trim())) {
                                    validationMessage(activity.getResources().getString(R.string.usernameRequired));
                                } else if (!ValidationManager.isEmailValid(edt_email.getText().toString())) {
                                    validationMessage(activity.getResources().getString(R.string.emailInvalid));
                                } else {
                                    request.put("UserPrepaidVisaEmailID", edt_email.getText().toString());
                                    request.put("UserPayPalEmailID", "");
                                    object.put("request", request);
                                    UserWithdrawFund.put("UserWithdrawFund", object);
                                    fundTranfer(activity, UserWithdrawFund.toString());
                                }
                            }

                        }
                        else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_amount_valid), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_amount), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows a short toast using the adapter's context.
     */
    public void validationMessage(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Posts the JSON body to the withdrawal endpoint together with an empty map, and passes the
     * reply to the callback below. The body is also logged.
     */
    public void fundTranfer(Context context, String UserWithdrawFund) {
        Log.e("JSon", UserWithdrawFund);

        HashMap<String, String> map = new HashMap<>();
        new XTRMGetWalletTransactionPostApi(map, WebServices.XTRM_USERWITHDRAWFUND, Request.Method.POST, context, UserWithdrawFund, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("fund tranfer", "" + result);
                // The reply is read as UserWithdrawFundResponse, then UserWithdrawFundResult, then
                // OperationStatus. Success is compared as the string "true", which getString also
                // returns for a JSON boolean true. A missing key throws JSONException, which is
                // only printed, so the user sees no toast.
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject userWithdraw = object.getJSONObject("UserWithdrawFundResponse");
                    JSONObject userWithdrawFundResult = userWithdraw.getJSONObject("UserWithdrawFundResult");
                    JSONObject operationStatus = userWithdrawFundResult.getJSONObject("OperationStatus");
                    if (operationStatus.getString("Success").equals("true")) {
                        Toast toastMessage = Toast.makeText(mContext, "Payment has been transferred successfully", Toast.LENGTH_LONG);
                        toastMessage.show();
                        // The isShowing check skips dismissing when the dialog was already closed,
                        // for example by Cancel.
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    } else {
                        // Only the first error string is shown; an empty Errors array produces no
                        // message.
                        JSONArray Errors = operationStatus.getJSONArray("Errors");
                        if (Errors.length() > 0) {

                            Toast.makeText(mContext, Errors.getString(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String result) {
                // The failure text is shown exactly as the request class passes it on.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }


    /**
     * Holds the views of one link_bank_item row, looked up once per holder so that binding needs
     * no further findViewById calls.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rel_main;
        TextView tv_name;
        TextView tv_bankname;
        TextView tv_acno;
        TextView tv_method;
        private ImageView imgSelected;

        public CustomViewHolder(View itemView) {
            super(itemView);

            // rel_main is the row's rel_details container; it carries both the stripe colour and
            // the click listener.
            rel_main = itemView.findViewById(R.id.rel_details);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_bankname = itemView.findViewById(R.id.tv_bankname);
            tv_acno = itemView.findViewById(R.id.tv_acno);
            tv_method = itemView.findViewById(R.id.tv_method);
            imgSelected = itemView.findViewById(R.id.imgSelectAccount);
        }
    }
}
