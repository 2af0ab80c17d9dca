/*
 * Lets the user pick a shoe size for one brand across several size systems, then opens the results
 * screen for it. newInstance packs the product, user, PopupData and ShoeFavs into the arguments,
 * the last two as Gson JSON, and onCreate decodes them. onCreate also loads subject data and turns
 * the ShoeFavs size map into shoeFavSizes. onCreateView adds one radio button per size system and
 * fills the grid with the default system's sizes. Checking another system swaps the grid's items,
 * and tapping a size builds a SaveRecommendRequest and replaces this screen with ResultsFragment.
 */
package com.evmerex.sizebutton.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.adapters.ShoeSizesAdapter
import com.evmerex.sizebutton.utils.DataExtractionUtils
import unnamed.PopupData
import unnamed.NamedItemList
import unnamed.ShoeFavs
import unnamed.SaveRecommendRequest
import unnamed.SubjectDataImperial
import unnamed.SubjectDataMetric

// the fragment initialization parameters
private const val ARG_PRODUCT        = "product"
private const val ARG_USER           = "user"
private const val ARG_DATA           = "data"
private const val ARG_SHOE_FAV       = "shoeFav"

class ShoesSizeSelectFragment : Fragment() {
    private var product: String? = null
    private var user: String? = null
    private var data: PopupData? = null
    private var shoeFav: ShoeFavs? = null

    private var selectedSex: String? = null
    private var defaultShoeSystem: String? = null
    private var shoeFavSizes: ArrayList<NamedItemList>? = null
    private var sizesKeys: ArrayList<String>? = null

    private var shoeBrand: Int? = null
    private var shoeSize: String? = null
    private var subjectDataMetric: SubjectDataMetric? = null
    private var subjectDataImperial: SubjectDataImperial? = null

    private lateinit var ivBrandImage: ImageView
    private lateinit var tvBrandText: TextView
    private lateinit var rgSizeRegion: RadioGroup
    private lateinit var gvShoeSizes: GridView
    private lateinit var btnGoBack: Button

    companion object {

        @JvmStatic
        fun newInstance(
            product: String,
            user: String,
            data: PopupData,
            shoeFav: ShoeFavs
        ) =
            ShoesSizeSelectFragment().apply {
                // PopupData and ShoeFavs go in as JSON strings and are parsed back with Gson in
                // onCreate.
                arguments = Bundle().apply {
                    putString(ARG_DATA, Gson().toJson(data))
                    putString(ARG_SHOE_FAV, Gson().toJson(shoeFav))
                    putString(ARG_PRODUCT, product)
                    putString(ARG_USER, user)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            product = it.getString(ARG_PRODUCT)
            user = it.getString(ARG_USER)
            data = Gson().fromJson(
                it.getString(ARG_DATA),
                PopupData::class.java
            )
            shoeFav =
                Gson().fromJson(
                    it.getString(ARG_SHOE_FAV),
                    ShoeFavs::class.java
                )
        }

        // This id is what getSaveRecommendRequest sends as brandId.
        shoeBrand = shoeFav?.id

        sizesKeys       = ArrayList()
        shoeFavSizes    = ArrayList()
        defaultShoeSystem = data?.defaultShoeSystem

        // Both lookups use !!, so a PopupData without metric data, imperial data or a region
        // throws here.
        updateSubjectData()

        // shoeFavSizes must be filled here, before onCreateView builds the radio buttons and the
        // grid from it.
        initSizesData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_shoes_size_select, container, false)

        initViews(v)

        // setData runs after initViews. The radio listener casts the grid adapter, and the default
        // radio check happens before that listener is registered, so no cast runs before the
        // adapter exists.
        setData()

        return v
    }

    private fun getSaveRecommendRequest(): SaveRecommendRequest {
        val sr = SaveRecommendRequest()

        // Age follows the unit system, while height below is always taken from the metric subject
        // data.
        sr.age = if (data?.unitSystem == "metric")
            subjectDataMetric?.age
        else
            subjectDataImperial?.age

        sr.sex = data?.sex
        sr.height = subjectDataMetric?.height
        sr.unitSystem = data?.unitSystem
        sr.type = "basic"
        sr.brandId = shoeBrand
        // realSize maps the tapped label to the last value of its entry in the checked size
        // system.
        sr.size = realSize(shoeSize)
        sr.region = data?.region

        return sr
    }

    /**
     * Uses the list whose key equals defaultShoeSystem, else the first one; with an empty
     * shoeFavSizes, get(0) throws.
     */
    private fun setData() {
        // Initial size list
        gvShoeSizes.adapter = (shoeFavSizes?.firstOrNull { it.key == defaultShoeSystem } ?: shoeFavSizes?.get(0))?.let { ShoeSizesAdapter(it.items) }
    }

