/*
 * Binds a list of down-tier user records to RecyclerView rows. Each row shows the user's name,
 * added date, tier level, email and an active or inactive badge, on alternating background
 * colours. onCreateViewHolder inflates the row layout, DownLine looks up its views once per
 * inflated row, and onBindViewHolder then only sets text and colours for a position.
 */
package com.meldelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.constants.AppConstant
import com.meldelia.model.UserResultList

class DownTierAdapter (var mContext: Context,var tierList:List<UserResultList>) : RecyclerView.Adapter<DownTierAdapter.DownLine>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownLine {
        val inflater = LayoutInflater.from(mContext)
        val view: View = inflater.inflate(R.layout.item_list_downtier, parent, false)
        return DownLine(view)
    }
    override fun getItemCount(): Int {
       return tierList.size
    }

    override fun onBindViewHolder(holder: DownLine, position: Int) {

        // Rows at index 0, 2, 4 and so on get odd_color and the rest get even_color. Both branches
        // set a colour, so a reused row never keeps the previous row's background.
        if (position % 2 == 0) {
            holder.layerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.odd_color))
        } else {
            holder.layerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.even_color))
        }
        holder.userName.text = tierList[position].firstname + " " + tierList[position].lastname
        holder.addedDate.text = AppConstant.convertDateFormat(tierList[position].added_on)
        holder.tierLevel.text = tierList[position].tier_level.toString()
        holder.userEmail.text = tierList[position].email
        // Only an is_active() value of exactly 1 counts as active; any other number shows the
        // Inactive text and colour.
        if(tierList[position].is_active() == 1){
            holder.isActive.text = "Active"
            holder.isActive.setBackgroundColor(ContextCompat.getColor(mContext,R.color.is_active))
        }else{
            holder.isActive.text = "Inactive"
            holder.isActive.setBackgroundColor(ContextCompat.getColor(mContext, R.color.is_inactive))
        }

    }

    /**
     * Caches the row's views so binding does no lookups; the tier level goes into the view with id
     * tv_erned.
     */
    class DownLine(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName = itemView.findViewById<TextView>(R.id.tv_lead_name)
        val addedDate = itemView.findViewById<TextView>(R.id.tv_lead_date)
        val tierLevel = itemView.findViewById<TextView>(R.id.tv_erned)
        val layerView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llMainLayout)
        val userEmail = itemView.findViewById<TextView>(R.id.tv_lead_email)
        val isActive = itemView.findViewById<TextView>(R.id.tvUserStatus)
    }

}
