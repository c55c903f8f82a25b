/*
 * Fills item_transaction rows from the transaction list, one per position, with striped
 * backgrounds. Each bind trims the date, puts a dollar sign before the amount, and picks one
 * colour from the type that the amount and type labels share.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.model.TransactionModel;

import java.util.ArrayList;

/**
 * Wallet transactions: date (the part before 'T'), program and description, and the amount with
 * its type (Credit or Debit) in the matching colour.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder> {

    private Context context;
    /**
     * The caller's list itself; getItemCount reads its current size.
     */
    private ArrayList<TransactionModel> transactions;

    public TransactionAdapter(Context context, ArrayList<TransactionModel> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new TransactionHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position) {
        TransactionModel model = transactions.get(position);
        // Position 0 gets odd_item_color, 1 gets even_item_color, and so on; set on each bind so a
        // recycled row loses its old stripe.
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        String date = model.getTransactionDate();
        // Keeps the text before the first 'T', so "abcTdef" shows "abc"; a null date or one
        // without 'T' goes to setText unchanged.
        holder.tvDate.setText(date != null && date.contains("T") ? date.substring(0, date.indexOf('T')) : date);
        holder.tvProgram.setText(model.getProgramName());
        holder.tvDescription.setText(model.getDescription());
        // The amount is appended as it is, so 12.5 shows as $12.5, with no rounding or currency
        // formatting.
        holder.tvAmount.setText("$" + model.getAmount());
        holder.tvType.setText(model.getType());
        // Only the exact string Credit gets is_active; Debit, other casings such as credit, and
        // null all get is_inactive. Comparing from the literal keeps a null type from throwing.
        int color = ContextCompat.getColor(context, "Credit".equals(model.getType()) ? R.color.is_active : R.color.is_inactive);
        holder.tvAmount.setTextColor(color);
        holder.tvType.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class TransactionHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvDate;
        TextView tvProgram;
        TextView tvDescription;
        TextView tvAmount;
        TextView tvType;

        TransactionHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_transaction_row);
            tvDate = view.findViewById(R.id.tv_transaction_date);
            tvProgram = view.findViewById(R.id.tv_transaction_program);
            tvDescription = view.findViewById(R.id.tv_transaction_description);
            tvAmount = view.findViewById(R.id.tv_transaction_amount);
            tvType = view.findViewById(R.id.tv_transaction_type);
        }
    }
}
