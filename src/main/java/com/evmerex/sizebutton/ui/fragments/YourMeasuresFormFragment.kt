/*
 * Collects body measures (height, waist, chest, hips) in metric or imperial units and hands them
 * on as a SaveRecommendRequest. onCreate decodes the PopupData argument, loads limits and default
 * subject data, and seeds the measure fields from the shared sex profile, falling back to subject
 * data. onCreateView builds views, listeners and the InputShape list, then writes the values into
 * the text fields while init is still true. Text listeners keep the float fields and the shared
 * profile in step with the inputs, and the unit toggle converts every value between systems. The
 * continue button checks the active unit's inputs before opening LastStepFormFragment.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged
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
import com.evmerex.sizebutton.utils.MetricsConvertHelpers.fromInchesToCm
import com.evmerex.sizebutton.utils.MetricsConvertHelpers.getDecimalPart
import kotlin.math.floor
import kotlin.math.roundToInt
import unnamed.PopupData
import unnamed.HeightImperial
import unnamed.LimitsImperial
import unnamed.LimitsMetric
import unnamed.SaveRecommendRequest
import unnamed.SubjectDataImperial
import unnamed.SubjectDataMetric
import kotlin.jvm.JvmStatic

// the fragment initialization parameters
private const val ARG_PRODUCT       = "ARG_PRODUCT"
private const val ARG_USER          = "ARG_USER"
private const val ARG_DATA          = "ARG_DATA"
private const val ARG_SELECTED_SEX  = "ARG_SELECTED_SEX"

/**
 * Fragment in charge of capture all detailed subject measures.
 */
class YourMeasuresFormFragment : Fragment() {
    private var product: String? = null
    /**
     * handleInputsLoad shows a field pair only for the names "height", "waist", "chest" and
     * "hips"; any other name in this list has no effect.
     */
    private lateinit var measuresList: List<String>
    private var data: PopupData? = null
    private lateinit var limitsMetric: LimitsMetric
    private lateinit var limitsImperial: LimitsImperial
    private var user: String? = null
    private var imageProductURL: String? = null
    /**
     * Flipped by the cm/in toggle; read by the request getter, the continue check and
     * updateSharedProfile to pick which fields count.
     */
    private var isMetric = true
    private var selectedSex: String? = null

    /**
     *  True while the form is being initialized; input errors are not shown meanwhile.
     */
    var init = true

    //Some views
    private lateinit var btnFitter: Button
    private lateinit var btnLooser: Button
    private lateinit var tgBtnCmIn: ToggleButton
    private lateinit var tvBackToBasic: TextView
    private lateinit var btnContinue: Button
    private lateinit var ivProductImage: ImageView

    //Metric Inputs
    private lateinit var tiEtHeightMetric: TextInputEditText
    private lateinit var tilHeightMetric: TextInputLayout

    private lateinit var tiEtWaistMetric: TextInputEditText
    private lateinit var tilWaistMetric: TextInputLayout
    private lateinit var tiEtChestMetric: TextInputEditText
    private lateinit var tilChestMetric: TextInputLayout
    private lateinit var tiEtHipsMetric: TextInputEditText
    private lateinit var tilHipsMetric: TextInputLayout

    //Imperial Inputs
    private lateinit var tiEtHeightFeetImperial: TextInputEditText
    private lateinit var tilHeightFeetImperial: TextInputLayout
    private lateinit var tiEtHeightInchesImperial: TextInputEditText
    private lateinit var tilHeightInchesImperial: TextInputLayout
    private lateinit var tiEtWaistImperial: TextInputEditText
    private lateinit var tilWaistImperial: TextInputLayout
    private lateinit var tiEtChestImperial: TextInputEditText
    private lateinit var tilChestImperial: TextInputLayout
    private lateinit var tiEtHipsImperial: TextInputEditText
    private lateinit var tilHipsImperial: TextInputLayout


    //Inputs Layouts
    private lateinit var llHeightInputMetric: LinearLayout
    private lateinit var llWaistInputMetric: LinearLayout
    private lateinit var llChestInputMetric: LinearLayout
    private lateinit var llHipsInputMetric: LinearLayout

    private lateinit var llHeightInputImperial: LinearLayout
    private lateinit var llWaistInputImperial: LinearLayout
    private lateinit var llChestInputImperial: LinearLayout
    private lateinit var llHipsInputImperial: LinearLayout

    //SeekBar
    private lateinit var sbFitLooseControl: SeekBar

    private lateinit var inputsList: MutableCollection<InputShape>

    //Metric Views
    private lateinit var formMeasuresMetricView: View

    //Imperial Views
    private lateinit var formMeasuresImperialView: View


    //Limits imperial values
    private var minInchesHeight: Float = 0f
    /**
     * Both bounds are flattened to total inches in onCreate. Example: 4 ft 6 in gives 54.
     */
    private var maxInchesHeight: Float = 0f

    //Subject Metric Values
    private var heightCm: Float = 0f
    private var chestCm: Float = 0f
    private var waistCm: Float = 0f
    private var hipsCm: Float = 0f

    //Subject Imperial Values
    @JvmField
    internal var heightFeet: Float = 0f
    /**
     * heightFeet and heightInches may hold fractions. The fields show only the floored whole
     * number, and the imperial height listeners add the captured remainder back after each edit.
     */
    @JvmField
    internal var heightInches: Float = 0f
    /**
     * Always feet × 12 + inches. Example: 5 ft 10.5 in gives 70.5. Recomputed whenever either part
     * changes.
     */
    private var heightTotalInches: Float = 0f
    /**
     * Whole-inch total of the typed imperial height, used by both height range checks.
     * setCurrentInches refreshes it only when both fields have text.
     */
    private var currentInchesHeight: Int = 0
    private var chestInches: Float = 0f
    private var waistInches: Float = 0f
    private var hipsInches: Float = 0f
    private var subjectDataMetric: SubjectDataMetric? = null
    private var subjectDataImperial: SubjectDataImperial? = null
    /**
     * Shared profile for the product sex from SharedSexProfile. initMeasuresValues prefers its
     * values and persistSharedData writes into it; when it is null nothing is stored.
     */
    private var sexProfile : Profile? = null


