/*
 * Lists payout methods as striped rows and routes a tap to a method-specific screen, chosen by
 * comparing the displayed method name with fixed strings. The routing step also sets static
 * AppConstant state that some of those screens read and passes the method id as an extra. It then
 * lets the host close itself when the host implements AdapterCallback.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.Callback.AdapterCallback;
import com.meldelia.R;
import com.meldelia.activity.BankListActivity;
import com.meldelia.activity.DigitalGiftActivity;
import com.meldelia.activity.PaypalPaymentActivity;
import com.meldelia.activity.VirtualCardPaymentActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.PaymentMethod;

import java.util.ArrayList;

/**
 * One row per payout method (icon and name). Tapping one opens that method's screen with the
 * method id, then asks the hosting screen to close through AdapterCallback.onFinish:
 * Bank → BankListActivity, Digital Gift Cards → DigitalGiftActivity (gift-card flow),
 * Prepaid Virtual Debit Card → VirtualCardPaymentActivity, PayPal → PaypalPaymentActivity.
 */
public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.OptionHolder> {

    private Context context;
    private ArrayList<PaymentMethod> methods;

    public PaymentOptionAdapter(Context context, ArrayList<PaymentMethod> methods) {
        this.context = context;
        this.methods = methods;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_option, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        final PaymentMethod method = methods.get(position);
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        // The image field is used as a drawable resource id, not a URL.
        holder.imgMethod.setImageResource(method.getUserPaymentImage());
        holder.tvMethod.setText(method.getUserPaymentMethodName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMethod(method);
            }
        });
    }

    /**
     * Names are matched exactly and case-sensitively. A name outside the four known ones returns
     * early, so nothing starts and the host stays open.
     */
    private void openMethod(PaymentMethod method) {
        Intent intent;
        String name = method.getUserPaymentMethodName();
        if (name.equals("Bank")) {
            // isGiftCard is a string flag: "false" here and "true" for gift cards. The Prepaid and
            // PayPal branches leave whatever value an earlier tap stored.
            AppConstant.isGiftCard = "false";
            intent = new Intent(context, BankListActivity.class);
        } else if (name.equals("Digital Gift Cards")) {
            AppConstant.isGiftCard = "true";
            // Only the gift-card branch also stores the method id statically, on top of the extra
            // that every branch gets.
            AppConstant.PaymentId = method.getUserPaymentMethodId();
            intent = new Intent(context, DigitalGiftActivity.class);
        } else if (name.equals("Prepaid Virtual Debit Card")) {
            intent = new Intent(context, VirtualCardPaymentActivity.class);
        } else if (name.equals("PayPal")) {
            intent = new Intent(context, PaypalPaymentActivity.class);
        } else {
            return;
        }
        // This line is reached only when one of the four branches built an intent, so every screen
        // that starts gets PAYMENT_METHOD_ID.
        intent.putExtra(AppConstant.PAYMENT_METHOD_ID, method.getUserPaymentMethodId());
        context.startActivity(intent);
        // onFinish runs after startActivity, so the next screen is already requested when the host
        // closes. A host that does not implement AdapterCallback stays open.
        if (context instanceof AdapterCallback) {
            ((AdapterCallback) context).onFinish();
        }
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        ImageView imgMethod;
        TextView tvMethod;

        OptionHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_payment_option_row);
            imgMethod = view.findViewById(R.id.img_payment_option);
            tvMethod = view.findViewById(R.id.tv_payment_option);
        }
    }
}
