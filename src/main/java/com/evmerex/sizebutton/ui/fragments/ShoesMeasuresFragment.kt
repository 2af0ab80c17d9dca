/*
 * Shows a shoe-measures screen where the user picks a foot length from a spinner in centimetres or
 * inches, then moves on to the next form. newInstance packs product, user and Gson-serialised
 * PopupData into the arguments. onCreate restores them and seeds one selected foot value per unit
 * from the sex-specific subject data. onCreateView inflates the layout and wires the image, unit
 * toggle, spinner and two navigation controls. The toggle flips isMetric and rebuilds the spinner,
 * while each spinner pick writes only the current unit's value. Continue turns that state into a
 * SaveRecommendRequest for ShoesImageSelectorFragment.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.utils.DataExtractionUtils
import kotlin.math.round
import unnamed.MeasureLimitMetric
import unnamed.SaveRecommendRequest
import unnamed.PopupData
import unnamed.SubjectDataImperial
import unnamed.SubjectDataMetric

/**
 * A simple [Fragment] subclass.
 * Use the [ShoesMeasuresFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ShoesMeasuresFragment : Fragment() {
    /**
     * Filled from the arguments in onCreate; both navigation methods dereference these with !!, so
     * they throw if an argument was absent.
     */
    private var product: String? = null
    private var data: PopupData? = null
    private var user: String? = null

    /**
     * The toggle sets this to the inverse of its checked state, so checked means inches.
     */
    private var isMetric = true

    private var dataMetric: SubjectDataMetric? = null
    private var dataImperial: SubjectDataImperial? = null

    /**
     * Separate values per unit let a toggle back restore the earlier pick; onCreate seeds them
     * from the subject data, and the spinner overwrites them.
     */
    private var footLimitSelectedMetric: Float = 0f
    private var footLimitSelectedImperial: Float = 0f

    private lateinit var spFoot: Spinner

    private lateinit var iv_product_main: ImageView
    private lateinit var tgBtnCmIn: ToggleButton

    /**
     * Sex falls back to "male" for anything but "female", null included. Age, foot type and foot
     * width come from the same sex branch of the metric or imperial data, matching the unit sent.
     */
    private fun getSaveRecommendRequest(): SaveRecommendRequest {
        val request = SaveRecommendRequest(
                id = data?.id,
                ownerId = data?.userId,
                sex = if (data?.sex == "female") data?.sex else "male",
                user=user,
                type = "adv",
                age = null,
                footLimit = if (isMetric) footLimitSelectedMetric else footLimitSelectedImperial,
                footType = null,
                footWidth = null,
                unit = null
        )

        if(isMetric){
            request.age = if (data?.sex == "female") data?.data?.dataMetric?.female?.age else data?.data?.dataMetric?.male?.age
            request.footType = if (data?.sex == "female") data?.data?.dataMetric?.female?.footType else data?.data?.dataMetric?.male?.footType
            request.footWidth = if (data?.sex == "female") data?.data?.dataMetric?.female?.footWidth else data?.data?.dataMetric?.male?.footWidth
            request.unit = "metric"
        } else {
            request.age = if (data?.sex == "female") data?.data?.dataImperial?.female?.age else data?.data?.dataImperial?.male?.age
            request.footType = if (data?.sex == "female") data?.data?.dataImperial?.female?.footType else data?.data?.dataImperial?.male?.footType
            request.footWidth = if (data?.sex == "female") data?.data?.dataImperial?.female?.footWidth else data?.data?.dataImperial?.male?.footWidth
            request.unit = "imperial"
        }

        return request
    }

    private fun initBtContinue(view: View) {
        view.findViewById<Button>(R.id.btn_main_continue).setOnClickListener {
            navigateToShoesImageSelectorForm()
        }
    }

    private fun initFootSpinner(view: View) {
        spFoot = view.findViewById(R.id.spFoot)
        updateFootSpinnerAdapter()

        spFoot.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {

                // Position maps back to a value as min + step * position. For example, min 20,
                // step 0.5 and position 3 give 21.5. If the current unit has no limits, the stored
                // selection is left unchanged.
                val footLimits: MeasureLimitMetric? = if (isMetric) data?.limits?.metric?.foot else data?.limits?.imperial?.foot
                footLimits?.apply {
                    val newValue = min + (step * position)
                    if (isMetric) footLimitSelectedMetric = newValue
                    if (!isMetric) footLimitSelectedImperial = newValue
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun initImageProduct(view: View) {
        iv_product_main = view.findViewById(R.id.iv_product_main)

        // The image view is made visible only for a non-blank URL; otherwise its layout visibility
        // stands.
        if (!data?.imageUrl.isNullOrBlank()) {
            Glide.with(this)
                .load(data?.imageUrl)
                .into(iv_product_main)
            iv_product_main.visibility = View.VISIBLE
        }
    }

    private fun initMeasuresButton(view: View) {
        view.findViewById<View>(R.id.tv_to_basic_measures).setOnClickListener {
            navigateToShoesForm()
        }
    }

    private fun initToggleCnIn(view: View) {
        tgBtnCmIn = view.findViewById(R.id.toggle_cm_in)
        tgBtnCmIn.setOnCheckedChangeListener { bt, value ->
            isMetric = !value
            // Rebuilding swaps labels and limits to the new unit and reselects that unit's own
            // stored value.
            updateFootSpinnerAdapter()
        }
    }

    /**
     * initFootSpinner assigns spFoot before building its adapter; the toggle listener touches
     * spFoot only on a later change.
     */
    private fun initViews(view: View) {
        initImageProduct(view)
        initToggleCnIn(view)
        initFootSpinner(view)
        initMeasuresButton(view)
        initBtContinue(view)
    }

    /**
     * Replacing the container and adding to the back stack lets Back return to this screen.
     */
    private fun navigateToShoesForm() {
        requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, ShoesFormFragment.newInstance(product!!, user!!, data!!), null)
                .addToBackStack(null)
                .commit()
    }

    private fun navigateToShoesImageSelectorForm() {
        val request = getSaveRecommendRequest()
        requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, ShoesImageSelectorFragment.newInstance(product!!, user!!, data!!, request), null)
                .addToBackStack(null)
                .commit()
    }

    /**
     * The spinner is hidden when the current unit has no foot limits.
     */
    private fun updateFootSpinnerAdapter() {
        val footLimits: MeasureLimitMetric? = if (isMetric) data?.limits?.metric?.foot else data?.limits?.imperial?.foot
        val unit = if (isMetric) "cm" else "in"

        if (footLimits == null) {
            spFoot.visibility = View.GONE
        } else {
            spFoot.visibility = View.VISIBLE
            val list: MutableList<String> = ArrayList()

            footLimits.apply {
                var aux = min
                // Labels run from min while below max, so max itself is not listed. For example,
                // min 20, max 21.5 and step 0.5 give "20.0 cm", "20.5 cm" and "21.0 cm".
                while (aux < max) {
                    list.add("$aux $unit")
                    // Rounded to two decimals to avoid float drift between steps
                    aux = round((aux + step) * 100f) / 100f
                }
            }

            // Without an attached activity, the adapter is null and the spinner gets none.
            val adapter = activity?.let {
                ArrayAdapter(
                        it,
                        android.R.layout.simple_spinner_item, list
                )
            }
            adapter?.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spFoot.adapter = adapter

            val selected = if (isMetric) footLimitSelectedMetric else footLimitSelectedImperial
            // The stored value is found by matching label text, so it must format exactly as a
            // generated label.
            val index = adapter?.getPosition("$selected $unit")
            // An unmatched value leaves the adapter's default position.
            if (index == -1) return

            // A null index, which happens only when there is no adapter, falls back to position 0.
            spFoot.setSelection(index ?: 0)
        }
    }

    /**
     * The keys here are string literals equal to the companion's keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getString("ARG_PRODUCT")
            data = Gson().fromJson(it.getString("ARG_DATA"), PopupData::class.java)
            user = it.getString("ARG_USER")

        }

        // This must follow the parse above. The !! calls throw if the data lacks metric or
        // imperial blocks, a sex, or a foot value for that sex.
        dataMetric = DataExtractionUtils.getSubjectDataBySex(data?.data?.dataMetric!!, data?.sex!!, null)
        dataImperial = DataExtractionUtils.getSubjectDataBySex(data?.data?.dataImperial!!, data?.sex!!, null)
        footLimitSelectedMetric = dataMetric?.foot!!
        footLimitSelectedImperial = dataImperial?.foot!!
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_shoes_measures, container, false)
        initViews(view)
        return view
    }

    companion object {

        /**
         * Gson serialisation lets PopupData travel as a string without being Parcelable.
         */
        @JvmStatic
        fun newInstance(
                product: String,
                user: String,
                data: unnamed.PopupData,
        ) =
                ShoesMeasuresFragment().apply {
                    arguments = Bundle().apply {
                        // Serialised with Gson. onCreate parses it back into PopupData.
                        putString("ARG_DATA", Gson().toJson(data))
                        putString("ARG_PRODUCT", product)
                        putString("ARG_USER", user)
                    }
                }
    }
}
