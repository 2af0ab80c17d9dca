/*
 * Supplies a list view with one row per ShoeFavs entry, each row inflated from a layout that shows
 * the entry's text and a thumbnail that Glide loads from its thumb value. The adapter reads
 * shoeList for the count, items, ids and views, so callers swap in new data through update, which
 * replaces the list and tells the view to redraw.
 */
package com.evmerex.sizebutton.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evmerex.sizebutton.R

import unnamed.ShoeFavs

class ShoeFavsAdapter(private val list: List<ShoeFavs>) : BaseAdapter() {

    var shoeList: List<ShoeFavs> = list

    override fun getCount(): Int {
        return shoeList.size
    }

    override fun getItem(position: Int): Any {
        return shoeList[position]
    }

    override fun getItemId(position: Int): Long {
        return shoeList[position].id.toLong()
    }

    fun update(data: List<ShoeFavs>) {
        this.shoeList = data
        this.notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = parent.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.shoe_fav_row_item, null)
        val text = view.findViewById(R.id.tv_shoe_fav_text) as TextView
        val thumb = view.findViewById(R.id.iv_shoe_fav_thumb) as ImageView
        text.text = shoeList[position].text
        // Glide fetches the image asynchronously and sets it into the ImageView once it has
        // loaded.
        Glide.with(parent.context)
                .load(shoeList[position].thumb)
                .into(thumb)
        return view
    }

}
