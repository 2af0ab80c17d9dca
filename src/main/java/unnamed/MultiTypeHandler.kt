/*
 * Serves as one callback object for many unrelated interfaces, with behaviour chosen by the
 * integer kind and the untyped target fixed at construction. Each callback casts target to the
 * type it needs, so an instance must only receive the callbacks that match how it was built; other
 * pairings throw ClassCastException. onResponse and onFailure branch again on kind, while
 * findHandler and pushRope use target as a container.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.ActionMenuView
import androidx.profileinstaller.ProfileInstallReceiver
import com.cyvabex.app.Bag.DialogBagFragment
import com.cyvabex.app.Bag.StorePickupFragment
import com.cyvabex.app.Base.BaseActivity
import com.cyvabex.app.Main.NavigationActivity
import com.cyvabex.gs.R
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class MultiTypeHandler : ApiCallback, CompletionCallback, StorePickupListener,
    ResultHandler, ValueFlow, MenuCallback, FetcherFactory, ConverterFactory, EdgeProvider, InvalidationListener,
    DiagnosticsCallback, HandlerLookup {
    /**
     * Set once per constructor; onResponse and onFailure map 0 to ProductSliderAdapter3, 1 to
     * NavigationActivity and any other value to ProductSliderAdapter.
     */
    val kind: Int
    var target: Any? = null

    constructor(interpolator: DecelerateInterpolator)
    {
        kind = 8
        val edge = Edge.Left
        target = interpolator
    } //end constructor

    /**
     * Preallocates target: 18 gives the ArrayDeque that pushRope stacks on, 17 a SparseIntArray,
     * 20 leaves it null, and any other value an ArrayList such as findHandler scans.
     */
    constructor(i: Int) {
        kind = i;
        when (i) {
            20 -> {}
            18 -> target = ArrayDeque<Any>()
            17 -> {
                val defaults = IdTable.DEFAULT
                target = SparseIntArray()
            }
            else -> target = ArrayList<Any?>()
        }
    }

    /**
     * Kind 15 with an AtomicInteger at zero; config is not kept.
     */
    constructor(config: CounterConfig) {
        kind = 15
        target = AtomicInteger(0)
    }

    /**
     * The caller must pair kind with a target of the type that later callbacks cast to.
     */
    constructor (type: Int, obj: Any?) {
        kind = type
        target = obj
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        when(kind) {
            0 -> {
                val jq = target as ProductSliderAdapter3

                ProgressUtils.hideProgress(jq.activity, jq.progressBar)

                val customToast = CustomToast.make(
                    R.style.mytoast_success,
                    jq.context,
                    "La talla que seleccionaste no se encuentra disponbile por el momento."

                )

                customToast.show()
            }
            // Kind 1 ignores failures, leaving progress as it was.
            1 -> {

            }
            else ->{
                val el = target as ProductSliderAdapter

                ProgressUtils.hideProgress(el.activity, el.progressBar)

                val customToast = CustomToast.make(
                    R.style.mytoast_success,
                    ProductSliderAdapter.context,
                    "La talla que seleccionaste no se encuentra disponbile por el momento."
                )

                customToast.show()
            }
        }
    }

    override fun onNavigated(
        reason: Int, navigable: Destination, name: String
    ) {
        val n1 = target as StorePickupFragment
        val context = n1.context
    }

    private fun ignoreFailure(
        holder: ApiCall, value: Throwable
    ) {
    }

    override fun error(
        script: String,
        value: String, script2: Any?, binding: String
    ) {
    }

    override fun convert(value: ConversionSource): Converter {
        return LookupConverter(this)
    }

    override fun setResult(
        resultCode: Int, response: Any?
    ) {
        // Codes 6 to 8 also require response to be a Throwable or null, else the cast throws
        // before the code is forwarded; other codes skip that cast.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            val throwable = response as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(
            resultCode
        )
    }

    override fun onPanelOpened(menu: MenuModel) {
        val sk = target as ToolbarMenuCallback
        val b: Window.Callback = sk.windowCallback
        val s: ActionMenuView? = sk.toolbarWrapper.toolbar.s
        if (s != null) {
            val d = s.Q0
            // With the overflow menu showing, the panel is reported closed with feature id 108 and
            // onMenuOpened is skipped; a null menu view skips this check.
            if (d != null && d.isOverflowShowing()) {
                b.onPanelClosed(108, menu)
                return
            }
        }
        // The menu opens only if the callback accepts preparing panel 0.
        if (b.onPreparePanel(0, null as View?, menu)) {
            b.onMenuOpened(108, menu)
        }
    }

    override fun onMenuItemSelected(
        menu: MenuModel, item: MenuItem
    ): Boolean {
        return false
    }

    override suspend fun runSuspending(
        receiver: ValueCollector
    ) {
        val collector = CheckedCollector(receiver, coroutineContext)
        try {
            (target as suspend (CheckedCollector) -> Unit).invoke(collector)
        } finally {
            // Runs on return, throw or cancellation, so the collector is always released.
            collector.releaseIntercepted()
        }
    }

    override fun onComplete(o: Any?) {
        (target as RunnableTask).run()
    }

    override fun onError(th: Throwable?) {}

    /**
     * Under a lock on this, returns the handler of the first entry, in list order, whose type is
     * cls or a supertype of it, or null when none matches. With entries [Number to h1, Integer to
     * h2] and cls Integer, h1 wins, so more specific entries only win when listed earlier.
     */
    fun findHandler(cls: Class<*>): TypedHandler? {
        synchronized(this) {
            val arrayList: ArrayList<*> = target as ArrayList<*>
            val size: Int = arrayList.size
            var i: Int = 0
            while (true) {
                if (i >= size) {
                    break
                } else {
                    val pair: HandlerEntry = arrayList[i] as HandlerEntry
                    if (pair.type.isAssignableFrom(cls)) {
                        return pair.handler
                    } else {
                        i++;
                    }
                }
            }
            return null
        }
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {

        when(kind) {
            0 -> {
                val jq = target as ProductSliderAdapter3

                val cart = jq.cart

                // A null or non-BagModel body throws into the outer catch, which shows the toast
                // instead of updating the cart.
                try {

                    val bag = response.body as BagModel?

                    cart.extraToken = bag!!.products().size.toString() + ""
                    cart.apiService = bag

                    jq.navigationActivity.refresh()

                    // The inner try keeps a dismiss failure from reaching the outer catch, so the
                    // cart update stands and no toast appears.
                    try {
                        jq.navigator.dismiss()
                        jq.selectedIndex = 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (_: Exception) {

                    val customToast = CustomToast.make(
                        R.style.mytoast_success,
                        jq.context,
                        "La talla que seleccionaste no se encuentra disponbile por el momento."

                    )
                    customToast.show()
                }
                // Runs after success and after a bad body alike.
                ProgressUtils.hideProgress(jq.activity, jq.progressBar)
            }
            1 -> {
                val activity = target as NavigationActivity

                // Kind 1 acts only on 200 and 403.
                val code = response.raw.code

                if (code == 200 /*success*/) {
                    val list = response.body as MutableList<*>

                    if (list.isEmpty()) {
                        // menuIndex limits wishlist creation: at 0 it becomes 1 and, for a
                        // logged-in user, one create request is sent; a later empty response sees
                        // 1 and sends none.
                        if (activity.menuIndex < 1) {
                            activity.menuIndex = activity.menuIndex + 1
                            if (BaseActivity.session.user != null) {
                                val service = (ApiClient.getInstance().service as MainApi)

                                val call = service.createWishlist(
                                    BaseActivity.session.apiToken,
                                    BaseActivity.session.apiKey,
                                    "exampleshop",
                                    WishlistRequest(BaseActivity.session.user!!.id())
                                )

                                RequestRunner.enqueue(call, "mainAPI", "createWishlist", activity);

                            }
                        }

                    } else {
                        BaseActivity.session.wishlist = list[0] as Wishlist

                        if (!BaseActivity.session.wishlist.items().isEmpty()) {
                            val size = BaseActivity.session.wishlist.items().size

                            val max = Math.max(0, size)
                            val state = activity.menuDrawable.state
                            val current = state.current
                            // Only a changed count is written, to both numbers; shape, bounds and
                            // redraw are redone only when the state has no text. For 4 items on a
                            // badge showing 2, both become 4.
                            if (current.number != max) {
                                state.overriding.number = max
                                current.number = max
                                if (!state.hasText()) {
                                    activity.menuDrawable.textHelper.textWidthDirty = true
                                    activity.menuDrawable.updateShape()
                                    activity.menuDrawable.updateBounds()
                                    activity.menuDrawable.invalidateSelf()
                                }
                            }
                            // A non-empty wishlist shows the badge; an empty one hides it.
                            activity.menuDrawable.setBadgeVisible(true)
                        } else {
                            activity.menuDrawable.setBadgeVisible(false)
                        }
                    }
                } else if (code == 403) {
                    activity.refreshWishlist()
                }
            }
            else -> {
                // Other kinds use ProductSliderAdapter's shared static cart and context.
                val el = target as ProductSliderAdapter

                try {
                    val model = response.body as BagModel?

                    ProductSliderAdapter.cart!!.extraToken = model!!.products().size.toString() + ""
                    ProductSliderAdapter.cart!!.apiService = model

                    try {
                        val n1 = el.headerFragment
                        val bundle = Bundle()
                        bundle.putBoolean("bag", true)
                        // The bag dialog opens only while the header fragment has an activity;
                        // sizeIndex resets either way.
                        if (n1.activity != null) {
                            val fragment = DialogBagFragment()
                            fragment.arguments = bundle
                            fragment.show(
                                n1.activity!!.supportFragmentManager, "DialogBag"
                            )
                        }
                        el.sizeIndex = 0
                    } catch (e: Exception) {
                        // Dialog failures are only logged; no toast is shown.
                        e.printStackTrace()
                    }
                } catch (_: Exception) {
                    val customToast = CustomToast.make(
                        R.style.mytoast_success,
                        ProductSliderAdapter.context,
                        "La talla que seleccionaste no se encuentra disponbile por el momento."

                    )
                    customToast.show()
                }

                ProgressUtils.hideProgress(el.activity, el.progressBar)
            }
        }
    }

    override fun getAnchor(): Edge {
        return Edge.Bottom
    }
    /**
     * Redraws the parent of target's view, which must be a View.
     */
    override fun invalidateParent() {
        ((target as ViewRef).view.parent as View).invalidate()
    }

    override fun success(
        script: String,
        value: String, obj: Any?
    ) {
        // The body must be ResponseData or null, else the cast throws before the DoneListener is
        // told.
        val b = (obj as ApiResponse).body as ResponseData?
        (target as DoneListener).onDone()
    }

    override fun failure(
        script: String,
        value: String,
        script2: String
    ) {
    }

    override fun onAddressSelected(addr: DeliveryAddress) {
        val n1 = target as StorePickupFragment
        // A detached fragment (no activity) gets nothing saved and no back navigation.
        if (n1.activity != null) {
            SessionStore.save(
                n1.context, addr, "addressPickup"
            )
            n1.activity!!.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Same flow as address selection, stored under pickupFlowO3.
     */
    override fun onPickupSelected(x: PickupStore) {
        val n1 = target as StorePickupFragment
        if (n1.activity != null) {
            SessionStore.save(n1.context, x, "pickupFlowO3")
            n1.activity!!.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun createCursorLoader(uri: Uri): DataFetcher {
        return ContentFetcher(target as ContentResolver, uri, 0)
    }

    // Inserts a chunk into the stack of balanced subtrees, merging neighbours that are too short.
    fun pushRope(chunk: ByteChunk) {
        // target must be an ArrayDeque such as the int constructor makes for 18; its head is the
        // stack top.
        val deque = target as ArrayDeque<ByteChunk>
        if (chunk.isBalanced()) {
            val size = chunk.size()
            // Finds the depth d of the largest table entry not above size: a miss returns
            // -(insertion point) - 1, which -(r + 1) - 1 turns into insertion point - 1. For a
            // size between indexes 3 and 4, r is -5 and d is 3.
            var binarySearch = Arrays.binarySearch(RopeChunk.MIN_LENGTH_BY_DEPTH, size)
            if (binarySearch < 0) {
                binarySearch = -(binarySearch + 1) - 1
            }
            val minLength = RopeChunk.minLength(binarySearch + 1)
            // Push directly when the stack is empty or its top reaches minLength(d + 1).
            if (!deque.isEmpty() && deque.peek().size() < minLength) {
                val minLength2 = RopeChunk.minLength(binarySearch)
                var newTree: ByteChunk = deque.pop()
                // Shorter entries beneath are joined as left children, since deeper entries hold
                // earlier bytes.
                while (!deque.isEmpty() && deque.peek().size() < minLength2) {
                    val pop = deque.pop()
                    newTree = RopeChunk(pop, newTree)
                }
                var rope = RopeChunk(newTree, chunk)
                // Keeps absorbing the top while it is shorter than the minimum for one depth above
                // the merged rope's, then pushes once.
                while (!deque.isEmpty()) {
                    var depth = Arrays.binarySearch(RopeChunk.MIN_LENGTH_BY_DEPTH, rope.totalLength)
                    if (depth < 0) {
                        depth = -(depth + 1) - 1
                    }
                    depth++
                    val minLength3 = RopeChunk.minLength(depth)
                    if (deque.peek().size() >= minLength3) {
                        break
                    }
                    val pop2 = deque.pop()
                    rope = RopeChunk(pop2, rope)
                }
                deque.push(rope)
                return
            }
            deque.push(chunk)
            return
        }
        // Unbalanced RopeChunks are split, left half first, to keep byte order.
        if (chunk is RopeChunk) {
            val ropeChunk: RopeChunk = chunk
            pushRope(ropeChunk.left)
            pushRope(ropeChunk.right)
            return
        }
        // Any other unbalanced type ends in Checks.fail naming its class.
        Checks.fail(
            "Has a new type of ByteString been created? Found ".plus(
                chunk.javaClass.toString()
            )
        )
    }

}
