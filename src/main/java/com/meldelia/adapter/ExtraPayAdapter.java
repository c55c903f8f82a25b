/*
 * Binds a list of bonus payouts to striped RecyclerView rows, one item_extra_pay row per entry in
 * list order. Each bind reads only the entry at its position, so the list passed in is used
 * directly and must not change without notifying the adapter.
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
import com.meldelia.model.ExtraPayModel;

import java.util.List;

/**
 * Rows of the Extra Pay tab: what each bonus payout was for, its date and its amount as "$0.00".
 */
public class ExtraPayAdapter extends RecyclerView.Adapter<ExtraPayAdapter.ExtraPayHolder> {

    private Context context;
    private List<ExtraPayModel.BonusHistory> bonusHistoryList;

    /**
     * The list is kept by reference, not copied, so getItemCount and every bind read it live.
     */
    public ExtraPayAdapter(Context context, List<ExtraPayModel.BonusHistory> bonusHistoryList) {
        this.context = context;
        this.bonusHistoryList = bonusHistoryList;
    }

    @Override
    public ExtraPayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extra_pay, parent, false);
        return new ExtraPayHolder(view);
    }

    @Override
    public void onBindViewHolder(ExtraPayHolder holder, int position) {
        ExtraPayModel.BonusHistory bonus = bonusHistoryList.get(position);
        // Position 0 gets odd_item_color, position 1 even_item_color, and so on. Both colours are
        // set on every bind, so a recycled row never keeps the stripe of its old position.
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.tvDescription.setText(bonus.getDescription());
        holder.tvDate.setText(bonus.getAdded_on());
        // The amount is rounded to two decimals, so 12.5 shows as "$12.50" and 3.456 as "$3.46".
        holder.tvAmount.setText("$" + String.format("%.2f", bonus.getAmount()));
    }

    @Override
    public int getItemCount() {
        return bonusHistoryList.size();
    }

    static class ExtraPayHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvDescription;
        TextView tvDate;
        TextView tvAmount;

        ExtraPayHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_extra_pay_row);
            tvDescription = view.findViewById(R.id.tv_extra_pay_description);
            tvDate = view.findViewById(R.id.tv_extra_pay_date);
            tvAmount = view.findViewById(R.id.tv_extra_pay_amount);
        }
    }
}
