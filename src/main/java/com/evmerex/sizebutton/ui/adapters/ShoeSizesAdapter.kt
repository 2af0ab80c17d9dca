/*
 * Backs a grid or list of size cells. ShoeStringHelper.formatUnicodeCharsList turns the nested
 * lists passed in into display strings, and each string fills the text view of one inflated cell.
 * update runs that conversion again on new data and notifies the view so it redraws.
 */
package com.evmerex.sizebutton.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.utils.ShoeStringHelper

class ShoeSizesAdapter(list: ArrayList<ArrayList<*>>) : BaseAdapter() {

    var sizesList: List<String> = ShoeStringHelper.formatUnicodeCharsList(list)

    override fun getCount(): Int {
        return sizesList.size
    }

    override fun getItem(position: Int): String {
        return sizesList[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so row ids cannot tell sizes apart; callers go by position or
        // getItem.
        return 0
    }

    fun update(data: ArrayList<ArrayList<*>>) {
        this.sizesList = ShoeStringHelper.formatUnicodeCharsList(data)
        this.notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.size_item_cell, null)
        val sizeItem = view.findViewById(R.id.tv_size_item) as TextView
        sizeItem.text = sizesList[position]
        return view
    }

}
