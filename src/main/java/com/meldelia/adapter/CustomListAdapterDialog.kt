/*
 * Adapts a list of strings for an AdapterView such as a dialog list. It inflates one phone-number
 * row per entry and keeps each row's label in a holder stored as the view's tag, so recycled rows
 * skip the view lookup.
 */
package com.meldelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.meldelia.R
import com.meldelia.constants.AppConstant
import com.meldelia.utility.SharedPreferencesManager

class CustomListAdapterDialog(var mContext: Context,var list:List<String>) : BaseAdapter() {
    private val mInflator: LayoutInflater = LayoutInflater.from(mContext)
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * A recycled convertView must have been created by this method, because its tag is cast
     * straight to ListRowHolder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ListRowHolder
        val view: View
        if (convertView == null) {
            view = mInflator.inflate(R.layout.phone_number_list_item, parent, false)
            holder = ListRowHolder()
            holder.label = view.findViewById<TextView>(R.id.tvPhoneNumber)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ListRowHolder
        }
        // The label colour is read from the stored toolbar text colour setting and applied again
        // on every call, so a reused row always gets the current value.
        AppConstant.setTexColor(holder.label,SharedPreferencesManager.getStringValue(mContext,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        holder.label!!.text = list[position]
        return view
    }

}