    private fun updateSubjectData() {
        subjectDataMetric = DataExtractionUtils.getSubjectDataBySex(
            data?.data?.dataMetric!!,
            data?.region!!,
            selectedSex
        )

        subjectDataImperial = DataExtractionUtils.getSubjectDataBySex(
            data?.data?.dataImperial!!,
            data?.region!!,
            selectedSex
        )
    }

    /**
     * With a checked system, each item is read as a pair. Element 0 is compared to shoeSize, and
     * on a match the last element of the list at index 1 is returned. Example: item ["9", ["a",
     * "b"]] with shoeSize "9" gives "b". No checked button, or no match, returns shoeSize
     * unchanged.
     */
    private fun realSize(shoeSize: String?): String? {
        val checkedId = rgSizeRegion.checkedRadioButtonId
        if (checkedId != -1) {
            val selectedItem = rgSizeRegion.findViewById<RadioButton>(checkedId).text

            val list = shoeFavSizes
                ?.firstOrNull { namedItemList -> namedItemList.key == selectedItem.toString() }
                ?.items

            list!!.forEach { pair ->
                if (pair[0] == shoeSize) {
                    return (pair[1] as ArrayList<*>).last() as String?
                }
            }
        }

        return shoeSize
    }

    /**
     * Each map entry becomes one NamedItemList in shoeFavSizes; a null shoeFav or null sizes
     * throws on the !! below.
     */
    private fun initSizesData() {
        val sizes = shoeFav?.sizes
            // Map iteration order sets the radio button ids.
            for ((key, value) in sizes!!) {
            shoeFavSizes?.add(NamedItemList(key, value))
        }
    }

    private fun initViews(v: View) {
        initBrandImageView(v)

        initBrandTextView(v)

        initRegionRadioGroup(v)

        initSizesGridView(v)

        initBtnGoBack(v)
    }

    private fun initBrandImageView(v: View) {
        ivBrandImage = v.findViewById(R.id.iv_brand_image)
        if (!shoeFav?.thumb.isNullOrEmpty()) {
            Glide.with(this).load(shoeFav?.thumb).into(ivBrandImage)
        }
    }

    private fun initBrandTextView(v: View) {
        tvBrandText = v.findViewById(R.id.tv_brand_text)
        tvBrandText.text = shoeFav?.text
    }

    private fun initRegionRadioGroup(v: View) {
        rgSizeRegion = v.findViewById(R.id.rg_size_region)
        shoeFavSizes?.forEachIndexed{ index, namedItemList ->
            val radioButton = RadioButton(v.context)
            radioButton.text = namedItemList.key
            addTintColor(radioButton)
            // The list index becomes the view id, so id 0 is a valid choice and only -1 means
            // nothing is checked.
            radioButton.id = index
            rgSizeRegion.addView(radioButton)
            if (namedItemList.key == defaultShoeSystem) {
                // Checked before the listener below is set, so the default choice does not touch
                // the grid adapter, which is not assigned yet.
                rgSizeRegion.check(index)
            }
        }

        // Swaps the grid's items for the chosen system; a key with no entry leaves the grid as it
        // is.
        rgSizeRegion.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId != -1){
                val selectedItem = group.findViewById<RadioButton>(checkedId).text
                val list = shoeFavSizes?.firstOrNull { namedItemList -> namedItemList.key == selectedItem.toString() }?.items
                val adapter = gvShoeSizes.adapter as ShoeSizesAdapter
                if (list != null) {
                    adapter.update(list)
                }
            }
        }
    }

    private fun initSizesGridView(v: View) {
        gvShoeSizes     = v.findViewById(R.id.gv_shoe_sizes)

        gvShoeSizes.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            val adapter = gvShoeSizes.adapter as ShoeSizesAdapter
            // The tapped label becomes shoeSize and navigation follows at once.
            shoeSize = adapter.getItem(i)

            navigateToRecommend()
        }
    }

    private fun navigateToRecommend() {
        // Without product or data a tap does nothing.
        if(product != null && data != null) {
            val sr = getSaveRecommendRequest()

            val fragment = ResultsFragment.newInstance(product!!, sr, data!!)

            // The back stack entry lets a later popBackStack return to this screen.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0
                )
                .replace(R.id.fragment_container, fragment, null)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun initBtnGoBack(v: View) {
        btnGoBack   = v.findViewById(R.id.btn_go_back_sizes)

        btnGoBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
    }

    private fun addTintColor(radioButton: RadioButton) {
        // Both states use colorPrimary, so the tint is the same whether the button is checked or
        // not.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                requireContext().getColor(R.color.colorPrimary),
                requireContext().getColor(R.color.colorPrimary),
            )
        )
        radioButton.buttonTintList = colorStateList

        radioButton.invalidate()
    }
}
