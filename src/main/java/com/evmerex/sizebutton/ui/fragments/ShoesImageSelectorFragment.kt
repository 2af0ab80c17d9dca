/*
 * Shows a group of foot-type image buttons, preselects one from the subject data that
 * DataExtractionUtils picks from PopupData by sex, and passes the chosen type on to
 * ResultsFragment inside a SaveRecommendRequest. onCreate decodes the Gson strings written by
 * newInstance and sets subjectData, which setRadioGroupChildren then reads when onCreateView
 * builds the views. Click listeners keep footType current, and getSaveRecommendRequest copies it
 * into the request only at navigation time.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorButton
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorRadioGroup
import com.evmerex.sizebutton.ui.views.checkables.RadioImageSelectorButton
import com.evmerex.sizebutton.utils.DataExtractionUtils
import kotlin.jvm.JvmStatic
import unnamed.SaveRecommendRequest
import unnamed.PopupData
import unnamed.SubjectDataMetric

class ShoesImageSelectorFragment : Fragment() {
    // Private properties
    // ---------------------------------------------------------------------------------------------
    private lateinit var rgFeeType: ImageSelectorRadioGroup
    private var user: String? = null
    private var product: String? = null
    private var data: PopupData? = null
    private var request: SaveRecommendRequest? = null
    private var footType : Int? = null
    private var subjectData : SubjectDataMetric? = null
    // ---------------------------------------------------------------------------------------------

    // Initialization methods for frontend components
    // ---------------------------------------------------------------------------------------------
    private fun initViews(root: View) {
        setOnClickListeners(root)

        // Init RadioGroups with listeners
        rgFeeType = root.findViewById(R.id.rg_feet_type)
        setRadioGroupChildren(rgFeeType)
    }

    private fun setOnClickListeners(root: View){
        // Init back button with listener
        root.findViewById<Button>(R.id.btn_go_back).setOnClickListener {
            navigateToBack()
        }

        // Init recommend button with listener
        root.findViewById<Button>(R.id.btn_recommend_me).setOnClickListener {
            navigateToRecommend()
        }
    }

    /**
     * Writes footType into the request object in place rather than into a copy, so the stored
     * request carries the last choice. When footType is null (no preselected or clicked button),
     * footType 0 is sent.
     */
    private fun getSaveRecommendRequest() : SaveRecommendRequest? {
        if(request != null){
            // Use selected foot type
            request!!.footType = (footType ?: 0)
        }
        return request
    }

    private fun setRadioGroupChildren(radioGroup : ImageSelectorRadioGroup){
        var i = 0
        // i is incremented inside getChildAt, so each child from 0 to childCount - 1 is visited
        // once. Every child gets the click listener below, but only RadioImageSelectorButton
        // children are preselected.
        while(i < radioGroup.childCount){
            // Customize child
            val child = radioGroup.getChildAt(i++) ?: throw IndexOutOfBoundsException()

            // If it's a radio button, check it if it's the same subject type (0 means no type, then type 1 is checked)
            if(child is RadioImageSelectorButton) {
                // Example: subjectType 2 checks only the child whose value is 2 and unchecks the
                // rest. If no child has that value, none is checked and footType stays null.
                if(subjectData!!.subjectType != 0) {
                    child.isChecked = child.value == subjectData!!.subjectType
                } else {
                    child.isChecked = child.value == 1
                }
                // footType mirrors the preselection, so tapping Recommend without touching the
                // group still sends the shown choice.
                if(child.isChecked) footType = child.value
            }
            // Set a generic OnClickListener
            child.setOnClickListener {
                // A click sets footType. A preselected button sets it above; with neither,
                // getSaveRecommendRequest sends 0.
                footType = (it as ImageSelectorButton).value
            }
        }
    }
    // ---------------------------------------------------------------------------------------------

    private fun navigateToBack(){
        val fm = requireActivity().supportFragmentManager
        fm.popBackStack()
    }

    private fun navigateToRecommend(){
        // Returns silently when any argument failed to decode. The local request below shadows the
        // field and is the same object, now updated with footType.
        if(product == null || request == null || data == null) return
        val request = getSaveRecommendRequest()
        val resultsFragment = ResultsFragment.newInstance(product!!, request!!, data!!)

        // Replace fragment
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        // Only enter and exit animations are set; the zeros leave popping this transaction
        // unanimated.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
        ft.replace(R.id.fragment_container, resultsFragment, null)
        ft.addToBackStack(null)
        ft.commit()
    }

    // Fragment life-cycle
    // ---------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These literal keys must match the ones newInstance writes, or the values decode as
            // null.
            product = it.getString("ARG_PRODUCT")
            data = Gson().fromJson(it.getString("ARG_DATA"), PopupData::class.java)
            user = it.getString("ARG_USER")
            request = Gson().fromJson(it.getString("ARG_REQUEST"), SaveRecommendRequest::class.java)
        }
        // This runs outside the let block. Without arguments, or when PopupData lacks dataMetric
        // or sex, the !! throws a NullPointerException during onCreate.
        val measures = data?.data?.dataMetric!!
        val sex = data?.sex!!
        subjectData = DataExtractionUtils.getSubjectDataBySex(measures, sex, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_shoes_image_selector, container, false)
        initViews(root)
        return root
    }
    // ---------------------------------------------------------------------------------------------

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         *
         * @return A new instance of fragment ShoesImageSelectorFragment.
         */
        @JvmStatic
        fun newInstance(product: String, user: String, data: PopupData, request: SaveRecommendRequest) =
            ShoesImageSelectorFragment().apply {
                // PopupData and SaveRecommendRequest travel as Gson JSON strings and are rebuilt
                // with fromJson in onCreate. This makes the fragment's request a separate object
                // from the caller's.
                arguments = Bundle().apply {
                    putString("ARG_DATA", Gson().toJson(data))
                    putString("ARG_PRODUCT", product)
                    putString("ARG_USER", user)
                    putString("ARG_REQUEST", Gson().toJson(request))
                }
            }
    }
}
