package com.evmerex.sizebutton

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import com.evmerex.sizebutton.cache.SizeCache
import com.evmerex.sizebutton.constants.ButtonAttributes
import com.evmerex.sizebutton.constants.PRODUCT_DATA_KEY
import com.evmerex.sizebutton.constants.USER_RES_ID_KEY
import com.evmerex.sizebutton.events.RecommendSizeEvent
import com.evmerex.sizebutton.listeners.EvmerexButtonListenerAdapter
import com.evmerex.sizebutton.model.EvmerexButtonConfiguration
import com.evmerex.sizebutton.ui.FormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RequestException
import unnamed.SizeButtonClient

/**
 * The size button of a product page. [initialize] asks the size advisor whether the product has
 * a size chart (the button hides when it has none); a tap opens [FormActivity], and the size the
 * form recommends comes back as a [RecommendSizeEvent] and is shown on the button.
 */
@Keep
class EvmerexButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var configuration: EvmerexButtonConfiguration? = null
    private var scope: CoroutineScope? = null

    /** Set once the size advisor answers that the product has no size chart: the button stays hidden. */
    private var hiddenByServer = false

    /**
     * Told about taps and about each size recommended for this button's product.
     */
    var listener: EvmerexButtonListenerAdapter? = null

    init {
        // A label given in the layout wins over the default one.
        if (attrs?.getAttributeValue(ButtonAttributes.ATTRS_NAMESPACE, ButtonAttributes.TEXT) == null) {
            setText(R.string.sizebutton_button_text)
        }
        setOnClickListener { openForm() }
    }

    fun initialize(config: EvmerexButtonConfiguration) {
        configuration = config
        val productId = config.productId ?: return
        val client = SizeButtonClient(context, config.user ?: "AnonymousUser")
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also {
            it.launch {
                try {
                    val display = client.displayButton(productId)
                    if (!display.sk.isNullOrEmpty()) {
                        SizeCache.getInstance(context).cacheSK = display.sk
                    }
                    if (!display.text.isNullOrBlank()) {
                        text = display.text
                    }
                    val wasHiddenByServer = hiddenByServer
                    hiddenByServer = !display.show
                    if (!display.show) {
                        visibility = GONE
                    } else if (wasHiddenByServer) {
                        visibility = VISIBLE
                    }
                } catch (e: RequestException) {
                    // Without an answer the button keeps the visibility its page gave it.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(if (hiddenByServer) GONE else visibility)
    }

    private fun openForm() {
        val config = configuration ?: return
        val productId = config.productId ?: return
        listener?.onButtonClicked(productId)
        val intent = Intent(context, FormActivity::class.java)
            .putExtra(PRODUCT_DATA_KEY, productId)
            .putExtra(USER_RES_ID_KEY, config.user ?: "AnonymousUser")
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendSizeEvent(event: RecommendSizeEvent) {
        val productId = configuration?.productId ?: return
        val response = event.response ?: return
        if (event.productId != productId) return
        text = response.evmerexSize
        listener?.onRecommendedSize(productId, response)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        scope?.cancel()
        super.onDetachedFromWindow()
    }
}
