/*
 * Binds referral records to striped rows of item_lead_history and passes a tapped record to
 * AddLeadActivity through static AppConstant fields. One adapter-wide flag, read at bind time,
 * controls the amount column, so the column is shown or hidden for every row alike.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.AddLeadActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Lead_model;

import java.util.List;

/**
 * Rows of one referral-history tab: name, product, date and, when the flag is set (every tab but
 * the unverified one), the amount earned. Tapping a row opens the referral in AddLeadActivity in
 * its view/edit mode.
 */
public class LeadAdapter extends RecyclerView.Adapter<LeadAdapter.LeadHolder> {

    private Context context;
    private List<Lead_model> leads;
    private boolean showAmount;

    /**
     * showAmount starts false, so without a setFlag call the amount column stays hidden.
     */
    public LeadAdapter(Context context, List<Lead_model> leads) {
        this.context = context;
        this.leads = leads;
    }

    /** true shows the amount column. Set before the adapter is attached: rows are not redrawn. */
    public void setFlag(boolean flag) {
        this.showAmount = flag;
    }

    @Override
    public LeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lead_history, parent, false);
        return new LeadHolder(view);
    }

    @Override
    public void onBindViewHolder(LeadHolder holder, int position) {
        final Lead_model lead = leads.get(position);
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space.
        holder.tvName.setText(lead.getFirstname() + " " + lead.getLastname());
        holder.tvProduct.setText(lead.getProduct_name());
        holder.tvDate.setText(lead.getDate());
        // Both branches set visibility because rows are recycled. Otherwise a row first bound
        // while hidden would stay hidden, and the reverse.
        if (showAmount) {
            holder.tvAmount.setVisibility(View.VISIBLE);
            // The amount is appended by string concatenation with no formatting, so it appears
            // exactly as getAmt renders as text.
            holder.tvAmount.setText("$" + lead.getAmt());
        } else {
            holder.tvAmount.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is passed by static reference and ACTION selects the edit mode. Both
                // are set before startActivity so AddLeadActivity finds them when it opens.
                AppConstant.selectLead = lead;
                AppConstant.ACTION = AppConstant.EDIT_LEAD;
                context.startActivity(new Intent(context, AddLeadActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    static class LeadHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvName;
        TextView tvProduct;
        TextView tvDate;
        TextView tvAmount;

        LeadHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_lead_row);
            tvName = view.findViewById(R.id.tv_lead_name);
            tvProduct = view.findViewById(R.id.tv_lead_product);
            tvDate = view.findViewById(R.id.tv_lead_date);
            tvAmount = view.findViewById(R.id.tv_lead_amount);
        }
    }
}
