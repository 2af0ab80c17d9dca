/*
 * Shows the server's size recommendation for one product and lets the user switch among
 * alternative size systems. The request, popup data and product arrive as Bundle arguments, with
 * the two objects JSON-encoded by Gson. Each onStart creates a fresh Job and, if this view has no
 * response yet, launches saveRecommend on the main dispatcher. A MATCH result fills the text and
 * radio buttons, while fail, OVERFLOW, UNDERFLOW or a RequestException replace this screen with
 * ErrorFragment. The finish button posts a RecommendSizeEvent through EventBus and then closes the
 * activity.
 */
package com.evmerex.sizebutton.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.events.RecommendSizeEvent
import com.evmerex.sizebutton.utils.ShoeStringHelper
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.PopupData
import unnamed.RequestException
import kotlinx.coroutines.CoroutineScope
import unnamed.SaveRecommendRequest
import unnamed.SaveRecommendResponse
import unnamed.SizeButtonClient

private const val ARG_DATA = "ARG_DATA"
private const val ARG_POPUP_DATA = "ARG_POPUP_DATA"
private const val ARG_PRODUCT = "ARG_PRODUCT"

class ResultsFragment : Fragment() ,CoroutineScope{
    private var product: String? = null
    private var request: SaveRecommendRequest? = null
    private var popUpData: PopupData? = null

    companion object {
        @JvmStatic
        fun newInstance(product : String, request: SaveRecommendRequest, popupData: PopupData) = ResultsFragment().apply {
            // Objects are stored as JSON strings, so onCreate must decode them with the same
            // classes.
            arguments = Bundle().apply {
                putString(ARG_DATA, Gson().toJson(request))
                putString(ARG_POPUP_DATA, Gson().toJson(popupData))
                putString(ARG_PRODUCT, product)
            }
        }
    }

    /**
     * The getter reads job on every call, so coroutines launched after onStart attach to the Job
     * created there.
     */
    override val coroutineContext: CoroutineContext get() = job.plus(Dispatchers.Main)
    private lateinit var pbRecommended: ProgressBar
    private lateinit var tvRecommendSizeInfo: TextView
    private lateinit var btnRecommendFinish: Button
    private lateinit var btnRecommendStart: Button
    private lateinit var rootView: View
    private lateinit var job : Job
    private lateinit var radioGroup : RadioGroup
    /**
     * Radio button id for the response's own size system; it stays distinct from the key-index ids
     * while extra has fewer than 999 entries.
     */
    private val DEFAULT_VALUE : Int = 999