    private val saveRecommendRequest: SaveRecommendRequest
        /**
         * Creates and fill up a [SaveRecommendRequest] object.
         */
        get() {
            // Built fresh on every read from the stored values, the seek bar and the text fields.
            val request = SaveRecommendRequest()
            request.shopId = data?.shopId
            request.productId = data?.productId
            request.sex = selectedSex
            request.userId = user
            // This is raw seek bar progress, which initSeekBar sets to the fit value minus one.
            request.fitOrLoose = sbFitLooseControl.progress.toFloat()
            request.fit = "adv"
            // In imperial mode the heightCm field carries total inches, and typeHw names the unit.
            // When the stored total is not positive, the text is used instead: feet "5" and inches
            // "10" give 5 × 12 + 10 = 70.0.
            request.heightCm = if (isMetric) (if (heightCm > 0) heightCm else tiEtHeightMetric.text.toString().toFloat()).toString() else (if (heightTotalInches > 0) heightTotalInches.toString() else tiEtHeightFeetImperial.text.toString().toFloat() * 12 + tiEtHeightInchesImperial.text.toString().toFloat()).toString()
            // Chest goes into the width field; each measure uses the stored value when positive
            // and parses the text otherwise.
            request.width = if (isMetric) (if (chestCm > 0) chestCm else tiEtChestMetric.text.toString().toFloat()).toString() else (if (chestInches > 0) chestInches else tiEtChestImperial.text.toString().toFloat()).toString()
            request.waist = if (isMetric) (if (waistCm > 0) waistCm else tiEtWaistMetric.text.toString().toFloat()).toString() else (if (waistInches > 0) waistInches else tiEtWaistImperial.text.toString().toFloat()).toString()
            // Stored hips values are cut with toInt, so 95.7 is sent as "95", while a value read
            // from the text is sent as a float string such as "95.0".
            request.hips = if (isMetric) (if (hipsCm > 0) hipsCm.toInt() else tiEtHipsMetric.text.toString().toFloat()).toString() else (if (hipsInches > 0) hipsInches.toInt() else tiEtHipsImperial.text.toString().toFloat()).toString()
            request.typeHw = if (isMetric) "metric" else "imperial"
            request.typeCm = if (isMetric) "metric" else "imperial"
            return request
        }

