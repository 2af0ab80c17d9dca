/*
 * Hosts the size form screen: it reads product, user and logo extras from the launching intent,
 * builds a SizeButtonClient, then loads popup data in a coroutine while a loader fragment shows. A
 * product type of shoes gets ShoesFormFragment, any other type gets MainFormFragment, and a
 * RequestException swaps in ErrorFragment. Every fragment swap goes through replaceFragment into
 * the same container. Coroutines run under a Job created in initializeRequester and cancelled in
 * onDestroy, so that setup must run before fetchPopupData.
 */
package com.evmerex.sizebutton.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.constants.LOGO_RES_ID_KEY
import com.evmerex.sizebutton.constants.PRODUCT_DATA_KEY
import com.evmerex.sizebutton.constants.USER_RES_ID_KEY
import com.evmerex.sizebutton.ui.dialog.PrivacyDialog
import com.evmerex.sizebutton.ui.fragments.ErrorFragment
import com.evmerex.sizebutton.ui.fragments.LoaderFragment
import com.evmerex.sizebutton.ui.fragments.MainFormFragment
import com.evmerex.sizebutton.ui.fragments.ShoesFormFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RequestException
import unnamed.SizeButtonClient
import kotlin.coroutines.CoroutineContext

@Keep
class FormActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var job: Job
    private lateinit var requester: SizeButtonClient
    private lateinit var activity: FormActivity

    /**
     * Defaults kept when the intent lacks the matching extra.
     */
    private var productId = "BABY_UPPER"
    private var logoResId = R.drawable.logo_evmerex_v1
    private var logoUrl: String? = null
    private var user = "AnonymousUser"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is drawn under the system bars; the listener below pads the container by their
        // insets to keep it visible.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        val mainView = findViewById<View>(R.id.main_form_container)
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        activity = this
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportActionBar?.hide()
        // Order matters: user must be read before the client is built with it, and the job must
        // exist before fetchPopupData launches.
        getIntentExtras()
        initializeRequester()
        initializePrivacyButton()
        initializeLogo()
        initializeCloseButton()
        fetchPopupData()
    }

    private fun fetchPopupData() {
        showLoader()
        launch {
            try {
                // Suspends on the main dispatcher; only RequestException is caught below, so other
                // exception types are not handled here.
                val popupData = requester.openPopup(productId)
                logoUrl = popupData.logoUrl
                // Called again now that logoUrl may be set; a null or blank URL keeps the resource
                // logo.
                initializeLogo()
                // Only the exact string shoes selects the shoes form; null or any other type gets
                // the main form.
                if(popupData.productType == "shoes"){
                    replaceFragment(
                        ShoesFormFragment.newInstance(
                            productId,
                            user,
                            popupData
                        ), R.id.fragment_container
                    )
                }else{
                    replaceFragment(
                        MainFormFragment.newInstance(
                            productId,
                            user,
                            popupData
                        ), R.id.fragment_container
                    )
                }
            } catch (e: RequestException) {
                e.printStackTrace()
                // Replaces the loader with the error screen; the exception is only printed.
                replaceFragment(ErrorFragment.newInstance(), R.id.fragment_container)

            }
        }
    }

    private fun getIntentExtras() {
        if (intent.getStringExtra(PRODUCT_DATA_KEY) != null) {
            productId = intent.getStringExtra(PRODUCT_DATA_KEY).toString()
        }
        if (intent.getStringExtra(USER_RES_ID_KEY) != null) {
            user = intent.getStringExtra(USER_RES_ID_KEY).toString()
        }
        // -1 marks an absent extra, so an extra equal to -1 also keeps the default logo.
        val logo = intent.getIntExtra(LOGO_RES_ID_KEY, -1)
        if (logo != -1){
            logoResId = logo
        }
    }

    private fun initializeRequester() {
        // Creating the job here makes coroutineContext usable; onDestroy cancels it.
        job = Job()
        requester = SizeButtonClient(
            this,
            user
        )
    }

    private fun initializePrivacyButton() {
        val btn: Button =
            findViewById(R.id.btnPrivacy)
        btn.setOnClickListener { PrivacyDialog().show(this) }
    }

    private fun initializeCloseButton() {
        val btn: View = findViewById(R.id.close)
        btn.setOnClickListener { finish() }
    }

    private fun initializeLogo() {
        val imageView: ImageView = findViewById(R.id.ivLogo)
        // Before popup data arrives logoUrl is null, so the resource logo shows; afterwards a
        // non-blank URL is loaded into the same view.
        if(logoUrl == null || logoUrl.isNullOrBlank()) {
           imageView.setImageResource(logoResId)
        }else{
            Glide.with(this)
                .load(logoUrl)
                .into(imageView)
        }
    }

    private fun showLoader() {
        replaceFragment(LoaderFragment.newInstance(), R.id.fragment_container)
    }

    private fun replaceFragment(fragment: Fragment, frame: Int) {
        // Committing to a destroyed manager would throw.
        if (!activity.supportFragmentManager.isDestroyed) {
            // Pop animations are 0, meaning none; no back-stack entry is added, so each call
            // discards the previous fragment.
            activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0
                )
                .replace(frame, fragment, null)
                .commit()
        }
    }

    override fun onDestroy() {
        // Cancels coroutines launched in this scope, such as an in-flight fetchPopupData.
        job.cancel()
        super.onDestroy()
    }

    // Coroutines launched from this activity run on the main thread under [job]
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
}
