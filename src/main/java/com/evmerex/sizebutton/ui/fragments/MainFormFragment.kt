/*
 * Collects a shopper's height, weight, age and fit preference in metric or imperial units. The
 * form is seeded from a PopupData object, passed as a JSON string in the fragment arguments, and
 * from a per-sex Profile held by SharedSexProfile. onCreate must run first: it parses the
 * arguments, reads the limits and default subject data, and loads the working values such as
 * heightCm, heightFeet, weightKg, age and fitValue. onCreateView then binds the views, registers
 * listeners and writes those values into the text fields while the init flag is still true. The
 * working fields are the state the listeners share: the imperial height watchers keep heightFeet
 * and heightInches current, the unit toggle converts between systems, and persistSharedData copies
 * the fields into the profile. Continue validates the visible unit's inputs, stores the typed
 * values, builds a SaveRecommendRequest and replaces this fragment with LastStepFormFragment or
 * ResultsFragment.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.widget.doBeforeTextChanged
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.evmerex.sizebutton.constants.SEEK_BAR_MAX_VALUE
import com.evmerex.sizebutton.constants.SEEK_BAR_MIN_VALUE
import com.evmerex.sizebutton.constants.SEEK_BAR_STEP_VALUE
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.model.Profile
import com.evmerex.sizebutton.model.SharedSexProfile
import com.evmerex.sizebutton.utils.DataExtractionUtils
import com.evmerex.sizebutton.utils.FormValidationHelpers
import com.evmerex.sizebutton.utils.InputShape
import com.evmerex.sizebutton.utils.MetricsConvertHelpers

import kotlin.math.abs

import kotlin.math.roundToInt
import unnamed.HeightImperial
import unnamed.LimitsImperial
import unnamed.LimitsMetric
import unnamed.PopupData
import unnamed.SaveRecommendRequest
import unnamed.SubjectDataImperial
import unnamed.SubjectDataMetric

/**
 * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads them
 * back.
 */
private const val ARG_PRODUCT = "ARG_PRODUCT"
private const val ARG_DATA = "ARG_DATA"
private const val ARG_USER = "ARG_USER"

class MainFormFragment : Fragment() {
    private var product: String? = null
    private var user: String? = null
    /**
     * Parsed from the JSON argument in onCreate. The non-null assertions on it and on its limits,
     * data and sex throughout the class throw NullPointerException when any of them is absent.
     */
    private var data: PopupData? = null
    /**
     * Mirrored into SharedSexProfile.selectedSex whenever it changes. For "unisex" products it
     * becomes "male" or "female", and for "human" products "male" or "boy". For other products it
     * is data.sex or null, depending on which initializer ran last.
     */
    private var selectedSex : String? = null
    /**
     * Shown only when it is non-null and non-empty; see initImageView.
     */
    private var imageProductURL : String? = null

    /**
     * Working values in the units the form shows. They start from the profile or the defaults,
     * follow the inputs and the unit conversions, and feed both the request and the profile.
     */
    private var heightCm : Float = 0.0F
    /**
     * May carry a fractional part after a conversion from centimetres. The imperial text watchers
     * add that fraction back to whatever whole number the user types, so heightFeet and
     * heightInches can differ from the visible integers.
     */
    var heightFeet : Float = 0F
    var heightInches : Float = 0F
    /**
     * Derived as heightFeet * 12 + heightInches, so 5 ft 9.5 in gives 69.5. It is the height sent
     * in imperial requests whenever it is positive.
     */
    private var heightTotalInches : Float = 0F
    /**
     * Both weights are kept so the unit toggle can convert from the last known value in either
     * direction.
     */
    private var weightKg : Float = 0F
    private var weightLbs : Float = 0F
    /**
     * Overwritten from the age field of the visible unit when Continue is pressed.
     */
    private var age: Int = 0
    /**
     * One above the seek bar progress. It is written by the seek bar listener and copied into the
     * profile's fit.
     */
    private var fitValue: Int = 0

    /**
     * Defaults picked by DataExtractionUtils for the current sex. They are used wherever the
     * profile has no value, and directly for the default age text and the seek bar position.
     */
    private var subjectDataMetric : SubjectDataMetric? = null
    private var subjectDataImperial : SubjectDataImperial? = null
    /**
     * Profile returned by SharedSexProfile.getProfile. Its stored values take precedence over the
     * subject defaults in initMeasuresValues, and persistSharedData writes the working fields back
     * into it.
     */
    private var sexProfile : Profile? = null
    /**
     * Assigned in onCreate from data.limits. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var limitsMetric : LimitsMetric
    private lateinit var limitsImperial : LimitsImperial
    /**
     * Stays true until the end of onCreateView. While it is true, the generic text watchers report
     * range errors on each change, but the focus check and the imperial height checks show
     * nothing. Once it is false, generic edits only clear errors and their ranges are checked on
     * focus loss, while the imperial height fields are checked on every change.
     */
    var init = true

    /**
     * Copied from data.onlyHeight. When true, the weight rows and the your-measures link are
     * hidden and Continue goes straight to ResultsFragment.
     */
    private var isOnlyHeight: Boolean = false
    /**
     * Starts true. The toggle's unchecked state means metric.
     */
    private var isMetric : Boolean = true

    /**
     * Current imperial height in whole inches, compared against minInchesHeight and
     * maxInchesHeight. setCurrentInches updates it only when both the feet and inches fields hold
     * text; otherwise the previous value stays.
     */
    private var currentInchesHeight: Int = 0
    /**
     * Limit heights converted to total inches in onCreate; a limit of 4 ft 10 in becomes 4 * 12 +
     * 10 = 58.
     */
    private var maxInchesHeight: Float = 0F
    private var minInchesHeight: Float = 0F

    // inputs
    private lateinit var tilAgeMainImperial: TextInputLayout
    private lateinit var tiEtAgeMainImperial: TextInputEditText

    private lateinit var tilAgeMainMetric: TextInputLayout
    private lateinit var tiEtAgeMainMetric: TextInputEditText

    private lateinit var tiEtFeetImperial: TextInputEditText
    private lateinit var tilFeetImperial: TextInputLayout

    private lateinit var tilHeightMetric: TextInputLayout
    private lateinit var tiEtHeightMetric: TextInputEditText

    private lateinit var tilInchesImperial: TextInputLayout
    private lateinit var tiEtInchesImperial: TextInputEditText

