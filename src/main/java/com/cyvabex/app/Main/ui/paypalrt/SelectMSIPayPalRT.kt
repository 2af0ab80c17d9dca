/*
 * Dialog that lists the options of the first MsiItem, records the row the user picks into the
 * activity's payment setup, then opens the card form and closes. onCreate reads the options,
 * onCreateView inflates and binds the required views, and onViewCreated wires the list and
 * buttons. It relies on that lifecycle order for msiOptions and binding to be set before they are
 * used.
 */
package com.cyvabex.app.Main.ui.paypalrt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvabex.gs.R

import unnamed.Errors
import unnamed.MsiItem
import unnamed.ScreenBinding
import unnamed.ShopItemsAdapter
import unnamed.ViewLookup

class SelectMSIPayPalRT(val items: ArrayList<MsiItem>) : DialogFragment() {

    lateinit var binding: ScreenBinding

    lateinit var msiAdapter: ShopItemsAdapter

    var msiOptions: ArrayList<Any>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only items[0] is read, and an empty list throws IndexOutOfBoundsException here.
        msiOptions = items[0].options()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_m_s_i_pay_pal_r_t, null, false)
        // Every required child must be present; missingId holds the one being looked up.
        var missingId = R.id.closeButton
        val closeButton = ViewLookup.findChildById<ImageButton>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.continuebtn
            val continueButton = ViewLookup.findChildById<Button>(view, R.id.continuebtn)
            if (continueButton != null) {
                missingId = R.id.disclaimer
                val disclaimer = ViewLookup.findChildById<AppCompatTextView>(view, R.id.disclaimer)
                if (disclaimer != null) {
                    missingId = R.id.msiOptionLL
                    if (ViewLookup.findChildById<LinearLayout>(view, R.id.msiOptionLL) != null) {
                        missingId = R.id.msioption_container
                        if (ViewLookup.findChildById<LinearLayout>(view, R.id.msioption_container) != null) {
                            missingId = R.id.rvMSI
                            val rvMSI = ViewLookup.findChildById<RecyclerView>(view, R.id.rvMSI)
                            if (rvMSI != null) {
                                // The two LinearLayouts are only checked for presence and are not
                                // passed to the binding.
                                binding = ScreenBinding(view as ConstraintLayout, closeButton, continueButton, disclaimer, rvMSI, 8)
                                return binding.root as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null, and missingId then names that view. For
        // example, a layout without disclaimer reports R.id.disclaimer.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Stretches the dialog window to fill the screen and sets its background from a color
            // resource.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.setBackgroundDrawableResource(R.color.gray_transparent_size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The disclaimer shows only with zero or one option: three options hide it, one shows it.
        if(msiOptions!!.size > 1){
            (binding.disclaimer as AppCompatTextView).visibility = View.GONE
        }
        else{
            (binding.disclaimer as AppCompatTextView).visibility = View.VISIBLE
        }

        // On a row tap, the payment fields are written into localSetup first. Then DebitFragment
        // is requested through navigator, and the dialog dismisses itself.
        msiAdapter = ShopItemsAdapter(msiOptions!!, requireActivity()) { selectedItem, quantity ->
            requireActivity().localSetup.put_json_payment("native")
            requireActivity().localSetup.put_json_payment_min_msi(selectedItem)
            // Builds the price label from the quantity, so a quantity of 6 gives "+6 MSI".
            val str = "+" + quantity.toInt() + " MSI"
            requireActivity().localSetup.put_json_payment_price(str)
            // Stores the option from the chosen row.
            requireActivity().localSetup.put_json_payment_msi(selectedItem.toString())
            (activity as MainActivity).navigator.replaceVerification(getString(R.string.card_form)) { DebitFragment.newInstance() }
            dismiss()
        }


        val rvMSI = binding.rvMSI as RecyclerView
        // Rows are laid out in a vertical list.
        rvMSI.layoutManager = LinearLayoutManager(activity)
        rvMSI.adapter = msiAdapter

        (binding.closeButton as ImageButton).setOnClickListener {
            // Closing records nothing in localSetup.
            dismiss()
        }

    }

}