    /**
     * - Hides all inputs layouts.
     * - Creates a [InputShape] object and load it into a collection.
     * - For each measure present in profile, it sets the correspondent inputs visible.
     */
    private fun handleInputsLoad() {
        // Hiding every layout first means a measure absent from measuresList stays hidden after a
        // reload.
        hideAllInputsLayouts()
        // Cleared because the unit toggle calls this again. The listeners attached in onCreateView
        // stay on the views and are not added again.
        inputsList.clear()

        measuresList.let {
            if (it.isNotEmpty()) {
                // Height gets three shapes: one metric field plus separate feet and inches fields.
                // Only the feet and inches shapes pass the two extra true arguments.
                if (it.contains("height")) {
                    inputsList.add(
                        InputShape(
                            tilHeightMetric,
                            tiEtHeightMetric,
                            limitsMetric.height.max,
                            limitsMetric.height.min,
                            "metric",
                            isMetric,
                            llHeightInputMetric.visibility
                        )
                    )
                    // The range here is only the feet part of the bounds; the combined
                    // feet-and-inches check is done by isImperialHeightValid.
                    inputsList.add(
                        InputShape(
                            tilHeightFeetImperial,
                            tiEtHeightFeetImperial,
                            limitsImperial.height.max.feet,
                            limitsImperial.height.min.feet,
                            "imperial",
                            !isMetric,
                            llHeightInputImperial.visibility,
                        true,
                            true
                        )
                    )
                    inputsList.add(
                        InputShape(
                            tilHeightInchesImperial,
                            tiEtHeightInchesImperial,
                            limitsImperial.height.max.inches,
                            limitsImperial.height.min.inches,
                            "imperial",
                            !isMetric,
                            llHeightInputImperial.visibility,
                        true,
                            true
                        )
                    )
                    // Each set…Visibility call changes both the metric and the imperial row of a
                    // measure; which unit the user sees is set by the two form containers.
                    setHeightLayoutVisibility(View.VISIBLE)
                }
                if (it.contains("waist")) {
                    inputsList.add(
                        InputShape(
                            tilWaistMetric,
                            tiEtWaistMetric,
                            limitsMetric.waist.max,
                            limitsMetric.waist.min,
                            "metric",
                            isMetric,
                            llWaistInputMetric.visibility
                        )
                    )
                    inputsList.add(
                        InputShape(
                            tilWaistImperial,
                            tiEtWaistImperial,
                            limitsImperial.waist.max,
                            limitsImperial.waist.min,
                            "imperial",
                            !isMetric,
                            llWaistInputImperial.visibility
                        )
                    )
                    setWaistLayoutVisibility(View.VISIBLE)
                }
                if (it.contains("chest")) {
                    inputsList.add(
                        InputShape(
                            tilChestMetric,
                            tiEtChestMetric,
                            limitsMetric.chest.max,
                            limitsMetric.chest.min,
                            "metric",
                            isMetric,
                            llChestInputMetric.visibility
                        )
                    )
                    inputsList.add(
                        InputShape(
                            tilChestImperial,
                            tiEtChestImperial,
                            limitsImperial.chest.max,
                            limitsImperial.chest.min,
                            "imperial",
                            !isMetric,
                            llChestInputImperial.visibility
                        )
                    )
                    setChestLayoutVisibility(View.VISIBLE)
                }
                if (it.contains("hips")) {
                    inputsList.add(
                        InputShape(
                            tilHipsMetric,
                            tiEtHipsMetric,
                            limitsMetric.hips.max,
                            limitsMetric.hips.min,
                            "metric",
                            isMetric,
                            llHipsInputMetric.visibility
                        )
                    )
                    inputsList.add(
                        InputShape(
                            tilHipsImperial,
                            tiEtHipsImperial,
                            limitsImperial.hips.max,
                            limitsImperial.hips.min,
                            "imperial",
                            !isMetric,
                            llHipsInputImperial.visibility
                        )
                    )
                    setHipsLayoutVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Hides all inputs containers.
     */
    private fun hideAllInputsLayouts() {
        setHeightLayoutVisibility(View.GONE)
        setChestLayoutVisibility(View.GONE)
        setWaistLayoutVisibility(View.GONE)
        setHipsLayoutVisibility(View.GONE)
    }

    /**
     * If [imageProductURL] is different than null and not blank, tries to fill up the [ivProductImage] with with it.
     */
    private fun initImageView() {
        val imageProductURL = imageProductURL
        if (imageProductURL != null && !imageProductURL.isBlank()) {
            Glide.with(this).load(this.imageProductURL).into(ivProductImage)
            ivProductImage.visibility = View.VISIBLE
        }
    }

    /**
     * Initializes imperial views into the views container.
     *
     * @param root Main view containing all views.
     */
    private fun initImperialInputs(root: View) {
//        Imperial inputs
        tilHeightFeetImperial = root.findViewById(R.id.til_measures_feet)
        tiEtHeightFeetImperial = root.findViewById(R.id.ti_et_measures_feet)
        tiEtHeightFeetImperial.setSelectAllOnFocus(true)
        tilHeightInchesImperial = root.findViewById(R.id.til_measures_inches)
        tiEtHeightInchesImperial = root.findViewById(R.id.ti_et_measures_inches)
        tiEtHeightInchesImperial.setSelectAllOnFocus(true)

        tilChestImperial =
            root.findViewById(R.id.til_chest_measures_imperial)
        tiEtChestImperial =
            root.findViewById(R.id.ti_et_chest_measures_imperial)
        tiEtChestImperial.setSelectAllOnFocus(true)
        tilWaistImperial =
            root.findViewById(R.id.til_waist_measures_imperial)
        tiEtWaistImperial =
            root.findViewById(R.id.ti_et_waist_measures_imperial)
        tiEtWaistImperial.setSelectAllOnFocus(true)

        tilHipsImperial =
            root.findViewById(R.id.til_hips_measures_imperial)
        tiEtHipsImperial =
            root.findViewById(R.id.ti_et_hips_measures_imperial)
        tiEtHipsImperial.setSelectAllOnFocus(true)
    }

    /**
     * Initializes imperial views into the views collection.
     *
     * @param root Main view containing all views.
     */
    private fun initImperialViews(root: View) {
        formMeasuresImperialView = root.findViewById(R.id.form_measures_imperial_inputs)


        //Imperial layouts
        llHeightInputImperial =
            root.findViewById(R.id.ll_height_input_imperial)

        llChestInputImperial =
            root.findViewById(R.id.ll_chest_input_imperial)

        llWaistInputImperial =
            root.findViewById(R.id.ll_waist_input_imperial)

        llHipsInputImperial =
            root.findViewById(R.id.ll_hips_input_imperial)

    }

    /**
     * Traverses collection of [InputShape] and sets listeners.
     */
    private fun initInputsListeners() {
        // Called once from onCreateView. The list then holds shapes for both units, so fields of
        // both systems get range listeners.
        for (inputShape in inputsList) {

            // Shapes flagged skipListener get no range listener here; the feet and inches fields
            // are wired in setImperialHeightInputsListeners.
            if(inputShape.skipListener)
                continue

            // container and input are nullable on InputShape, and a null here throws.
            val container = inputShape.container!!
            val input = inputShape.input!!

            setOnChangeTextListeners(
                container,
                input,
                inputShape.max,
                inputShape.min
            )

        }
    }

    /**
     * Load all inputs default value into class variables from shared profile or from [SubjectDataMetric] and [SubjectDataImperial]
     */
    private fun initMeasuresValues() {

        //Metric inputs
        heightCm = sexProfile?.metricHeight ?: subjectDataMetric?.height!!

        //Imperial inputs
        heightFeet = (sexProfile?.imperialHeight ?: subjectDataImperial?.height!!).feet
        // Each value prefers the shared profile and falls back to subject data; if both are null
        // the !! throws.
        heightInches = (sexProfile?.imperialHeight ?: subjectDataImperial?.height!!).inches
        // Example: 5 ft and 10 in give 70 total inches.
        heightTotalInches = heightFeet * 12 + heightInches

        chestCm = sexProfile?.chestMet ?: subjectDataMetric?.chest!!
        chestInches = sexProfile?.chestImp ?: subjectDataImperial?.chest!!

        waistCm = sexProfile?.waistMet ?: subjectDataMetric?.waist!!
        waistInches = sexProfile?.waistImp ?: subjectDataImperial?.waist!!

        hipsCm = sexProfile?.hipsMet ?: subjectDataMetric?.hips!!
        hipsInches = sexProfile?.hipsImp ?: subjectDataImperial?.hips!!

        // Writing back leaves the profile holding every value, including those that came from
        // subject data.
        persistSharedData()


    }

    /**
     * Initializes metric inputs into views collection.
     *
     * @param root Main view containing all views.
     */
    private fun initMetricInputs(root: View) {
        tilHeightMetric = root.findViewById(R.id.til_height_measures_metric)
        tiEtHeightMetric = root.findViewById(R.id.ti_et_height_measures_metric)
        tiEtHeightMetric.setSelectAllOnFocus(true)
        tilChestMetric = root.findViewById(R.id.til_chest_measures_metric)
        tiEtChestMetric = root.findViewById(R.id.ti_et_chest_measures_metric)
        tiEtChestMetric.setSelectAllOnFocus(true)
        tilWaistMetric = root.findViewById(R.id.til_waist_measures_metric)
        tiEtWaistMetric =
            root.findViewById(R.id.ti_et_waist_measures_metric)
        tiEtWaistMetric.setSelectAllOnFocus(true)
        tilHipsMetric = root.findViewById(R.id.til_hips_measures_metric)
        tiEtHipsMetric =
            root.findViewById(R.id.ti_et_hips_measures_metric)
        tiEtHipsMetric.setSelectAllOnFocus(true)
    }

    /**
     * Initializes metric views into views collection.
     *
     * @param root Main view containing all views.
     */
    private fun initMetricViews(root: View) {
        formMeasuresMetricView = root.findViewById(R.id.form_measures_metric_inputs)


        //Metric layouts
        llHeightInputMetric =
            root.findViewById(R.id.ll_height_input_metric)
        llChestInputMetric =
            root.findViewById(R.id.ll_chest_input_metric)
        llWaistInputMetric = root.findViewById(R.id.ll_waist_input_metric)
        llHipsInputMetric = root.findViewById(R.id.ll_hips_input_metric)
    }

    /**
     * Initializes Fit Loose SeekBar.
     */
    private fun initSeekBar() {
        // The seek bar is zero-based while fit starts at one, so fit 3 puts the thumb at 2, and
        // onProgressChanged adds the one back. The value comes from subject data, not from the
        // profile's fit. On the first call no listener is set yet, so this assignment updates
        // neither the buttons nor the profile.
        sbFitLooseControl.progress = subjectDataMetric!!.fit - 1

        sbFitLooseControl.max = SEEK_BAR_MAX_VALUE
        sbFitLooseControl.incrementProgressBy(SEEK_BAR_STEP_VALUE)
        setOnChangeSeekBarListener()
    }

    private fun initSelectedSex() {
        // For unisex and human products a choice already in SharedSexProfile wins. Otherwise the
        // default is male for unisex and boy for human, and it is written back to
        // SharedSexProfile.
        if (data?.sex == "unisex") {
            selectedSex = SharedSexProfile.selectedSex ?: "male"
            SharedSexProfile.selectedSex = selectedSex

        } else if (data?.sex == "human") {
            selectedSex = SharedSexProfile.selectedSex ?: "boy"
            SharedSexProfile.selectedSex = selectedSex

        } else {
            // Any other product sex clears the shared choice.
            selectedSex = null
            SharedSexProfile.selectedSex = null
        }
        sexProfile = SharedSexProfile.getProfile(data?.sex)
    }

    /**
     * A sex radio group will be shown for unisex and human products. This will decide which
     * sex values [subjectDataImperial] & [subjectDataMetric] data will be shown.
     *
     * @param root Main view containing all views.
     */
    private fun initSexRadioGroup(root: View) {
        if (data?.sex == "unisex") {
            root.findViewById<View>(R.id.iSex).visibility = View.VISIBLE
            val rgSex = root.findViewById<RadioGroup>(R.id.rgSex)
            // A selectedSex other than male or female checks no button in the unisex group.
            if (selectedSex != null && !selectedSex!!.isEmpty()) {
                if (selectedSex == "male") {
                    rgSex.check(R.id.male)
                } else if (selectedSex == "female") {
                    rgSex.check(R.id.female)
                }
            } else {
                rgSex.check(R.id.male)
                selectedSex = "male"
                SharedSexProfile.selectedSex = selectedSex
            }
            // Attached after the initial check, so setting the default does not run
            // updateDataAndViewsOnSexChange while the input views are still unassigned.
            rgSex.setOnCheckedChangeListener { _, checkedId ->
                selectedSex = if (checkedId == R.id.male) "male" else "female"
                SharedSexProfile.selectedSex = selectedSex
                sexProfile = SharedSexProfile.getProfile(data?.sex)
                updateDataAndViewsOnSexChange()
            }
        } else if (data?.sex == "human") {
            // For human products the adult button maps to male and the child button to boy.
            root.findViewById<View>(R.id.iHuman).visibility = View.VISIBLE
            val rgHuman = root.findViewById<RadioGroup>(R.id.rgHuman)
            if (selectedSex != null && !selectedSex!!.isEmpty()) {
                if (selectedSex == "male") {
                    rgHuman.check(R.id.adult)
                } else if (selectedSex == "boy") {
                    rgHuman.check(R.id.child)
                }
            } else {
                rgHuman.check(R.id.adult)
                selectedSex = "male"
                SharedSexProfile.selectedSex = selectedSex
                sexProfile = SharedSexProfile.getProfile(data?.sex)
                SharedSexProfile.selectedSex = selectedSex
            }
            rgHuman.setOnCheckedChangeListener { _, checkedId ->
                selectedSex = if (checkedId == R.id.adult) "male" else "boy"
                SharedSexProfile.selectedSex = selectedSex
                sexProfile = SharedSexProfile.getProfile(data?.sex)
                updateDataAndViewsOnSexChange()
            }
        } else {
            // Other products use the product sex itself as selectedSex.
            selectedSex = data?.sex
        }
        // Fetched again by data.sex, so sexProfile matches any change made above.
        sexProfile = SharedSexProfile.getProfile(data?.sex)

    }

    /**
     * Initializes all the views into the views collection.
     *
     * @param root Main view containing all views.
     */
    private fun initViews(root: View) {
        sbFitLooseControl = root.findViewById(R.id.sb_fit_loose_control)
        btnFitter = root.findViewById(R.id.btn_fit_controller)
        btnLooser = root.findViewById(R.id.btn_loose_controller)

        tgBtnCmIn = root.findViewById(R.id.toggle_cm_in)
        tvBackToBasic = root.findViewById(R.id.tv_to_basic_measures)
        btnContinue = root.findViewById(R.id.btn_measures_continue)

        ivProductImage = root.findViewById(R.id.iv_product_measures)

        // This runs before the input views are found. Its listeners fire only on later user
        // changes, by which time those views exist.
        initSexRadioGroup(root)
        initMetricViews(root)
        initImperialViews(root)
        initMetricInputs(root)
        initImperialInputs(root)
        initImageView()
    }

    /**
     * Checks if imperial typed height is correctly formatted.
     * @return true if all inputs contains a value valid value. false otherways.
     */
    private fun isImperialHeightValid(): Boolean {

        val feetStr = tiEtHeightFeetImperial.text.toString()
        val inchesStr = tiEtHeightInchesImperial.text.toString()

        // Both checks run before the results are combined, so each field's error text is
        // refreshed.
        val isFeetInvalid = manageHeightFeetErrorMessage(feetStr)
        val isInchesInvalid = manageHeightInchesErrorMessage(inchesStr)

        return !isFeetInvalid && !isInchesInvalid
    }

    /**
     * Handle feet input validation when text has been change.
     *
     * @param feetValue Feet input text.
     * @return True: if the value is invalid. False: otherwise.
     */
    private fun manageHeightFeetErrorMessage(feetValue: String?): Boolean {
        // Refreshes currentInchesHeight from both fields; if either is empty, the previous total
        // is the one checked.
        setCurrentInches(feetValue, tiEtHeightInchesImperial.text.toString())

        if (feetValue != null && feetValue.isNotEmpty()) {
            // Example: limits 4 ft 6 in to 7 ft 0 in give 54 and 84. 5 ft 10 in totals 70, which
            // is inside, so both fields' errors are cleared.
            if (!(currentInchesHeight < minInchesHeight) && !(currentInchesHeight > maxInchesHeight)) {
                setInputError(tilHeightFeetImperial, "")
                setInputError(tilHeightInchesImperial, "")
                return false
            }
        }

        // While init is true an invalid value returns false and shows nothing.
        if(!init) {
            // Each limit part is rounded. Example: "4 ft. 6 in. - 7 ft. 0 in.".
            val heightMessage =
                "${limitsImperial.height.min.feet.roundToInt()} ft. ${
                    limitsImperial.height.min.inches
                .roundToInt()} in. - ${limitsImperial.height.max.feet.roundToInt()} ft. ${
                    limitsImperial.height.max.inches
                .roundToInt()} in."
            setInputError(tilHeightFeetImperial, heightMessage)
            setInputError(tilHeightInchesImperial, heightMessage)
            return true
        }

        return false
    }

    /**
     * Handle inches input validation when text has been change.
     *
     * @param inchesValue Inches input text.
     * @return True: if the value is invalid. False: otherwise.
     */
    private fun manageHeightInchesErrorMessage(inchesValue: String?): Boolean {
        setCurrentInches(tiEtHeightFeetImperial.text.toString(), inchesValue)

        if (inchesValue != null && inchesValue.isNotEmpty()) {

            // The inches text must also be at most 11. Example: 5 ft 12 in totals 72 and passes
            // the feet check, but is rejected here.
            if (!(currentInchesHeight < minInchesHeight) && !(currentInchesHeight > maxInchesHeight)
                && inchesValue.toInt() <= 11
            ) {
                setInputError(tilHeightInchesImperial, "")
                setInputError(tilHeightFeetImperial, "")
                return false
            }
        }


        if(!init) {
            val heightMessage =
                "${limitsImperial.height.min.feet.roundToInt()} ft. ${
                    limitsImperial.height.min.inches
                .roundToInt()} in. - ${limitsImperial.height.max.feet.roundToInt()} ft. ${
                    limitsImperial.height.max.inches
                .roundToInt()} in."
            setInputError(tilHeightInchesImperial, heightMessage)
            setInputError(tilHeightFeetImperial, heightMessage)
            return true
        } else {
            return false
        }
    }

    /**
     * Navigates to last step form fragment.
     */
    private fun navigateToLastStepForm() {
        // The request is built before the transaction, so it captures the current seek bar and
        // field values.
        val saveRecommendRequest = saveRecommendRequest
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()

        ft.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0
        )
        ft.replace(
            R.id.fragment_container,
            LastStepFormFragment.newInstance(
                product!!, data!!, saveRecommendRequest, true, selectedSex
            ),
            null
        )
        // The back stack entry lets a later pop return to this form.
        ft.addToBackStack(null)
        ft.commit()

    }

    /**
     * No bundle fragment. Remove current fragment from backstack.
     */
    private fun navigateToMainForm() {
        val fm = requireActivity().supportFragmentManager

        // Pops the top back stack entry; with an empty stack nothing changes.
        fm.popBackStack()

    }

    /**
     * Stores current measures into the selected sex shared profile.
     */
    private fun persistSharedData() {
        // Does nothing when sexProfile is null. Height is stored as a new HeightImperial built
        // from the separate feet and inches values.
        sexProfile?.let {
            it.metricHeight = heightCm
            it.imperialHeight = HeightImperial(heightFeet, heightInches)
            it.chestMet = chestCm
            it.chestImp = chestInches
            it.waistMet = waistCm
            it.waistImp = waistInches
            it.hipsMet = hipsCm
            it.hipsImp = hipsInches
        }
    }

    /**
     * Sets chest inputs layouts visibility.
     *
     * @param visibility Visibility value.
     */
    private fun setChestLayoutVisibility(visibility: Int) {
        llChestInputMetric.visibility = visibility
        llChestInputImperial.visibility = visibility
    }

    /**
     * Sets current inches height using int values of feet and inches passed as params.
     * @param feetValue Feet string.
     * @param inchesValue Inches string.
     */
    private fun setCurrentInches(feetValue: String?, inchesValue: String?) {

        // Example: "5" and "10" give 5 × 12 + 10 = 70. Either string empty leaves
        // currentInchesHeight untouched.
        if(feetValue != null && feetValue.isNotEmpty() && inchesValue != null && inchesValue.isNotEmpty()){
            val feetToTotalInches = feetValue.toInt() * 12
            currentInchesHeight = inchesValue.toInt() + feetToTotalInches
        }

    }

    /**
     * Fill up inputs into the form using the subject subject data.
     */
    private fun setDefaultFormValues() {
        // Metric height is rounded while every other value is floored: 175.6 cm shows 176, but a
        // 95.6 cm waist shows 95. Each setText runs the text listeners, and during onCreateView
        // init is still true, so range errors stay hidden.
        tiEtHeightMetric.setText(heightCm.roundToInt().toString())
        // The feet and inches listeners capture the stored remainder before this replacement and
        // add it back afterwards, so the fractional part is kept.
        tiEtHeightFeetImperial.setText(floor(heightFeet).toInt().toString())
        tiEtHeightInchesImperial.setText(floor(heightInches).toInt().toString())

        tiEtWaistMetric.setText(floor(waistCm).toInt().toString())
        tiEtWaistImperial.setText(floor(waistInches).toInt().toString())

        tiEtChestMetric.setText(floor(chestCm).toInt().toString())
        tiEtChestImperial.setText(floor(chestInches).toInt().toString())

        tiEtHipsMetric.setText(floor(hipsCm).toInt().toString())
        tiEtHipsImperial.setText(floor(hipsInches).toInt().toString())
    }


    /**
     * Sets height inputs layouts visibility.
     *
     * @param visibility Visibility value.
     */
    private fun setHeightLayoutVisibility(visibility: Int) {
        llHeightInputMetric.visibility = visibility
        llHeightInputImperial.visibility = visibility
    }

    /**
     * Sets hips inputs layouts visibility.
     *
     * @param visibility Visibility value.
     */
    private fun setHipsLayoutVisibility(visibility: Int) {
        llHipsInputMetric.visibility = visibility
        llHipsInputImperial.visibility = visibility
    }

    /**
     * Sets listeners related to inputs used to write datas in imperial format.
     */
    private fun setImperialHeightInputsListeners() {

        // Locals shared by the closures below. The before-change hook stores the whole part and
        // getDecimalPart of heightFeet. The after-change watcher rebuilds heightFeet from the
        // typed whole number plus that stored part.
        var intPartFt = 0
        var decPartFt = 0f

        tiEtHeightFeetImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit runs this range check twice, here and again in afterTextChanged.
                manageHeightFeetErrorMessage(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Keeps the decimal part of the stored feet before the text is replaced.
        tiEtHeightFeetImperial.doBeforeTextChanged { _, _, _, _ ->
            intPartFt = heightFeet.toInt()
            decPartFt = MetricsConvertHelpers.getDecimalPart(heightFeet)
        }

        tiEtHeightFeetImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                manageHeightFeetErrorMessage(s.toString())

                // A blank field keeps the previous heightFeet; only the error check runs.
                if (s.toString().isBlank()) return

                intPartFt = s.toString()
                    .toInt()

                // heightTotalInches is recomputed so the request getter sends the new height.
                heightFeet = intPartFt + decPartFt
                heightTotalInches = heightFeet * 12 + heightInches
            }
        })