    private lateinit var tilWeightImperial: TextInputLayout
    private lateinit var tiEtWeightImperial: TextInputEditText

    private lateinit var tilWeightMetric: TextInputLayout
    private lateinit var tiEtWeightMetric: TextInputEditText

    // adapt visibility
    private lateinit var llInputAgeImperial: LinearLayout
    private lateinit var llInputAgeMetric: LinearLayout
    private lateinit var llInputWeightImperial: LinearLayout
    private lateinit var llInputWeightMetric: LinearLayout
    private lateinit var tvYourMeasures: TextView

    private lateinit var sbFitLooseControl:SeekBar
    private lateinit var btnFitter:Button
    private lateinit var btnLooser:Button
    private lateinit var btnContinue:Button
    private lateinit var tgBtnCmIn: ToggleButton
    private lateinit var ivProductImage: ImageView

    /**
     * Containers of the two unit forms. The toggle shows one of them and hides the other.
     */
    private lateinit var formInputsImperialView: View
    private lateinit var formInputsMetricView: View

    /**
     * Rebuilt by handleInputsLoad. Continue filters it by type so that only the unit on screen is
     * validated, and initInputsListeners attaches the generic watchers to entries without
     * skipListener.
     */
    private lateinit var inputsList: MutableCollection<InputShape>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, data stays null and the limit lines below throw.
        arguments?.let {
            product = it.getString(ARG_PRODUCT)
            // Gson rebuilds PopupData from the JSON string written by newInstance; a missing
            // string yields null.
            data = Gson().fromJson(it.getString(ARG_DATA), PopupData::class.java)
            user = it.getString(ARG_USER)
        }

        // Created here because onCreateView fills it through handleInputsLoad.
        inputsList = mutableListOf()

        // limits init
        limitsImperial = data?.limits!!.imperial
        // Both limit sets must be ready before onCreateView, which builds the input list and the
        // error messages from them.
        limitsMetric = data?.limits!!.metric

        // Runs before initSelectedSex, so selectedSex is still null when the default subject data
        // is chosen here. The defaults are chosen again on every sex change.
        updateSubjectData()
        isOnlyHeight = data?.onlyHeight!!

        minInchesHeight = limitsImperial.height.min.feet * 12 + limitsImperial.height.min.inches
        maxInchesHeight = limitsImperial.height.max.feet * 12 + limitsImperial.height.max.inches
        // The default height is truncated to whole inches, so 5 ft 9.7 in gives 69.
        currentInchesHeight = (subjectDataImperial!!.height.feet * 12 + subjectDataImperial!!.height.inches).toInt()

        imageProductURL = data?.imageUrl

