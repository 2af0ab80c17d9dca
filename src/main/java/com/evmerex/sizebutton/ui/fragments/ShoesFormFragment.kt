package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.adapters.ShoeFavsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.FilterParams
import unnamed.RequestException
import unnamed.PopupData
import unnamed.ShoeFavs
import unnamed.SizeButtonClient

private const val ARG_PRODUCT = "ARG_PRODUCT"
private const val ARG_DATA = "ARG_DATA"
private const val ARG_USER = "ARG_USER"

class ShoesFormFragment : Fragment(), CoroutineScope {
    // Job and Coroutine stuff
    // ---------------------------------------------------------------------------------------------
    private lateinit var job: Job
    /**
     * Coroutines run on the main thread, so adapter updates from fetchData touch views safely.
     * Cancelling job cancels every pending search. job is first assigned in onCreate when arguments
     * exist.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    // ---------------------------------------------------------------------------------------------

    // Private properties
    // ---------------------------------------------------------------------------------------------
    private lateinit var requester : SizeButtonClient
    private lateinit var etSearch : EditText
    private lateinit var iv_product_main : ImageView
    private var product: String? = null
    private var data: PopupData? = null
    private var user: String? = null
    // ---------------------------------------------------------------------------------------------

    // Shoe favorites grid
    // ---------------------------------------------------------------------------------------------
    private lateinit var gvShoeFavs : GridView
    // ---------------------------------------------------------------------------------------------

    // Listeners for Search EditText
    // ---------------------------------------------------------------------------------------------
    private val searchTextWatcher = object : TextWatcher {
        var searchFor: String = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val searchText = s.toString().trim()
            // Trimmed text equal to the last search is ignored, so adding or removing surrounding
            // spaces triggers no new fetch.
            if (searchText == searchFor){ return }

            // Set new search text
            searchFor = searchText

            // Sleep a little bit and then fetch data based on search text
            launch {
                delay(300)  //milliseconds
                // This is a debounce. Only the coroutine whose text is still the latest after 300
                // ms fetches. Typing "ni" then "nik" within 300 ms fetches only "nik".
                if(searchText == searchFor) fetchData(searchText)
            }
        }
    }

    private fun fetchData(searchText: String){
        // Use requester to fetch shoe brands favorites based in search text
        launch {
            // Only RequestException falls back to the configured favorites. Other exceptions
            // propagate out of the coroutine.
            try {
                val filterParams = FilterParams()
                filterParams.query = searchText
                // Any sex other than "female", including null, is sent as "male".
                filterParams.sex = if(data?.sex == "female") data?.sex else "male"

                val page = requester.fetchShoeBrands(product!!, filterParams)
                (gvShoeFavs.adapter as ShoeFavsAdapter).update(page.items)
            } catch (e: RequestException) {
                // On request failure the grid shows the favorites that came with PopupData in the
                // arguments.
                e.printStackTrace()
                // We got information from configuration and we could use it!
                (gvShoeFavs.adapter as ShoeFavsAdapter).update(data!!.favorites)
            }

        }
    }
    // ---------------------------------------------------------------------------------------------

    // Initialization methods for frontend components
    // ---------------------------------------------------------------------------------------------
    private fun initGrid(root: View) {
        // Init grid with listener
        gvShoeFavs = root.findViewById(R.id.gv_shoe_favs)
        // The position indexes the adapter's current items, which change with each search result.
        gvShoeFavs.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            // Open the size selection with the selected shoe
            val selectedShoeFavs = (gvShoeFavs.adapter as ShoeFavsAdapter).getItem(position) as ShoeFavs
            navigateToShoesSizeSelect(selectedShoeFavs)
        }
    }
    private fun initImageProduct(root: View) {
        iv_product_main = root.findViewById(R.id.iv_product_main)
        // A null or blank URL leaves the image at its layout visibility.
        if(data?.imageUrl.isNullOrBlank()) return
        Glide.with(this).load(data?.imageUrl).into(iv_product_main)
        iv_product_main.visibility = View.VISIBLE
    }

    private fun initMeasuresButton(root: View) {
        root.findViewById<View>(R.id.tv_to_basic_measures).setOnClickListener {
            navigateToYourMeasuresForm()
        }
    }

    private fun initSearchEditText(root: View) {
        // Init search edit text with listener
        etSearch = root.findViewById(R.id.etSearch)
        etSearch.addTextChangedListener(searchTextWatcher)
    }

    private fun initViews(root: View) {
        initGrid(root)
        initImageProduct(root)
        initSearchEditText(root)
        initMeasuresButton(root)
    }
    // ---------------------------------------------------------------------------------------------

    // Initialization methods for navigation to other fragments
    // ---------------------------------------------------------------------------------------------
    private fun navigateToShoesSizeSelect(shoeFav: ShoeFavs) {
        // Navigation is silently skipped when product is empty or data has no sizes. user and data
        // are still asserted non-null.
        if(product.isNullOrEmpty() || data?.sizes.isNullOrEmpty()) return
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()

        // Pop animations are 0, so going back shows no transition.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
        ft.replace(
            R.id.fragment_container,
            ShoesSizeSelectFragment.newInstance(product!!, user!!, data!!, shoeFav),
            null
        )
        // Back returns to this form.
        ft.addToBackStack(null)
        ft.commit()
    }

    private fun navigateToYourMeasuresForm() {
        if(product.isNullOrEmpty() || data?.sizes.isNullOrEmpty()) return
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(
            R.id.fragment_container,
            ShoesMeasuresFragment.newInstance(product!!, user!!, data!!),
            null
        )
        ft.addToBackStack(null)
        ft.commit()
    }
    // ---------------------------------------------------------------------------------------------

    // Data setup
    // ---------------------------------------------------------------------------------------------
    private fun setData() {
        // Adapter for gvShoeFavs
        gvShoeFavs.adapter = ShoeFavsAdapter(data!!.favorites)
        searchTextWatcher.searchFor = ""
    }
    // ---------------------------------------------------------------------------------------------

    // Fragment life-cycle
    // ---------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, job and requester stay uninitialized. Launching a search or opening
        // this view would then throw UninitializedPropertyAccessException.
        arguments?.let {

            // Attach arguments to fragment
            product = it.getString(ARG_PRODUCT)
            // PopupData travels as a Gson JSON string, matching the serialization in newInstance.
            data = Gson().fromJson(it.getString(ARG_DATA), PopupData::class.java)
            user = it.getString(ARG_USER)

            // Setup job and requester
            job = Job()
            // requireActivity throws if the fragment is not attached. In onCreate it is attached.
            requester = SizeButtonClient(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_shoes_form, container, false)
        initViews(root)
        // Must run after initViews, because setData assigns the adapter to gvShoeFavs, which
        // initGrid sets up.
        setData()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::job.isInitialized) {
            job.cancel()
            job = Job()
        }
    }

     companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ShoesFormFragment.
         */
        @JvmStatic
        fun newInstance(product: String, user: String, data: PopupData) =
            ShoesFormFragment().apply {
                // Arguments survive fragment recreation, so onCreate can rebuild state from them.
                // The keys must match those read in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_DATA, Gson().toJson(data))
                    putString(ARG_PRODUCT, product)
                    putString(ARG_USER, user)
                }
            }
    }
    // ---------------------------------------------------------------------------------------------
}
