/*
 * Builds the last step of a size form: an age field plus image selectors for chest, waist and hips
 * body types, shown according to sex, level, fit types and whether the user came from the detailed
 * form. onCreate decodes the Gson arguments written by newInstance and settles the effective sex,
 * the subject data, the age limits and the three visibility flags. onCreateView then binds the
 * views, attaches listeners, hides every selector and shows the chosen ones with their preselected
 * values. Selector clicks keep chestType, waistType and hipsType current. With no age error, the
 * recommend button writes them and the age into the request and opens ResultsFragment.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorButton
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorRadioGroup
import com.evmerex.sizebutton.ui.views.checkables.RadioImageSelectorButton
import com.evmerex.sizebutton.utils.DataExtractionUtils
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import unnamed.MeasureLimitMetric
import unnamed.PopupData
import unnamed.SaveRecommendRequest
import unnamed.SubjectDataMetric

/**
 * Bundle keys shared by newInstance and onCreate. PopupData and SaveRecommendRequest travel as Gson JSON
 * strings.
 */
private const val ARG_PRODUCT = "ARG_PRODUCT"
private const val ARG_DATA = "ARG_DATA"
private const val ARG_REQUEST = "ARG_REQUEST"
private const val ARG_IS_FROM_ADVANCED = "ARG_IS_FROM_ADVANCED"
private const val ARG_SELECTED_SEX = "ARG_SELECTED_SEX"
/**
 * Sexes for which chest and waist selectors may be flagged; hips need "female". For "unisex" a
 * flag can be true, but loadImageSelectors has no branch for it, so no layout appears.
 */
private val SEX_WITH_SELECTOR = arrayOf("male", "female", "unisex")

class LastStepFormFragment : Fragment() {

    private var product: String? = null
    private var data: PopupData? = null
    private var request: SaveRecommendRequest? = null
    // Effective sex: selectedSex when it is non-empty, otherwise the sex carried in data.
    private var sex: String? = null
    private var selectedSex: String? = null
    private var isFromAdvanced = false

    // Stored values for the effective subject. Its age prefills the field, and its chestType,
    // waistType and hipsType preselect the options, so it must be set before onCreateView runs.
    private var subjectData: SubjectDataMetric? = null
    private lateinit var ageLimitsMetric : MeasureLimitMetric

    // Current choices. Each stays null until an option is preselected or clicked, and a null is
    // sent as 0.
    private var chestType : Int? = null
    private var waistType : Int? = null
    private var hipsType : Int? = null
    // Fixed once in onCreate and read only by loadImageSelectors.
    private var showChestImageSelector: Boolean = false
    private var showWaistImageSelector: Boolean = false
    private var showHipsImageSelector: Boolean = false

    private lateinit var btnGoBack: Button
    private lateinit var btnRecommendMe: Button

    private lateinit var llChestMale: LinearLayout
    private lateinit var llChestFemale: LinearLayout
    private lateinit var llWaistMale: LinearLayout
    private lateinit var llWaistFemale: LinearLayout
    private lateinit var llHipsFemale: LinearLayout

    private lateinit var rgChestFemale: ImageSelectorRadioGroup
    private lateinit var rgChestMale: ImageSelectorRadioGroup
    private lateinit var rgHipsFemale: ImageSelectorRadioGroup
    private lateinit var rgWaistFemale: ImageSelectorRadioGroup
    private lateinit var rgWaistMale: ImageSelectorRadioGroup

