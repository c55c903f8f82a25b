/*
 * Binds each found bank to a row of item_search_bank, reading its fields from the list given at
 * construction and striping rows by position. Holders look their views up once when created, and
 * onBindViewHolder only fills them with text and colour.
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
import com.meldelia.model.SearchBank;

import java.util.ArrayList;

/**
 * Banks found by the bank search: institution and branch, address and city, SWIFT/BIC and
 * national bank code.
 */
public class SearchBankAdapter extends RecyclerView.Adapter<SearchBankAdapter.BankHolder> {

    private Context context;
    /**
     * Held as passed, not copied: getItemCount and binding read this list live, so a caller that
     * changes it must notify the adapter.
     */
    private ArrayList<SearchBank> banks;

    public SearchBankAdapter(Context context, ArrayList<SearchBank> banks) {
        this.context = context;
        this.banks = banks;
    }

    @Override
    public BankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bank, parent, false);
        return new BankHolder(view);
    }

    @Override
    public void onBindViewHolder(BankHolder holder, int position) {
        SearchBank bank = banks.get(position);
        // Even positions (0, 2, ...) take odd_item_color and odd ones take even_item_color; the
        // colour is set on every bind because a recycled row keeps the last one it had.
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        // String concatenation shows a null part as the text null, so a bank with no branch reads
        // "Name, null".
        holder.tvName.setText(bank.getInstitutionName() + ", " + bank.getBranchName());
        holder.tvAddress.setText(bank.getAddressLine1() + ", " + bank.getCity());
        holder.tvCodes.setText("SWIFT/BIC: " + bank.getSWIFTBIC() + "   Bank code: " + bank.getNationalBankCode());
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    static class BankHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvName;
        TextView tvAddress;
        TextView tvCodes;

        BankHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_bank_row);
            tvName = view.findViewById(R.id.tv_bank_institution);
            tvAddress = view.findViewById(R.id.tv_bank_address);
            tvCodes = view.findViewById(R.id.tv_bank_codes);
        }
    }
}