        var intPartIn = 0
        var decPartIn = 0f


        tiEtHeightInchesImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                manageHeightInchesErrorMessage(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Keeps the decimal part of the stored inches before the text is replaced.
        tiEtHeightInchesImperial.doBeforeTextChanged { _, _, _, _ ->
            intPartIn = heightInches.toInt()
            decPartIn = MetricsConvertHelpers.getDecimalPart(heightInches)
        }

        tiEtHeightInchesImperial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                manageHeightInchesErrorMessage(s.toString())

                if (s.toString().isBlank()) return

                intPartIn = s.toString()
                    .toInt()

                // Same rebuild as for feet: the typed whole inches plus the part captured before
                // the edit.
                heightInches = intPartIn + decPartIn
                heightTotalInches = heightFeet * 12 + heightInches

            }
        })

        // Leaving a field checks the combined height again without changing any stored value.
        tiEtHeightFeetImperial.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val heightFeet = (view as TextInputEditText).text.toString()
                    manageHeightFeetErrorMessage(heightFeet)
                }
            }

        tiEtHeightInchesImperial.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val heightInche = (view as TextInputEditText).text.toString()
                    manageHeightInchesErrorMessage(heightInche)

                }
            }
    }

    /**
     * Sets input container error.
     *
     * @param container Input container.
     * @param msg Message to set
     */
    internal fun setInputError(container: TextInputLayout, msg: String) {
        container.error = msg
    }

    /**
     * Sets Fit - Loose SeekBar custom listener.
     */
    private fun setOnChangeSeekBarListener() {
        sbFitLooseControl.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // The fitter button is disabled at or below SEEK_BAR_MIN_VALUE, and the looser
                // button at or above SEEK_BAR_MAX_VALUE.
                btnFitter.isEnabled = progress > SEEK_BAR_MIN_VALUE
                btnLooser.isEnabled = progress < SEEK_BAR_MAX_VALUE

                // Stores fit one-based, the inverse of initSeekBar.
                sexProfile?.fit = progress + 1

            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })
    }

    /**
     * Sets text changes listeners and focus change listeners for inputs.
     * Validate values with limits.
     * @param container Input container.
     * @param input Input object in wich the listener will be placed.
     * @param max Max limit for inputs.
     * @param min Min limit for inputs.
     */
    private fun setOnChangeTextListeners(
        container: TextInputLayout,
        input: TextInputEditText,
        max: Float,
        min: Float
    ) {

            input.doOnTextChanged { text, _, _, _ ->
                val value = text.toString()

                // The integer text is checked against an inclusive range. Example: with min 50.4
                // and max 120.0, "50" fails because 50 < 50.4 and shows "50 - 120" once init is
                // false, while "51" passes. Empty text counts as invalid.
                if (value.isNotEmpty() && value.toInt() >= min && value.toInt() <= max) {
                    setInputError(container, "")
                    // A valid value is kept, as InputRangeTextWatcher does.
                    updateSharedProfile()
                } else if (!init) {
                    setInputError(
                        container,
                        "${min.roundToInt()} - ${max.roundToInt()}"
                    )
                }
            }

            // On focus loss the same check runs, but nothing is saved.
            input.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                        val value = (view as TextInputEditText).text.toString()

                        if(value.isNotEmpty() && value.toInt() >= min && value.toInt() <= max) {
                            setInputError(container, "")
                        } else if(!init) {
                            setInputError(
                                container,
                                "${min.roundToInt()} - ${(max.roundToInt())}"
                            )
                        }
                    }
                }
    }

    /**
     * Sets click listeners.
     */
    private fun setOnClickListeners() {
        tvBackToBasic.setOnClickListener { navigateToMainForm() }

        btnFitter.setOnClickListener {
            // Each tap moves the progress by one. The change fires onProgressChanged, which
            // updates both buttons and the profile fit.
            if (sbFitLooseControl.progress < SEEK_BAR_MIN_VALUE) {
                sbFitLooseControl.progress = SEEK_BAR_MIN_VALUE
            } else {
                sbFitLooseControl.progress = sbFitLooseControl.progress - 1
            }
        }

        btnLooser.setOnClickListener {
            if (sbFitLooseControl.progress > SEEK_BAR_MAX_VALUE) {
                sbFitLooseControl.progress = SEEK_BAR_MAX_VALUE
            } else {
                sbFitLooseControl.progress = sbFitLooseControl.progress + 1
            }
        }

        // Unchecked means metric. isMetric is set before converting, so the conversion and any
        // listeners its setText calls fire see the new unit. handleInputsLoad then rebuilds the
        // shapes with the new flag.
        tgBtnCmIn.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (!isChecked) {
                isMetric = true
                updateInputsAndValuesOnMetricChange()
                formMeasuresMetricView.visibility = View.VISIBLE
                formMeasuresImperialView.visibility = View.GONE
            } else {
                isMetric = false
                updateInputsAndValuesOnMetricChange()
                formMeasuresMetricView.visibility = View.GONE
                formMeasuresImperialView.visibility = View.VISIBLE
            }
            handleInputsLoad()
        }

        // Checks if all these measures are valid, if these values are it navigates to last form.
        btnContinue.setOnClickListener {
            val areInputsValid: Boolean

            if (isMetric) {
                val metricInputsList: MutableList<InputShape> = ArrayList()
                for (input in inputsList) {
                    if (input.type == "metric") {
                        metricInputsList.add(input)
                    }
                }
                areInputsValid = FormValidationHelpers.isArrayInputsValid(metricInputsList, true)
            } else {
                val imperialInputsList: MutableList<InputShape> = ArrayList()
                for (input in inputsList) {
                    // Shapes flagged isImperialHeight are left out, and the height is checked as a
                    // combined total by isImperialHeightValid instead.
                    if (input.type == "imperial" && !input.isImperialHeight) {
                        imperialInputsList.add(input)
                    }
                }
                // && skips isImperialHeightValid when another field is invalid, so height errors
                // refresh only once the other fields pass.
                areInputsValid =
                    FormValidationHelpers.isArrayInputsValid(imperialInputsList, true) && isImperialHeightValid()
            }

            if (areInputsValid) {
                navigateToLastStepForm()
            }
        }
    }

    /**
     * Sets waist inputs layouts visibility.
     *
     * @param visibility Visibility value.
     */
    private fun setWaistLayoutVisibility(visibility: Int) {
        llWaistInputMetric.visibility = visibility
        llWaistInputImperial.visibility = visibility
    }

    /**
     * Set selected sex and iliterate data for this new selected sex.
     */
    private fun updateDataAndViewsOnSexChange(){
        // Order matters here. Subject data for the new sex must load before initMeasuresValues
        // falls back to it, and initSeekBar reads the new fit from it. setDefaultFormValues now
        // runs with init false, so out-of-range defaults show errors.
        updateSubjectData()
        initMeasuresValues()
        setDefaultFormValues()
        initSeekBar()
    }

    /**
     * Replaces metric heightCm value with the parsed value from UI EditText
     * and the heightInches value converted from real heightCm.
     */
    private fun updateHeightInputsAndValues(type: String) {

        // Switching to metric uses the stored feet and inches, which the imperial listeners keep
        // current, rather than parsing the imperial fields.
        if (type == "metric") {
            heightTotalInches = MetricsConvertHelpers.getTotalInchesFromImperial(HeightImperial(heightFeet, heightInches))

            heightCm =
                MetricsConvertHelpers.fromFeetInchesToCm(heightFeet, heightInches)
            // Floored here, while setDefaultFormValues rounds metric height.
            tiEtHeightMetric.setText(floor(heightCm).toInt().toString())
        } else if (type == "imperial") {

            // Switching to imperial uses the metric text when it is not blank; otherwise heightCm
            // stays as stored.
            val parsedHeightCm = tiEtHeightMetric.text.toString()
            if (!parsedHeightCm.isBlank()) {
                heightCm = parsedHeightCm.toFloat()
            }

            heightTotalInches = MetricsConvertHelpers.getTotalInchesFromCm(heightCm)
            // Feet and inches are split from one total. The floored parts go into the fields,
            // while heightFeet and heightInches keep the full values.
            heightFeet = MetricsConvertHelpers.getImperialFromTotalInches(heightTotalInches).feet
            heightInches = MetricsConvertHelpers.getImperialFromTotalInches(heightTotalInches).inches

            tiEtHeightFeetImperial.setText(floor(heightFeet).toInt().toString())
            tiEtHeightInchesImperial.setText(floor(heightInches).toInt().toString())
        }


    }

    /**
     * Sets all remaining values and inputs with corresponding units changes.
     *
     * @param type Units of measure.
     */
    private fun updateInputsAndValues(type: String) {
        if (type == "metric") {
            // For each measure, the typed whole number is combined with getDecimalPart of the
            // previous value in the same unit before converting. A blank field keeps the old
            // value.
            val parsedChestInches = tiEtChestImperial.text.toString()
            if (!parsedChestInches.isBlank()) {
                val chestInchesDecimalPart = getDecimalPart(chestInches)
                chestInches = parsedChestInches.toFloat() + chestInchesDecimalPart
            }
            chestCm = fromInchesToCm(chestInches)
            tiEtChestMetric.setText(floor(chestCm).toInt().toString())

            val parsedWaistInches = tiEtWaistImperial.text.toString()
            if (!parsedWaistInches.isBlank()) {
                val waistInchesDecimalPart = getDecimalPart(waistInches)
                waistInches = parsedWaistInches.toFloat() + waistInchesDecimalPart
            }
            waistCm = fromInchesToCm(waistInches)
            tiEtWaistMetric.setText(floor(waistCm).toInt().toString())

            val parsedHipsInches = tiEtHipsImperial.text.toString()
            if (!parsedHipsInches.isBlank()) {
                val hipsInchesDecimalPart = getDecimalPart(hipsInches)
                hipsInches = parsedHipsInches.toFloat() + hipsInchesDecimalPart
            }
            hipsCm = fromInchesToCm(hipsInches)
            tiEtHipsMetric.setText(floor(hipsCm).toInt().toString())
        } else if (type == "imperial") {
            // Mirror of the metric branch, converting centimetres to inches through
            // getTotalInchesFromCm.
            val parsedChestCm = tiEtChestMetric.text.toString()
            if (!parsedChestCm.isBlank()) {
                val chestCmDecimalPart = getDecimalPart(chestCm)
                chestCm = parsedChestCm.toFloat() + chestCmDecimalPart
            }
            chestInches = MetricsConvertHelpers.getTotalInchesFromCm(chestCm)
            tiEtChestImperial.setText(floor(chestInches).toInt().toString())

            val parsedWaistCm = tiEtWaistMetric.text.toString()
            if (!parsedWaistCm.isBlank()) {
                val waistCmDecimalPart = getDecimalPart(waistCm)
                waistCm = parsedWaistCm.toFloat() + waistCmDecimalPart
            }
            waistInches = MetricsConvertHelpers.getTotalInchesFromCm(waistCm)
            tiEtWaistImperial.setText(floor(waistInches).toInt().toString())

            val parsedHipsCm = tiEtHipsMetric.text.toString()
            if (!parsedHipsCm.isBlank()) {

                val hipsCmDecimalPart = getDecimalPart(hipsCm)
                hipsCm = parsedHipsCm.toFloat() + hipsCmDecimalPart
            }
            hipsInches = MetricsConvertHelpers.getTotalInchesFromCm(hipsCm)
            tiEtHipsImperial.setText(floor(hipsInches).toInt().toString())
        }
    }

    /**
     * Updates metric and imperial views/segments of height according to type of measurement chosen when the component is selected.
     */
    private fun updateInputsAndValuesOnMetricChange() {
        if (isMetric) {
            updateHeightInputsAndValues("metric")
            updateInputsAndValues("metric")
        } else {
            updateHeightInputsAndValues("imperial")
            updateInputsAndValues("imperial")
        }

    }

    /**
     * Called by the range listeners and by InputRangeTextWatcher after a valid entry. Copies every
     * non-empty field of the active unit into the stored values, then persists them. The other
     * unit's values wait for the next toggle to convert them.
     */
    internal fun updateSharedProfile() {
        if (isMetric) {
            if (tiEtHeightMetric.text.toString().isNotEmpty()) heightCm =
                tiEtHeightMetric.text.toString().toFloat()
            if (tiEtChestMetric.text.toString().isNotEmpty()) chestCm =
                tiEtChestMetric.text.toString().toFloat()
            if (tiEtWaistMetric.text.toString().isNotEmpty()) waistCm =
                tiEtWaistMetric.text.toString().toFloat()
            if (tiEtHipsMetric.text.toString().isNotEmpty()) hipsCm =
                tiEtHipsMetric.text.toString().toFloat()
        } else {
            if (tiEtHeightFeetImperial.text.toString().isNotEmpty()) heightFeet =
                tiEtHeightFeetImperial.text.toString().toFloat()
            if (tiEtHeightInchesImperial.text.toString().isNotEmpty()) heightInches =
                tiEtHeightInchesImperial.text.toString().toFloat()
            if (tiEtChestImperial.text.toString().isNotEmpty()) chestInches =
                tiEtChestImperial.text.toString().toFloat()
            if (tiEtWaistImperial.text.toString().isNotEmpty()) waistInches =
                tiEtWaistImperial.text.toString().toFloat()
            if (tiEtHipsImperial.text.toString().isNotEmpty()) hipsInches =
                tiEtHipsImperial.text.toString().toFloat()
        }
        persistSharedData()
    }

    private fun updateSubjectData(){
        // Looks up by product sex and selectedSex; the !! calls throw when PopupData lacks either
        // data set or its sex.
        subjectDataMetric = DataExtractionUtils.getSubjectDataBySex(data?.data?.dataMetric!!, data?.sex!!, selectedSex)
        subjectDataImperial = DataExtractionUtils.getSubjectDataBySex(data?.data?.dataImperial!!, data?.sex!!, selectedSex)
    }

    /**
     * Reads the fragment arguments and loads limits, subject data and measures.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getString(ARG_PRODUCT)
            // PopupData travels in the bundle as a Gson JSON string, as written by newInstance.
            data = Gson().fromJson(it.getString(ARG_DATA), PopupData::class.java)
            user = it.getString(ARG_USER)
            // A blank or missing sex argument leaves selectedSex null.
            val selectedSexArg = it.getString(ARG_SELECTED_SEX)
            if (selectedSexArg != null && !selectedSexArg.isBlank())
                selectedSex = it.getString(ARG_SELECTED_SEX)
        }

        // Measures, limits and size data are required; a PopupData without them throws here.
        measuresList = data?.measures!!

        limitsImperial = data?.limits!!.imperial
        limitsMetric = data?.limits!!.metric
        inputsList = ArrayList()

        // Subject data is loaded with the sex from the arguments; initSelectedSex below may change
        // selectedSex without reloading it.
        updateSubjectData()
        // Example: a minimum of 4 ft 6 in gives 4 × 12 + 6 = 54.
        minInchesHeight = limitsImperial.height.min.feet * 12 + limitsImperial.height.min.inches
        maxInchesHeight = limitsImperial.height.max.inches + limitsImperial.height.max.feet * 12
        // Truncated to whole inches. Example: 5 ft and 9.5 in give 69.5, stored as 69.
        currentInchesHeight =
            (subjectDataImperial?.height!!.feet * 12 + subjectDataImperial?.height!!.inches).toInt()
        imageProductURL = data?.imageUrl

        // initSelectedSex must come first so that sexProfile is set and its values take priority
        // in initMeasuresValues.
        initSelectedSex()
        initMeasuresValues()
    }

    /**
     * Initializes views, listener and load data from provided and saved data.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_your_measures_form, container, false)
        // The order matters. Views must exist before listeners and the seek bar, and the shapes
        // must exist before initInputsListeners. setDefaultFormValues comes after every listener,
        // so its text changes go through them while init still hides errors.
        initViews(view)
        setOnClickListeners()
        initSeekBar()
        handleInputsLoad()
        initInputsListeners()
        setImperialHeightInputsListeners()
        setDefaultFormValues()
        // From here on, invalid input shows range errors.
        init = false
        return view
    }

    companion object {

        /**
         * Inside the class these keys shadow the top-level constants of the same name, so
         * newInstance and onCreate both use these; the values are identical.
         */
        private const val ARG_PRODUCT = "ARG_PRODUCT"
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_USER = "ARG_USER"
        private const val ARG_SELECTED_SEX = "ARG_SELECTED_SEX"

        /**
         * Creates new Instance of fragment.
         *
         * @param product Selected product
         * @param user Selected user (could be api profile one or a guest user)
         *
         * @return A new instance of fragment YourMeasuresFormFragment.
         */
        @JvmStatic
        fun newInstance(
            product: String,
            user: String,
            data: PopupData,
            selectedSex: String
        ): YourMeasuresFormFragment {
            val fragment = YourMeasuresFormFragment()
            val args = Bundle()
            args.putString(ARG_PRODUCT, product)
            // PopupData is stored as JSON and parsed back in onCreate.
            args.putString(
                ARG_DATA, Gson().toJson(data)
            )
            args.putString(ARG_USER, user)
            // onCreate ignores a blank sex, leaving selectedSex null.
            args.putString(ARG_SELECTED_SEX, selectedSex)
            fragment.arguments = args
            return fragment
        }
    }
}