    /**
     * Null means no fetch has completed for the current view, and onStart uses that to decide
     * whether to request again.
     */
    private var saveRecommendResponse: SaveRecommendResponse? = null
    private lateinit var requester: SizeButtonClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getString(ARG_PRODUCT)
            request = Gson().fromJson<SaveRecommendRequest>(it.getString(ARG_DATA), SaveRecommendRequest::class.java)
            popUpData = Gson().fromJson<PopupData>(it.getString(ARG_POPUP_DATA), PopupData::class.java)
        }
        // This Job is replaced in onStart, because onStop cancels it and a cancelled Job cannot
        // run new children.
        job = Job()
        requester = SizeButtonClient(
            requireActivity()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_results, container, false)
        rootView = view
        // A newly inflated view has no radio buttons or result yet, so clearing the response
        // forces onStart to fetch again and fill it.
        saveRecommendResponse = null
        initViews(view)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        job = Job()
        // Requests on onStart unless the current view already has a response.
        if (saveRecommendResponse == null) {
            fetchRecommend()
        }
    }

    override fun onStop() {
        // Cancels any request still in flight. The next onStart refetches only if no response was
        // stored.
        job.cancel()
        super.onStop()
    }

    private fun initViews(view: View) {
        tvRecommendSizeInfo = view.findViewById(R.id.tvRecommendSizeInfo)
        pbRecommended = view.findViewById(R.id.pbRecommended)
        btnRecommendFinish = view.findViewById(R.id.btnRecommendFinish)
        btnRecommendStart = view.findViewById(R.id.btnRecommendStart)
        radioGroup = view.findViewById(R.id.radioGroup)

        btnRecommendFinish.setOnClickListener {
            // The event is posted before finish so its receivers get the result while the activity
            // still exists.
            sendRecommendSizeEvent()
            requireActivity().finish()
        }
        btnRecommendStart.setOnClickListener {
            navigateToStart()
        }
    }

    private fun navigateToError(errorMessage: String?) {
        // Pops the top back stack entry, this results screen, then shows ErrorFragment in the same
        // container. Both operations are queued, so they run in this order.
        requireActivity().supportFragmentManager.popBackStack(null, 0)
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
            .replace(R.id.fragment_container, ErrorFragment.newInstance(errorMessage)).addToBackStack(null).commit()
    }

    private fun navigateToStart() {
        requireActivity().supportFragmentManager.popBackStack(null, 0)
    }

    private fun fetchRecommend() {
        val productLocal = product
        val requestLocal = request

        // Missing or undecodable arguments go straight to the error screen with no message.
        if (productLocal == null || requestLocal == null) {
            navigateToError(null)
            return
        }

        launch {
            try {
                val recommended =
                    requester
                        .saveRecommend(
                            productId = productLocal, requestData = requestLocal
                        )
                // Stored before the status check, so even a failed response stops onStart from
                // requesting again.
                saveRecommendResponse = recommended

                // A status of "fail" is checked first and takes priority over evmerexSizeResult.
                if (recommended.status == "fail") {
                    navigateToError("Request failed")
                    return@launch
                }
                // Only MATCH shows a size. Every other value, including null, leads to the error
                // screen, and OVERFLOW and UNDERFLOW supply their own messages.
                when (recommended.evmerexSizeResult) {
                    "MATCH" -> {
                        showRecommended(recommended)
                    }
                    "OVERFLOW" -> {
                        navigateToError(getString(R.string.OVERFLOW))
                    }
                    "UNDERFLOW" -> {
                        navigateToError(getString(R.string.UNDERFLOW))
                    }
                    else -> {
                        navigateToError(null)
                    }
                }
            } catch (requestException: RequestException) {
                requestException.printStackTrace()
                navigateToError(null)
            }
        }
    }

    private fun sendRecommendSizeEvent() {
        val event = RecommendSizeEvent()
        event.productId = product
        event.response = saveRecommendResponse
        // For shoe products, the response's evmerexSize is replaced with the quicksize text plus the
        // formatted shoe size.
        if (product != null && (product!!.contains("SHOES", false))) {
            event.response?.evmerexSize = "${saveRecommendResponse?.evmerexQuicksizeText} ${
                saveRecommendResponse?.let {
                    ShoeStringHelper.formatShoeResultString(
                        it.evmerexSizeCountry,
                        true
                    )
                }
            }"
        }
        EventBus.getDefault().post(event)
    }

    private fun showRecommended(recommended: SaveRecommendResponse) {
        // Swaps the progress bar for the result and only now enables both buttons.
        pbRecommended.visibility = View.GONE
        tvRecommendSizeInfo.visibility = View.VISIBLE
        btnRecommendStart.isEnabled = true
        btnRecommendFinish.isEnabled = true
        // Shoe sizes are formatted with false here but with true in the finish event.
        if (product!= null && product!!.contains("SHOES", false)) {
            tvRecommendSizeInfo.text = ShoeStringHelper.formatShoeResultString(
                recommended.evmerexSizeCountry,
                false
            )
        } else {
            tvRecommendSizeInfo.text = recommended.evmerexSizeCountry

        }

        if (recommended.extra != null && recommended.extra.isNotEmpty()) {
            // Keys and values come from the same map, so position i in each array belongs to the
            // same entry.
            val keysList: Array<String> = recommended.extra.keys.toTypedArray()
            val valuesList : Array<String> = recommended.extra.values.toTypedArray()
            var index : Int = 0;
            // Seeding the set with the response's own system skips that key and any duplicate key.
            // Index still advances for skipped keys, so button ids keep matching valuesList
            // positions.
            val setOfRadioButtons = mutableSetOf(recommended.evmerexSizeCountrySystem)
            // Each button id is the key's position, so it indexes valuesList in the listener below
            keysList.forEach { key->
                if (!setOfRadioButtons.contains(key)) {
                    val rb = RadioButton(rootView.context)
                    rb.layoutParams = getRadioButtonLayout()
                    rb.text = key
                    addTintColor(rb)
                    rb.id = index
                    radioGroup.addView(rb)
                    setOfRadioButtons.add(key)
                }
                index += 1
            }
            // Example: extra {EU=42, US=9, UK=8} with system EU adds US as id 1, UK as id 2 and EU
            // as id 999 last, and choosing US shows "9".
            val rb = RadioButton(rootView.context)
            rb.layoutParams = getRadioButtonLayout()
            rb.text = recommended.evmerexSizeCountrySystem
            rb.id = DEFAULT_VALUE
            addTintColor(rb)
            radioGroup.addView(rb)
            // Checked before the listener is attached, so this initial check does not replace the
            // text already shown.
            radioGroup.check(DEFAULT_VALUE)
            radioGroup.setOnCheckedChangeListener {_, id ->
                if (id != DEFAULT_VALUE) {
                    tvRecommendSizeInfo.text = valuesList[id]
                } else {
                    tvRecommendSizeInfo.text = recommended.evmerexSizeCountry
                }
            }
            radioGroup.visibility = View.VISIBLE
        }
    }

    private fun addTintColor(radioButton: RadioButton) {
        // Both unchecked and checked states map to colorPrimary, so the tint stays the same
        // whether or not a button is selected.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            requireContext().getColor(R.color.colorPrimary),
            requireContext().getColor(R.color.colorPrimary)
        )
        radioButton.buttonTintList = ColorStateList(states, colors)
        radioButton.invalidate()
    }

    private fun getRadioButtonLayout() : LinearLayout.LayoutParams {
        // Each button wraps its content in both directions.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return params
    }
}