        // initSelectedSex must come before initMeasuresValues because it sets sexProfile, whose
        // stored values override the subject defaults.
        initSelectedSex()
        initMeasuresValues()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main_form, container, false)
        // initViews binds every lateinit view and applies the only-height visibility, so it has to
        // precede all later steps.
        initViews(view)
        setOnClickListeners()
        initSeekBar()
        // handleInputsLoad reads the row visibilities set in initViews, and initInputsListeners
        // then iterates the list that it builds.
        handleInputsLoad()
        initInputsListeners()
        // The feet and inches watchers are registered before the defaults are written, so those
        // writes already pass through them.
        setImperialHeightInputsListeners()
        // Filling the fields after the listeners are attached makes every watcher run once with
        // init still true, which gives the defaults their first range check.
        setDefaultFormValues()
        // The flag is cleared only after the default texts are in place, so those programmatic
        // edits are not handled as user edits.
        init = false
        return view
    }

    /**
     * The listener bodies are static helpers that receive the fragment explicitly and reach its
     * private members through it.
     */
    companion object {
        @JvmStatic
        fun newInstance(product:String, user:String, data:PopupData) =
            MainFormFragment().apply {
                arguments = Bundle().apply {
                    // PopupData travels as a Gson JSON string and is parsed back in onCreate.
                    putString(ARG_DATA, Gson().toJson(data))
                    putString(ARG_PRODUCT, product)
                    putString(ARG_USER, user)
                }
            }

        // Click listeners
        @JvmStatic
        private fun onContinueClicked(
            fragment: MainFormFragment,
            view: View
        ) {
            var isFormValid: Boolean
            // Only the inputs of the unit currently shown are validated. The hidden unit's fields
            // are ignored even if they hold out-of-range text.
            if (fragment.isMetric) {

                // metric inputs
                val metricInputs = mutableListOf<InputShape>()
                fragment.inputsList.forEach { inp ->
                    if (inp.type == "metric") {
                        metricInputs.add(inp)
                    }
                }
                isFormValid = FormValidationHelpers.isArrayInputsValid(metricInputs, true)

            } else {
                // imperial inputs
                val imperialInputs = mutableListOf<InputShape>()
                // Feet and inches are left out of the per-field check because their limits only
                // make sense combined. isImperialHeightValid checks them as one total below.
                fragment.inputsList.forEach { inp ->
                    if (inp.type == "imperial" && !inp.isImperialHeight) {
                        imperialInputs.add(inp)
                    }
                }
                // When this per-field check fails, the && that follows skips
                // isImperialHeightValid, so the height messages are not refreshed on that press.
                isFormValid = FormValidationHelpers.isArrayInputsValid(imperialInputs, true)

                // Imperial validation imperial height
                isFormValid = isFormValid && fragment.isImperialHeightValid()
            }

            // Execute state flow
            if (isFormValid) {
                // the typed values go to the request and are persisted
                fragment.updateSharedProfile()

                // updateSharedProfile runs first, so getSaveRecommendRequest, called by either
                // navigation, reads the typed values instead of the defaults. Only-height mode
                // skips the last form step.
                if (!fragment.isOnlyHeight) {
                    fragment.navigateToLastStepForm()
                } else {
                    // go Directly to next step
                    fragment.navigateToRecommend()
                }
            }
        }

        @JvmStatic
        private fun onYourMeasuresClicked(
            fragment: MainFormFragment,
            view: View
        ) {
            // Nothing happens unless the product and sizes check in navigateToYourMeasuresForm
            // passes.
            fragment.navigateToYourMeasuresForm()
        }

        @JvmStatic
        private fun onFitterClicked(
            fragment: MainFormFragment,
            view: View
        ) {
            val seekValue = fragment.sbFitLooseControl.progress
            // Setting progress in code triggers the seek bar listener, which updates fitValue, the
            // profile's fit and the enabled state of both buttons. SeekBar clamps any value
            // outside its own range.
            if (seekValue < SEEK_BAR_MIN_VALUE) {
                fragment.sbFitLooseControl.progress = SEEK_BAR_MIN_VALUE
            } else {
                fragment.sbFitLooseControl.progress = fragment.sbFitLooseControl.progress - 1
            }
        }

        @JvmStatic
        private fun onLooserClicked(
            fragment: MainFormFragment,
            view: View
        ) {
            // Same as onFitterClicked, but one step looser, with SeekBar clamping at its maximum.
            val seekValue = fragment.sbFitLooseControl.progress
            if (seekValue > SEEK_BAR_MAX_VALUE) {
                fragment.sbFitLooseControl.progress = SEEK_BAR_MAX_VALUE
            } else {
                fragment.sbFitLooseControl.progress = fragment.sbFitLooseControl.progress + 1
            }
        }

        @JvmStatic
        private fun onImperialFeetFocusChanged(
            fragment: MainFormFragment,
            view: View,
            hasFocus: Boolean
        ) {
            // Validation runs only when focus leaves the feet field. The text is checked together
            // with the current inches text.
            if (!hasFocus) {
                val input = view as TextInputEditText
                val value = input.text.toString()
                fragment.manageHeightFeetErrorMessage(value)
            }
        }

        @JvmStatic
        private fun onMetricToggleChanged(
            fragment: MainFormFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // isMetric is set before the conversion because updateInputsAndValuesOnMetricChange
            // converts into the unit that the flag names, reading the fields of the unit being
            // left.
            if (!isChecked) {
                fragment.isMetric = true
                fragment.updateInputsAndValuesOnMetricChange()
                // Visibility is switched after the conversion, so the form that appears already
                // holds the converted values.
                fragment.formInputsMetricView.visibility = View.VISIBLE
                fragment.formInputsImperialView.visibility = View.GONE
            } else {
                fragment.isMetric = false
                fragment.updateInputsAndValuesOnMetricChange()
                fragment.formInputsMetricView.visibility = View.GONE
                fragment.formInputsImperialView.visibility = View.VISIBLE
            }
            // The list is rebuilt so that each entry's isInputFormHolderVisible matches the newly
            // shown form. The watchers already attached to the views stay in place.
            fragment.handleInputsLoad()
        }

        // Once finished the edit could trigger the validation and
        // after that handles the error messages
        @JvmStatic
        private fun onInputFocusValidated(
            min: Float,
            max: Float,
            fragment: MainFormFragment,
            container: TextInputLayout,
            view: View,
            hasFocus: Boolean
        ) {
            // Runs on blur only. Empty text counts as out of range; any other text must parse as
            // an integer, since toInt throws on values such as "70.5". With min 30 and max 200,
            // "250" sets the message "30 - 200" and "150" clears it.
            if (!hasFocus) {
                val input = view as TextInputEditText
                val value = input.text.toString()
                val valueInt = if (value.isEmpty()) 0 else value.toInt()
                if (value.isEmpty() || valueInt < min || valueInt > max) {
                    // During setup the out-of-range branch shows nothing, leaving any error set by
                    // the text watchers untouched.
                    if (!fragment.init) {
                        fragment.setInputError(
                            container = container,
                            msg = min.roundToInt().toString() + " - " + max.roundToInt()
                        )
                    }
                } else {
                    fragment.setInputError(container = container, msg = "")
                }
            }
        }

        @JvmStatic
        private fun onImperialInchesFocusChanged(
            fragment: MainFormFragment,
            view: View,
            hasFocus: Boolean
        ) {
            // Blur check for inches, judged together with the current feet text.
            if (!hasFocus) {
                val input = view as TextInputEditText
                val value = input.text.toString()
                fragment.manageHeightInchesErrorMessage(value)
            }
        }

        // Options button sex forms pages
        @JvmStatic
        private fun onUnisexSexChecked(
            fragment: MainFormFragment,
            group: RadioGroup,
            id: Int
        ) {
            // Any checked id other than male is recorded as "female".
            val sex = if (id == R.id.male) "male" else "female"
            fragment.selectedSex = sex
            SharedSexProfile.selectedSex = sex

            // The selection is stored in SharedSexProfile before the profile lookup; the lookup
            // itself is keyed by the product's data.sex.
            fragment.sexProfile = SharedSexProfile.getProfile(fragment.data?.sex)

            // Refreshes the defaults, the working values, both unit forms and the seek bar for the
            // new selection.
            fragment.updateDataAndViewsOnSexChange()
        }

        @JvmStatic
        private fun onHumanSexChecked(
            fragment: MainFormFragment,
            group: RadioGroup,
            id: Int
        ) {
            // The adult button is recorded as "male", and any other id as "boy".
            val sex = if (id == R.id.adult) "male" else "boy"
            fragment.selectedSex = sex
            SharedSexProfile.selectedSex = sex

            fragment.sexProfile = SharedSexProfile.getProfile(fragment.data?.sex)

            fragment.updateDataAndViewsOnSexChange()
        }
    }

    /**
     * Runs from onCreate, before the views exist. A choice left in SharedSexProfile.selectedSex by
     * an earlier screen is kept, with "male" or "boy" as the fallback; other product sexes clear
     * it. initSexRadioGroup resets the choice later, when the views are built.
     */
    private fun initSelectedSex() {
        when {
            data?.sex == "unisex" -> {
                selectedSex = SharedSexProfile.selectedSex ?: "male"
                SharedSexProfile.selectedSex = selectedSex
            }
            data?.sex == "human" -> {
                selectedSex = SharedSexProfile.selectedSex ?: "boy"
                SharedSexProfile.selectedSex = selectedSex
            }
            else -> {
                selectedSex = null
                SharedSexProfile.selectedSex = null
            }
        }

        // init sexProfile
        sexProfile = SharedSexProfile.getProfile(data?.sex)
    }

    /**
     * The named argument selects between two getSubjectDataBySex overloads, one taking metric data
     * and one taking imperial data. A missing data, dataMetric, dataImperial or sex throws here.
     */
    private fun updateSubjectData() {
        subjectDataMetric = DataExtractionUtils.getSubjectDataBySex(
            dataMetric = data?.data?.dataMetric!!,
            sex = data?.sex!!,
            selectedSex = selectedSex
        )
        subjectDataImperial = DataExtractionUtils.getSubjectDataBySex(
            dataMetricImperial = data?.data?.dataImperial!!,
            sex = data?.sex!!,
            selectedSex = selectedSex
        )
    }

    /**
     * Order matters. The subject defaults are refreshed first, then initMeasuresValues reloads the
     * working fields from the newly set sexProfile. setDefaultFormValues writes them into both
     * unit forms, and initSeekBar moves the seek bar to the new default fit.
     */
    private fun updateDataAndViewsOnSexChange() {
        updateSubjectData()
        initMeasuresValues()
        setDefaultFormValues()
        initSeekBar()
    }

    /**
     * Called from initViews. Each radio group is checked before its listener is attached, so that
     * programmatic check does not run the handler. The first button is selected and selectedSex
     * becomes "male" for both unisex and human products, replacing what initSelectedSex chose.
     */
    private fun initSexRadioGroup(view: View) {
        if (data?.sex == "unisex") {
            view.findViewById<View>(R.id.iSex).visibility = View.VISIBLE
            val radioGroup = view.findViewById<RadioGroup>(R.id.rgSex)
            radioGroup.check(R.id.male)
            selectedSex = "male"

            SharedSexProfile.selectedSex = selectedSex

            radioGroup.setOnCheckedChangeListener { group, checkedId -> onUnisexSexChecked(this, group, checkedId) }

        } else if (data?.sex == "human") {
            view.findViewById<View>(R.id.iHuman).visibility = View.VISIBLE
            val radioGroup = view.findViewById<RadioGroup>(R.id.rgHuman)
            radioGroup.check(R.id.adult)
            selectedSex = "male"

            SharedSexProfile.selectedSex = selectedSex

            radioGroup.setOnCheckedChangeListener { group, checkedId -> onHumanSexChecked(this, group, checkedId) }

        } else {
            // Products without a choice use their own sex string.
            selectedSex = data?.sex
            SharedSexProfile.selectedSex = selectedSex
        }

        // init sexProfile
        sexProfile = SharedSexProfile.getProfile(data?.sex)
    }

    /**
     * Each value comes from the profile when it holds one and from the subject defaults otherwise;
     * a profile height of 180 cm wins over a default of 170.
     */
    private fun initMeasuresValues() {
        // Get height Data
        heightCm = sexProfile?.metricHeight ?: subjectDataMetric!!.height
        val imperialHeight = sexProfile?.imperialHeight ?: subjectDataImperial!!.height
        heightFeet = imperialHeight.feet
        heightInches = imperialHeight.inches

        heightTotalInches = heightFeet * 12 + heightInches

        // Set weight data
        weightKg = sexProfile?.weightMet ?: subjectDataMetric!!.weight
        weightLbs = sexProfile?.weightImp ?: subjectDataImperial!!.weight

        age = sexProfile?.age ?: subjectDataMetric!!.age

        // Fit uses the same one-based scale as fitValue. The persist call below writes the merged
        // values straight back, so the profile holds a complete set even when it started with
        // gaps.
        fitValue = sexProfile?.fit ?: subjectDataMetric!!.fit

        /**
         * Persist default values
         */
        persistSharedData()
    }

    /**
     * Clearing first keeps the list at exactly seven entries however often the unit toggle calls
     * this. Metric entries are marked visible when isMetric is true and imperial ones otherwise.
     * Weight and age entries also record their row visibility, which initInputsVisibility sets to
     * GONE for weight in only-height mode.
     */
    private fun handleInputsLoad() {
        inputsList.clear()
        inputsList.add(InputShape(
            container = tilHeightMetric,
            input = tiEtHeightMetric,
            min = limitsMetric.height.min,
            max = limitsMetric.height.max,
            type = "metric",
            isInputFormHolderVisible = isMetric
        ))
        // Feet and inches carry isImperialHeight and skipListener, so they are left out of the
        // per-field validation and the generic watchers; setImperialHeightInputsListeners gives
        // them combined checks instead. Their min and max are the separate feet and inches parts
        // of the height limits.
        inputsList.add(InputShape(
            container = tilFeetImperial,
            input = tiEtFeetImperial,
            min = limitsImperial.height.min.feet,
            max = limitsImperial.height.max.feet,
            type = "imperial",
            isInputFormHolderVisible = !isMetric,
            isImperialHeight = true,
            skipListener = true
        ))
        inputsList.add(InputShape(
            container = tilInchesImperial,
            input = tiEtInchesImperial,
            min = limitsImperial.height.min.inches,
            max = limitsImperial.height.max.inches,
            type = "imperial",
            isInputFormHolderVisible = !isMetric,
            isImperialHeight = true,
            skipListener = true
        ))
        inputsList.add(InputShape(
            container = tilWeightMetric,
            input = tiEtWeightMetric,
            min = limitsMetric.weight.min,
            max = limitsMetric.weight.max,
            type = "metric",
            isInputFormHolderVisible = isMetric,
            inputVisible = llInputWeightMetric.visibility
        ))
        inputsList.add(InputShape(
            container = tilWeightImperial,
            input = tiEtWeightImperial,
            min = limitsImperial.weight.min,
            max = limitsImperial.weight.max,
            type = "imperial",
            isInputFormHolderVisible = !isMetric,
            inputVisible = llInputWeightImperial.visibility
        ))
        inputsList.add(InputShape(
            container = tilAgeMainMetric,
            input = tiEtAgeMainMetric,
            min = limitsMetric.age.min,
            max = limitsMetric.age.max,
            type = "metric",
            isInputFormHolderVisible = isMetric,
            inputVisible = llInputAgeMetric.visibility
        ))
        inputsList.add(InputShape(
            container = tilAgeMainImperial,
            input = tiEtAgeMainImperial,
            min = limitsImperial.age.min,
            max = limitsImperial.age.max,
            type = "imperial",
            isInputFormHolderVisible = !isMetric,
            inputVisible = llInputAgeImperial.visibility
        ))
    }

    /**
     * Selecting all text on focus lets a new value replace the old one in a single entry.
     */
    private fun initImperialInputs(view: View) {
        tilInchesImperial = view.findViewById(R.id.til_inches_main)
        tiEtInchesImperial = view.findViewById(R.id.ti_et_inches_main)
        tiEtInchesImperial.setSelectAllOnFocus(true)

        tilFeetImperial = view.findViewById(R.id.til_feet_main)
        tiEtFeetImperial = view.findViewById(R.id.ti_et_feet_main)
        tiEtFeetImperial.setSelectAllOnFocus(true)

        tilWeightImperial = view.findViewById(R.id.til_weight_imperial)
        tiEtWeightImperial = view.findViewById(R.id.ti_et_weight_imperial)
        tiEtWeightImperial.setSelectAllOnFocus(true)

        tilAgeMainImperial = view.findViewById(R.id.til_age_main_imperial)
        tiEtAgeMainImperial = view.findViewById(R.id.ti_et_age_main_imperial)
        tiEtAgeMainImperial.setSelectAllOnFocus(true)
    }

    private fun initMetricInputs(view: View) {
        tilHeightMetric = view.findViewById(R.id.til_height_metric)
        tiEtHeightMetric = view.findViewById(R.id.ti_et_height_metric)
        tiEtHeightMetric.setSelectAllOnFocus(true)

        tilWeightMetric = view.findViewById(R.id.til_weight_metric)
        tiEtWeightMetric = view.findViewById(R.id.ti_et_weight_metric)
        tiEtWeightMetric.setSelectAllOnFocus(true)

        tilAgeMainMetric = view.findViewById(R.id.til_age_main_metric)
        tiEtAgeMainMetric = view.findViewById(R.id.ti_et_age_main_metric)
        tiEtAgeMainMetric.setSelectAllOnFocus(true)
    }

    /**
     * The containers and rows must be bound before the helper calls at the end, which read them.
     */
    private fun initViews(view: View) {
        formInputsMetricView = view.findViewById(R.id.form_metric_inputs)
        formInputsImperialView = view.findViewById(R.id.form_imperial_inputs)

        llInputAgeImperial = view.findViewById(R.id.ll_input_age_imperial)
        llInputAgeMetric = view.findViewById(R.id.ll_input_age_metric)
        llInputWeightImperial = view.findViewById(R.id.ll_input_weight_imperial)
        llInputWeightMetric = view.findViewById(R.id.ll_input_weight_metric)
        tvYourMeasures = view.findViewById(R.id.tv_your_measures)

        sbFitLooseControl = view.findViewById(R.id.sb_fit_loose_control)
        btnFitter = view.findViewById(R.id.btn_fit_controller)
        btnLooser = view.findViewById(R.id.btn_loose_controller)
        tgBtnCmIn = view.findViewById(R.id.toggle_cm_in)
        btnContinue = view.findViewById(R.id.btn_main_continue)
        ivProductImage = view.findViewById(R.id.iv_product_main)

        initMetricInputs(view)
        initImperialInputs(view)
        initSexRadioGroup(view)
        // initInputsVisibility uses the rows, the link and the Continue button bound above.
        initInputsVisibility()
        initImageView()
    }

    private fun initImageView() {
        // Without a usable URL, the image view keeps the visibility the layout gives it.
        if (imageProductURL != null && !imageProductURL!!.isEmpty()) {
            Glide.with(this).load(imageProductURL).into(ivProductImage)
            ivProductImage.visibility = View.VISIBLE
        }
    }

    private fun initInputsVisibility() {
        // Only-height mode hides both weight rows and the your-measures link and relabels
        // Continue. Nothing is changed otherwise.
        if (isOnlyHeight) {
            llInputWeightMetric.visibility = View.GONE
            llInputWeightImperial.visibility = View.GONE

            llInputAgeMetric.visibility = View.VISIBLE
            llInputAgeImperial.visibility = View.VISIBLE
            tvYourMeasures.visibility = View.GONE
            btnContinue.setText(R.string.buttons_recommendme)
        }
    }

    private fun initSeekBar() {
        // Seeded from the subject default fit, not from the profile value; a fit of 3 puts the
        // thumb at progress 2.
        sbFitLooseControl.progress = subjectDataMetric!!.fit - 1
        sbFitLooseControl.max = SEEK_BAR_MAX_VALUE // 5 steps
        sbFitLooseControl.incrementProgressBy(SEEK_BAR_STEP_VALUE)
        // On the first call no listener is attached when progress is set. On later calls, the
        // listener from the previous call is still present and reacts to the new progress before
        // it is replaced.
        setOnChangeSeekBarListener()
    }

    private fun initInputsListeners() {
        // Entries without skipListener get watchers. Their container and input are asserted
        // non-null.
        inputsList.forEach { inputData ->
            if (!inputData.skipListener) {
                setOnChangeTextListeners(
                    container = inputData.container!!,
                    input = inputData.input!!,
                    min = inputData.min,
                    max = inputData.max
                )
            }
        }
    }

    private fun setOnClickListeners() {
        tvYourMeasures.setOnClickListener { onYourMeasuresClicked(this, it) }
        btnFitter.setOnClickListener { onFitterClicked(this, it) }
        btnLooser.setOnClickListener { onLooserClicked(this, it) }
        tgBtnCmIn.setOnCheckedChangeListener { buttonView, isChecked -> onMetricToggleChanged(this, buttonView, isChecked) }
        btnContinue.setOnClickListener{ onContinueClicked(this, it) }
    }

    // -----------------------------------------------------------------------------------------
    // UPDATE HELPERS
    // -----------------------------------------------------------------------------------------
    private fun updateInputsAndValuesOnMetricChange() {
        // isMetric already holds the target unit here, so each helper reads the fields being left
        // and fills the fields of the unit now shown.
        if (isMetric) {
            updateHeightInputsAndValues(type = "metric")
            updateInputsAndValues(type = "metric")
        } else {
            updateHeightInputsAndValues(type = "imperial")
            updateInputsAndValues(type = "imperial")
        }
    }

    /**
     * The type names the unit being switched to. The visible field of the other unit supplies the
     * whole number and the stored value supplies its fraction through getDecimalPart, so edits
     * made there are taken over. The target field shows the floor of the converted value, so 70.9
     * kg appears as 70. Text that is not a number makes toFloat throw.
     */
    private fun updateInputsAndValues(type: String) {
        if (type == "metric") {
            // We need to retrieve current input values
            val weightImpValue = tiEtWeightImperial.text.toString()
            if (!weightImpValue.isEmpty()) {
                val weightLbsDecimal = MetricsConvertHelpers.getDecimalPart(weightLbs)
                weightLbs = weightImpValue.toFloat() + weightLbsDecimal
            }

            weightKg = MetricsConvertHelpers.fromPoundsToKgs(weightLbs)

            tiEtWeightMetric.setText(Math.floor(weightKg.toDouble()).toFloat().toInt().toString())

        } else if (type == "imperial") {
            // We need to retrieve current input values
            val weightMetValue = tiEtWeightMetric.text.toString()
            if (!weightMetValue.isEmpty()) {
                val weightKgDecimal = MetricsConvertHelpers.getDecimalPart(weightKg)
                // This branch adds the absolute value of the helper's result, while the metric
                // branch adds it as returned.
                weightKg = weightMetValue.toFloat() + abs(weightKgDecimal)
            }

            weightLbs = MetricsConvertHelpers.fromKgToPounds(weightKg)

            tiEtWeightImperial.setText(Math.floor(weightLbs.toDouble()).toFloat().toInt().toString())
        }
    }

    /**
     * The metric branch does not read the imperial text; it converts heightFeet and heightInches,
     * which the imperial watchers keep current. The imperial branch takes the whole centimetre
     * text when it is present, with no fraction carried over. It converts that to total inches and
     * splits the total into feet and inches.
     */
    private fun updateHeightInputsAndValues(type: String) {
        if (type == "metric") {
            heightTotalInches = MetricsConvertHelpers.getTotalInchesFromImperial(
                heightImperial = HeightImperial(
                    feet = heightFeet,
                    inches = heightInches
                )
            )

            heightCm = MetricsConvertHelpers.fromFeetInchesToCm(
                feet = heightFeet,
                inches = heightInches
            )
            // Shown floored, so 175.9 cm appears as 175 while heightCm keeps the fraction.
            tiEtHeightMetric.setText(Math.floor(heightCm.toDouble()).toFloat().toInt().toString())

        } else if (type == "imperial") {
            // We need to retrieve current input values
            val heightMetValue = tiEtHeightMetric.text.toString()
            if (!heightMetValue.isEmpty()) {
                heightCm = heightMetValue.toFloat()
            }

            heightTotalInches = MetricsConvertHelpers.getTotalInchesFromCm(cm = heightCm)

            heightFeet = MetricsConvertHelpers.getImperialFromTotalInches(
                totalInches = heightTotalInches
            ).feet
            heightInches  = MetricsConvertHelpers.getImperialFromTotalInches(
                totalInches = heightTotalInches
            ).inches

            // Both parts are floored for display, while heightFeet and heightInches keep any
            // fraction for the next conversion.
            tiEtFeetImperial.setText(Math.floor(heightFeet.toDouble()).toFloat().toInt().toString())
            tiEtInchesImperial.setText(Math.floor(heightInches.toDouble()).toFloat().toInt().toString())
        }
    }

    /**
     * Reads the non-empty inputs of the current unit system
     * and persists them into the shared profile.
     */
    fun updateSharedProfile() {
        // Typed integers replace the stored values, fraction included, and empty fields keep the
        // current value. A non-integer age makes toInt throw. The metric branch leaves the
        // imperial fields and heightTotalInches as they were.
        if (isMetric) {
            if (tiEtAgeMainMetric.text.toString().isNotEmpty()) {
                age = tiEtAgeMainMetric.text.toString().toInt()
            }
            if (tiEtWeightMetric.text.toString().isNotEmpty()) {
                weightKg = tiEtWeightMetric.text.toString().toFloat()
            }
            if (tiEtHeightMetric.text.toString().isNotEmpty()) {
                heightCm = tiEtHeightMetric.text.toString().toFloat()
            }
        } else {
            if (tiEtAgeMainImperial.text.toString().isNotEmpty()) {
                age = tiEtAgeMainImperial.text.toString().toInt()
            }
            if (tiEtWeightImperial.text.toString().isNotEmpty()) {
                weightLbs = tiEtWeightImperial.text.toString().toFloat()
            }
            if (tiEtFeetImperial.text.toString().isNotEmpty()) {
                heightFeet = tiEtFeetImperial.text.toString().toFloat()
            }
            if (tiEtInchesImperial.text.toString().isNotEmpty()) {
                heightInches = tiEtInchesImperial.text.toString().toFloat()
            }
            // Recomputed so that imperial requests send the height just typed; 5 and 11 give 71.
            heightTotalInches = heightFeet * 12 + heightInches
        }

        persistSharedData()
    }

    /**
     * Every write is a safe call, so nothing is stored when there is no profile. The imperial
     * height is stored as a new HeightImperial built from the current parts.
     */
    private fun persistSharedData() {
        // Height
        sexProfile?.metricHeight = heightCm
        sexProfile?.imperialHeight = HeightImperial(
            feet = heightFeet,
            inches = heightInches
        )
        // Weight
        sexProfile?.weightMet = weightKg
        sexProfile?.weightImp = weightLbs

        // Fit
        sexProfile?.fit = fitValue

        // Age
        sexProfile?.age = age
    }

    // -----------------------------------------------------------------------------------------
    // IMPERIAL HANDLERS
    // -----------------------------------------------------------------------------------------
    private fun setImperialHeightInputsListeners() {
        // --------------- FEET --------------------------------------
        var intFeet = 0
        // These locals are captured and shared by the watchers below. The before-change hook
        // records the fraction of heightFeet, and the after-change watcher adds that fraction to
        // the whole number typed.
        var decimalFeet = 0F

        // Watchers run in the order they are added, so on each edit the error check runs here in
        // onTextChanged and again in the afterTextChanged watcher below.
        tiEtFeetImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                manageHeightFeetErrorMessage(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // keeps the decimal part of the feet value across edits
        tiEtFeetImperial.doBeforeTextChanged { _, _, _, _ ->
            intFeet = heightFeet.toInt()
            decimalFeet = MetricsConvertHelpers.getDecimalPart(heightFeet)
        }

        tiEtFeetImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(value: Editable?) {
                manageHeightFeetErrorMessage(value.toString())

                // Clearing the field leaves heightFeet unchanged.
                if (value.toString().isEmpty()) return

                // Non-digit text makes toInt throw. decimalFeet still holds the fraction recorded
                // just before this edit.
                intFeet = value.toString().toInt()
                heightFeet = intFeet + decimalFeet
            }
        })

        // --------------- INCHES --------------------------------------

        var intInches = 0
        var decimalInches = 0F

        // Same pair of watchers as for feet, this time keeping heightInches and its fraction.
        tiEtInchesImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                manageHeightInchesErrorMessage(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // keeps the decimal part of the inches value across edits
        tiEtInchesImperial.doBeforeTextChanged { _, _, _, _ ->
            intInches = heightInches.toInt()
            decimalInches = MetricsConvertHelpers.getDecimalPart(heightInches)
        }

        tiEtInchesImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(value: Editable?) {
                manageHeightInchesErrorMessage(value.toString())

                if (value.toString().isEmpty()) return

                intInches = value.toString().toInt()
                // An empty field returns early and leaves heightInches unchanged; otherwise the
                // typed whole inches and the recorded fraction are combined.
                heightInches = intInches + decimalInches
            }
        })

        // --------------- On FocusChange feet --------------------------------------
        tiEtFeetImperial.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onImperialFeetFocusChanged(this, view, hasFocus)
        }

        // --------------- On FocusChange inches --------------------------------------
        tiEtInchesImperial.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onImperialInchesFocusChanged(this, view, hasFocus)
        }
    }

    /**
     * Returns true only when it has just shown the error messages. During setup an invalid height
     * returns false and shows nothing. The height is valid when the combined total lies within the
     * limits and the inches part is at most 11, so 5 ft 12 in is rejected even if 72 inches is
     * inside the range. An empty inches field goes to the error branch.
     */
    private fun manageHeightInchesErrorMessage(value: String): Boolean {
        // The total is updated before the checks, unless either field is empty; in that case the
        // previous total is compared.
        setCurrentInches(tiEtFeetImperial.text.toString(), value)
        if (!value.isNullOrEmpty()) {
            if (
                currentInchesHeight >= minInchesHeight && currentInchesHeight <= maxInchesHeight
                && value.toInt() <= 11
            ) {
                // input only validation inch or greater than 11 value inches
                setInputError(container = tilInchesImperial, msg = "")
                setInputError(container = tilFeetImperial, msg = "")
                return false
            }
        }

        if (!init) {
            // The message names the full height range and is the same for both fields; limits of 4
            // ft 10 in and 6 ft 11 in read "4 ft. 10 in. - 6 ft. 11 in.".
            val inchesMessage = "${limitsImperial.height.min.feet.roundToInt()} ft. ${limitsImperial.height.min.inches.roundToInt()} in. - ${limitsImperial.height.max.feet.roundToInt()} ft. ${limitsImperial.height.max.inches.roundToInt()} in."
            setInputError(
                container = tilInchesImperial,
                msg = inchesMessage
            )
            val feetMessage = "${limitsImperial.height.min.feet.roundToInt()} ft. ${limitsImperial.height.min.inches.roundToInt()} in. - ${limitsImperial.height.max.feet.roundToInt()} ft. ${limitsImperial.height.max.inches.roundToInt()} in."
            setInputError(
                container = tilFeetImperial,
                msg =  feetMessage
            )
            return true
        }
        return false
    }

    /**
     * Checks only the combined total, not the inches part, and counts an empty feet field as an
     * error. Like the inches check, it returns true only when it actually showed the messages,
     * which happens after setup. A valid total clears the errors on both fields.
     */
    private fun manageHeightFeetErrorMessage(value: String): Boolean {
        setCurrentInches(value, tiEtInchesImperial.text.toString())

        var isError: Boolean = false
        if (!value.isNullOrEmpty()) {
            if (currentInchesHeight < minInchesHeight || currentInchesHeight > maxInchesHeight) {
                isError = true
            }
        } else {
            isError = true
        }

        if (isError) {
            if (!init) {
                val feetMessage = "${limitsImperial.height.min.feet.roundToInt()} ft. ${limitsImperial.height.min.inches.roundToInt()} in. - ${limitsImperial.height.max.feet.roundToInt()} ft. ${limitsImperial.height.max.inches.roundToInt()} in."
                setInputError(
                    container = tilFeetImperial,
                    msg = feetMessage
                )
                val inchesMessage = "${limitsImperial.height.min.feet.roundToInt()} ft. ${limitsImperial.height.min.inches.roundToInt()} in. - ${limitsImperial.height.max.feet.roundToInt()} ft. ${limitsImperial.height.max.inches.roundToInt()} in."
                setInputError(
                    container = tilInchesImperial,
                    msg = inchesMessage
                )
                return true
            }

            return false
        } else {// input only validation
            setInputError(container = tilFeetImperial, msg = "")
            setInputError(container = tilInchesImperial, msg = "")
            return false
        }
    }

    /**
     * "5" and "9" give 5 * 12 + 9 = 69. Non-integer text makes toInt throw.
     */
    private fun setCurrentInches(feet: String?, inches: String?) {
        if (!feet.isNullOrEmpty() && !inches.isNullOrEmpty()) {
            currentInchesHeight = feet.toInt() * 12 + inches.toInt()
        }
    }

    /**
     * Both checks run, and each writes messages to both fields, so the inches check, which runs
     * second, decides what is finally shown. The height counts as valid only when neither check
     * reported an error.
     */
    private fun isImperialHeightValid(): Boolean {
        val feetValue = tiEtFeetImperial.text.toString()
        val inchesValue = tiEtInchesImperial.text.toString()
        val isFeetValid = manageHeightFeetErrorMessage(feetValue)
        val isInchesValid = manageHeightInchesErrorMessage(inchesValue)
        return !isFeetValid && !isInchesValid
    }

    // ---------------------------- DEFAULT SET BOOT -------------------------------
    private fun setDefaultFormValues() {
        // Centimetres are rounded while the other values are floored, so 175.6 cm shows as 176 but
        // 70.9 kg shows as 70. Each setText fires the watchers on that field. The age fields take
        // the subject default age rather than the age field, which may hold a profile value.
        tiEtHeightMetric.setText(heightCm.roundToInt().toString())
        tiEtFeetImperial.setText(Math.floor(heightFeet.toDouble()).toFloat().toInt().toString())
        tiEtInchesImperial.setText(Math.floor(heightInches.toDouble()).toFloat().toInt().toString())
        tiEtWeightMetric.setText(Math.floor(weightKg.toDouble()).toFloat().toInt().toString())
        tiEtWeightImperial.setText(Math.floor(weightLbs.toDouble()).toFloat().toInt().toString())
        tiEtAgeMainMetric.setText(subjectDataMetric!!.age.toString())
        tiEtAgeMainImperial.setText(subjectDataImperial!!.age.toString())
    }

    /**
     * Parameters are declared max before min, and the only caller passes them by name. Two
     * watchers are added. During setup they report an error for empty or out-of-range text; "120"
     * with min 18 and max 99 gives "18 - 99". After setup, any edit only clears the error, and the
     * range check moves to the focus listener added at the end. toInt throws on non-integer text.
     */
    private fun setOnChangeTextListeners(
        container: TextInputLayout,
        input: TextInputEditText,
        max: Float,
        min: Float
    ) {
        input.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (init) {
                        if (!s.isNullOrEmpty()) {
                            val valueInt = s.toString().toInt()
                            if (valueInt < min || valueInt > max) {
                                setInputError(
                                    container = container,
                                    msg = min.roundToInt()
                                        .toString() + " - " + max.roundToInt()
                                )
                            } else {
                                setInputError(container = container, msg = "")
                            }
                        } else {
                            setInputError(
                                container = container,
                                msg = min.roundToInt()
                                    .toString() + " - " + max.roundToInt()
                            )
                        }
                    } else {
                        setInputError(container = container, msg = "")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            })

        input.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (init) {
                        if (!s.isNullOrEmpty()) {
                            val valueInt = s.toString().toInt()
                            if (valueInt < min || valueInt > max) {
                                if (init) {
                                    setInputError(
                                        container = container,
                                        msg = min.roundToInt()
                                            .toString() + " - " + max.roundToInt()
                                    )
                                }
                            } else {
                                setInputError(container = container, msg = "")
                            }
                        }
                    } else {
                        setInputError(container = container, msg = "")
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        // Replaces any focus listener already set on this input. The feet and inches fields never
        // reach this point because they carry skipListener.
        input.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onInputFocusValidated(min, max, this, container, view, hasFocus)
        }
    }

    // -----------------------------------------------------------------------------------------
    // GENERAL UTILITY FUNCTIONS
    // -----------------------------------------------------------------------------------------

    private fun getSaveRecommendRequest(): SaveRecommendRequest {
        // The fit sent is the raw seek bar progress, one below fitValue. Stored values are used
        // when positive, and the text fields are parsed only as a fallback. Age is read from the
        // text in both branches, so an empty or non-integer age field makes toInt throw. Imperial
        // height is sent as total inches, so 5 ft 11 in becomes "71.0".
        return SaveRecommendRequest().also { request ->
            request.productId = data?.id
            request.brand = data?.brand
            // Products without a selected sex send their own data.sex.
            request.sex = selectedSex ?: data?.sex
            request.user = user

            request.fit = sbFitLooseControl.progress
            request.type = "basic"

            if (isMetric) {
                request.age = tiEtAgeMainMetric.text.toString().toInt()
                // With weightKg at 0, typed text "72" is sent as "72.0".
                request.weight = if (weightKg > 0) weightKg.toString() else "${tiEtWeightMetric.text.toString().toFloat()}"
                request.height = if (heightCm > 0) heightCm.toString() else "${tiEtHeightMetric.text.toString().toFloat()}"

                request.heightUnit = "metric"
                request.weightUnit = "metric"

            } else {
                request.age = tiEtAgeMainImperial.text.toString().toInt()
                request.weight = if (weightLbs > 0) weightLbs.toString() else "${tiEtWeightImperial.text.toString().toFloat()}"
                request.height = if (heightTotalInches > 0) {
                    heightTotalInches.toString()
                } else {
                    val height: Float = (tiEtFeetImperial.text.toString().toFloat() * 12) + tiEtInchesImperial.text.toString().toFloat()
                    "$height"
                }

                request.heightUnit = "imperial"
                request.weightUnit = "imperial"
            }
        }
    }

    /**
     * Replaces the form inside fragment_container and adds the transaction to the back stack, so
     * Back returns to this form. The slide animations apply only going forward, since the pop
     * animations are 0. product and data are asserted non-null.
     */
    private fun navigateToLastStepForm() {
        val saveRecommendRequest = getSaveRecommendRequest()

        val lastStepFormFragment : Fragment = LastStepFormFragment.newInstance(
            product = product!!,
            data = data!!,
            request = saveRecommendRequest,
            isFromAdvanced = false,
            selectedSex = selectedSex
        )

        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0
            )
            replace(R.id.fragment_container, lastStepFormFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens the detailed measures form only when a non-empty product is set and data has a
     * non-empty sizes list; otherwise the click does nothing. user and selectedSex are asserted
     * non-null and throw when absent.
     */
    private fun navigateToYourMeasuresForm() {
        if (product != null && !product!!.isEmpty() && data != null && data?.sizes != null && data?.sizes!!.isNotEmpty()) {
            val yourMeasuresFragment : Fragment = YourMeasuresFormFragment.newInstance(
                product = product!!,
                user = user!!,
                data = data!!,
                selectedSex = selectedSex!!
            )

            requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, yourMeasuresFragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * Final step for only-height mode. It uses the same request and transition as
     * navigateToLastStepForm but opens ResultsFragment.
     */
    private fun navigateToRecommend() {
        val saveRecommendRequest = getSaveRecommendRequest()

        val recommendFragment : Fragment = ResultsFragment.newInstance(
            product = product!!,
            request = saveRecommendRequest,
            popupData = data!!
        )
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0
            )
            replace(R.id.fragment_container, recommendFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * An empty message clears the field's error, and the callers use it that way.
     */
    fun setInputError(container: TextInputLayout, msg: String) {
        container.error = msg
    }

    /**
     * Replaces any earlier listener; initSeekBar calls this again on each sex change.
     */
    private fun setOnChangeSeekBarListener() {
        sbFitLooseControl.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The buttons are enabled only while a step remains in their direction. The progress,
            // 0..4, is saved into fitValue and the profile's fit on the 1..5 scale.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                btnFitter.isEnabled = progress > SEEK_BAR_MIN_VALUE
                btnLooser.isEnabled = progress < SEEK_BAR_MAX_VALUE
                fitValue = progress + 1
                // Without a profile, only the local fitValue is updated.
                if (sexProfile == null) return
                sexProfile?.fit = fitValue
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            // Releasing the thumb does nothing more; every update happens in onProgressChanged.
            override fun onStopTrackingTouch(seek: SeekBar) {

            }
        })
    }
}