    private lateinit var tilAge: TextInputLayout
    private lateinit var tietAge: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getString(ARG_PRODUCT)
            data = Gson().fromJson(it.getString(ARG_DATA), PopupData::class.java)
            isFromAdvanced = it.getBoolean(ARG_IS_FROM_ADVANCED)
            request = Gson().fromJson(it.getString(ARG_REQUEST), SaveRecommendRequest::class.java)
            selectedSex = it.getString(ARG_SELECTED_SEX)
        }

        // This throws if the arguments are missing or carry no data, limits or sex.
        ageLimitsMetric = data?.limits!!.metric.age
        subjectData = DataExtractionUtils.getSubjectDataBySex(data?.data?.dataMetric!!, data?.sex!!, selectedSex)

        val fitTypes = data?.fitTypes
        // Example: selectedSex "" and data.sex "female" give "female"; selectedSex "male" gives
        // "male".
        sex = if (!selectedSex.isNullOrEmpty()) selectedSex else data?.sex
        val level = data?.level

        // fitTypes!! is evaluated first here, so a null fitTypes throws whenever sex is listed and
        // the form is not the detailed one. Example: "male", level "lower", fitTypes without
        // "chest" gives false.
        showChestImageSelector = sex in SEX_WITH_SELECTOR && !isFromAdvanced && (
                fitTypes!!.contains("chest") || level != "lower")
        showWaistImageSelector = sex in SEX_WITH_SELECTOR && !isFromAdvanced
        // Here level is tested first, so fitTypes is read only when level is not "lower". Example:
        // "female", level "upper", fitTypes ["hips"] gives true.
        showHipsImageSelector = sex == "female" && !isFromAdvanced && (
                level == "lower" || fitTypes!!.contains("hips"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_last_step_form, container, false)
        initViews(rootView)
        setOnClickListeners()
        setOnChangeTextListeners()
        // Hiding every layout before loadImageSelectors leaves only the flagged ones visible,
        // whatever the layout file sets.
        hideImageSelectorsOnInit()
        loadImageSelectors()
        return rootView
    }

    companion object {

        /**
         * Packs the arguments that onCreate reads back. PopupData and SaveRecommendRequest go
         * through Gson, so onCreate works on decoded objects, not the caller's instances.
         */
        @JvmStatic
        fun newInstance(product: String, data: PopupData, request: SaveRecommendRequest, isFromAdvanced: Boolean, selectedSex: String?) =
            LastStepFormFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PRODUCT, product)
                    putString(ARG_DATA, Gson().toJson(data))
                    putString(ARG_REQUEST, Gson().toJson(request))
                    putBoolean(ARG_IS_FROM_ADVANCED, isFromAdvanced)
                    putString(ARG_SELECTED_SEX, selectedSex)
                }
            }
    }

    // The chest and waist layouts are picked by sex: "male" and "female" each have their own
    // group. The hips layout exists only for female.
    private fun loadImageSelectors() {
        if (showChestImageSelector) {
            when (sex) {
                "male" -> {
                    llChestMale.visibility = View.VISIBLE
                    setRadioGroupChildren(rgChestMale)
                }
                "female" -> {
                    llChestFemale.visibility = View.VISIBLE
                    setRadioGroupChildren(rgChestFemale)
                }
            }
        }
        if (showWaistImageSelector) {
            when (sex) {
                "male" -> {
                    llWaistMale.visibility = View.VISIBLE
                    setRadioGroupChildren(rgWaistMale)
                }
                "female" -> {
                    llWaistFemale.visibility = View.VISIBLE
                    setRadioGroupChildren(rgWaistFemale)
                }
            }
        }
        if (showHipsImageSelector) {
            llHipsFemale.visibility = View.VISIBLE
            setRadioGroupChildren(rgHipsFemale)
        }
    }

    // Children that are not RadioImageSelectorButton are skipped. For each one left, the stored
    // type for the group's kind is matched against the button's value. Example: a stored waistType
    // of 0 becomes 1, so the button with value 1 is checked and waistType becomes 1. A null stored
    // type checks nothing but still attaches the click listener.
    private fun setRadioGroupChildren(radioGroup: ImageSelectorRadioGroup) {
        radioGroup.children.forEach { button ->
            if (button is RadioImageSelectorButton) {
                var subject: Int? = null
                when (radioGroup.type) {
                    "chest" -> subject = subjectData!!.chestType
                    "hips" -> subject = subjectData!!.hipsType
                    "waist" -> subject = subjectData!!.waistType
                }
                if (subject != null) {
                    // With no stored value, the option with value 1 is preselected
                    subject = if (subject != 0) subject else 1
                    button.setChecked(button.value == subject)
                    if (button.value == subject) {
                        when (radioGroup.type) {
                            "chest" -> chestType = button.value
                            "waist" -> waistType = button.value
                            "hips" -> hipsType = button.value
                        }
                    }
                }
                // A preselected option is recorded as shown. A click sets chestType, waistType or
                // hipsType to the clicked value.
                button.setOnClickListener { view ->
                    val clickedButton = view as ImageSelectorButton
                    // A group whose type is none of the three kinds clears all choices instead of
                    // setting one.
                    when (radioGroup.type) {
                        "chest" -> chestType = clickedButton.value
                        "waist" -> waistType = clickedButton.value
                        "hips" -> hipsType = clickedButton.value
                        else -> {
                            chestType = null
                            waistType = null
                            hipsType = null
                        }
                    }
                }
            }
        }
    }

    private fun initViews(root: View) {
        btnGoBack = root.findViewById(R.id.btn_go_back)
        btnRecommendMe = root.findViewById(R.id.btn_recommend_me)
        llChestMale = root.findViewById(R.id.ll_chest_male_selector)
        llChestFemale = root.findViewById(R.id.ll_chest_female_selector)
        llWaistMale = root.findViewById(R.id.ll_waist_male_selector)
        llWaistFemale = root.findViewById(R.id.ll_waist_female_selector)
        llHipsFemale = root.findViewById(R.id.ll_hips_female_selector)
        rgChestFemale = root.findViewById(R.id.rg_female_chest)
        rgChestMale = root.findViewById(R.id.rg_male_chest)
        rgHipsFemale = root.findViewById(R.id.rg_female_hips)
        rgWaistFemale = root.findViewById(R.id.rg_female_waist)
        rgWaistMale = root.findViewById(R.id.rg_male_waist)
        tilAge = root.findViewById(R.id.til_age)
        tietAge = root.findViewById(R.id.ti_et_age)
        tietAge.setSelectAllOnFocus(true)

        // The text watchers are added after this runs, so the prefilled age is not validated.
        // tilAge.error stays null and the recommend button is enabled. The age typed in the first
        // step wins over the subject's default.
        subjectData?.let {
            // A request age that is not a Number, null included, falls back to the subject's age.
            // Example: request.age 30 gives "30".
            tietAge.setText(((request?.age as? Number)?.toInt() ?: it.age).toString())
        }
    }

    private fun setOnClickListeners() {
        btnGoBack.setOnClickListener { navigateToBack() }
        btnRecommendMe.setOnClickListener {
            // Both null (never validated, as after the prefill) and "" (set by the watchers for a
            // valid age) count as no error.
            if (tilAge.error.isNullOrBlank()) {
                navigateToRecommend()
            }
        }
    }

    private fun setOnChangeTextListeners() {
        // Two watchers run the same range check, one in onTextChanged and one in afterTextChanged.
        // The second runs later for each edit. Example: with limits 16.0 and 90.0, "12" sets "16 -
        // 90", "25" sets "", and clearing the field sets "16 - 90".
        tietAge.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty() || s.toString().toInt() < ageLimitsMetric.min || s.toString().toInt() > ageLimitsMetric.max) {
                    tilAge.error = "${ageLimitsMetric.min.roundToInt()} - ${ageLimitsMetric.max.roundToInt()}"
                } else {
                    tilAge.error = ""
                }
            }
        })

        tietAge.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty() || text.toInt() < ageLimitsMetric.min || text.toInt() > ageLimitsMetric.max) {
                    tilAge.error = "${ageLimitsMetric.min.roundToInt()} - ${ageLimitsMetric.max.roundToInt()}"
                } else {
                    tilAge.error = ""
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    private fun hideImageSelectorsOnInit() {
        llChestMale.visibility = View.GONE
        llChestFemale.visibility = View.GONE
        llWaistMale.visibility = View.GONE
        llWaistFemale.visibility = View.GONE
        llHipsFemale.visibility = View.GONE
    }

    private fun navigateToBack() {
        // Returns to the previous form step. No arguments or state are passed back.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun navigateToRecommend() {
        if (product != null && request != null && data != null) {
            // getSaveRecommendRequest changes the stored request object in place. Going back and
            // recommending again starts from the values already written.
            val fragment = ResultsFragment.newInstance(product!!, getSaveRecommendRequest()!!, data!!)
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Only the enter and exit animations are set; the 0, 0 pair leaves popping this
            // transaction without animation.
            transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    0, 0)
            // Swaps the form for the results in fragment_container. addToBackStack lets back
            // navigation return to this form.
            transaction.replace(R.id.fragment_container, fragment, null)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun getSaveRecommendRequest() : SaveRecommendRequest? {
        // The age is read from the field at click time. The click handler lets this run only when
        // tilAge.error is null or blank.
        request?.age = tietAge.text.toString().toInt()
        // A body type with no selection is sent as 0. After the detailed form, waist and hips
        // hold the typed measures and are kept.
        if (!isFromAdvanced) {
            request?.hips = hipsType ?: 0
            request?.waist = waistType ?: 0
            request?.chest = chestType ?: 0
        }
        return request
    }
}
