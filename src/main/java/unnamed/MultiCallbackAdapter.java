/*
 * One class serves many unrelated callback interfaces, and each caller picks the behaviour through
 * the kind code and the target object given at construction. Each method casts target to the type
 * its own role needs, such as a task, an activity, a pager builder, a config holder, a buffer
 * pool, a content resolver or a request. A method called on an instance built for a different role
 * therefore fails with ClassCastException. The error, failure and success methods also switch on
 * kind. The one-argument constructor instead puts an empty map or registry into target.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.app.Dialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.app.SignUp.SignUpMailActivity;
import com.cyvabex.gs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackAdapter implements ApiCallback, MenuCallback, StreamEncoder, ResponseCallback, TaskCallback, ProfileCallback, RemoteCall, SequenceSplitter, Converter2, UriFetcherFactory, ViewLongClickListener, ErrorListener, ResultHandler, ConfigCallback {
    /**
     * Read by the error, failure and success methods to choose their branch. The request
     * constructor fixes it at 19.
     */
    public final int kind;
    /**
     * Role-specific object that each method casts to what it needs. It is not final, and the (int,
     * boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * The boolean only tells this overload apart. Target stays null, so this instance suits only
     * roles that never read target.
     */
    public MultiCallbackAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The owner argument is not stored. Only the request is kept, and accept later writes it into
     * the transaction parcel.
     */
    public MultiCallbackAdapter(RequestOwner owner, RemoteRequest request) {
        this.kind = 19;
        this.target = request;
    }

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
        // Kind 10 gets an insertion-ordered LinkedHashMap, kind 20 an ObjectRegistry, and every
        // other kind a plain HashMap.
        switch (kind) {
            case 10:
                this.target = new LinkedHashMap<>();
                return;
            case 20:
                this.target = new ObjectRegistry();
                return;
            default:
                this.target = new HashMap<>();
                return;
        }
    }

    private final void trackEvent(String category, String action, Object label, String extra) {
    }

    private final void trackWarning(String category, String action, Object label, String extra) {
    }

    private final void trackLog(String category, String action, Object label, String extra) {
    }

    private final void trackState(String category, String action, String label) {
    }

    private final void trackScreen(String category, String action, String label) {
    }

    private final void trackTiming(String category, String label, String extra) {
    }

    @Override
    public void acceptVoid(Object valueReturned) {
        // The cast only checks that the value is a Void or null. Nothing else is done with it.
        Void ignored = (Void) valueReturned;
    }

    /**
     * Cancels the pending task and unregisters it from its token store, then drops it from the
     * store's pending set. The Throwable is not examined.
     */
    @Override
    public void discardTask(Throwable t) {
        PendingTask pendingTask = (PendingTask) this.target;
        pendingTask.cancel();
        MessagingTokenStore messagingTokenStore = pendingTask.store;
        messagingTokenStore.unregister(pendingTask);
        // The set is changed only while holding the store lock. A task already missing from the
        // set leaves it unchanged.
        synchronized (messagingTokenStore.lock) {
            ((LinkedHashSet) messagingTokenStore.pending).remove(pendingTask);
        }
    }

    @Override
    public void onFacebookProfileLoaded(GraphResult responseMetadata) {
        SignUpMailActivity signUpMailActivity = (SignUpMailActivity) this.target;
        JSONObject data = responseMetadata.body;
        try {
            // A null body skips everything without any message.
            if (data != null) {
                // Name, email and id are all read first, so a response lacking any of them throws
                // JSONException before any activity field changes. Only after that is the email
                // stored, the provider set to facebook and the user check started.
                data.getString("name");
                data.getString("email");
                data.getString("id");
                signUpMailActivity.mail = data.getString("email");
                signUpMailActivity.socialProvider = "facebook";
                signUpMailActivity.checkUserExists();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Builds a binder transaction. The order of writes must match the order the receiving side
     * reads them: the proxy's interface token, a callback stub tied to the result sink, the stored
     * request, then a null binder. The parcel is then sent with code 2.
     */
    @Override
    public void accept(Object clientObject, Object sinkObject) {
        RemoteClient client = (RemoteClient) clientObject;
        ResultSink resultSink = (ResultSink) sinkObject;
        ResultCallbackStub callback = new ResultCallbackStub(resultSink, 1);
        RemoteBinderProxy proxy = (RemoteBinderProxy) client.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        ParcelWriter.writeBinder(parcel, callback);
        ParcelWriter.writeParcelable(parcel, (RemoteRequest) this.target);
        ParcelWriter.writeBinder(parcel, null);
        proxy.transact(parcel, 2);
    }

    /**
     * Takes the next index from the clicked pager, so current item 2 gives 3, and hands it to the
     * target builder's pager only when that pager's O0 is true. The method returns true in every
     * case, so the long click always counts as handled.
     */
    @Override
    public boolean onViewLongClick(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        int nextItem = viewPager.getCurrentItem() + 1;
        ViewPager2 targetPager = (ViewPager2) ((TemplateBuilder) this.target).pager;
        if (targetPager.O0) {
            targetPager.c(nextItem, true);
        }
        return true;
    }

    @Override
    public void notifyUpdate(int command, String key, List parameters, boolean isGlobal, boolean isPersistent) {
        LogChannel channel;
        PlayerConfig playerConfig = (PlayerConfig) ((ConfigHolder) this.target).config;
        switch (command) {
            case 1: {
                ConfigGroup configGroup = playerConfig.group;
                PlayerConfig.ensureReady(configGroup);
                channel = configGroup.traceChannel;
                break;
            }
            case 2: {
                // For alert and warning commands, isGlobal wins over isPersistent. Global picks
                // the global channel; otherwise non-persistent picks the transient channel;
                // otherwise the plain channel is used. Each branch calls ensureReady on the group
                // before reading a channel from it.
                if (isGlobal) {
                    ConfigGroup configGroup = playerConfig.group;
                    PlayerConfig.ensureReady(configGroup);
                    channel = configGroup.alertGlobalChannel;
                } else if (!isPersistent) {
                    ConfigGroup configGroup = playerConfig.group;
                    PlayerConfig.ensureReady(configGroup);
                    channel = configGroup.alertTransientChannel;
                } else {
                    ConfigGroup configGroup = playerConfig.group;
                    PlayerConfig.ensureReady(configGroup);
                    channel = configGroup.alertChannel;
                }
                break;
            }
            case 4: {
                ConfigGroup configGroup = playerConfig.group;
                PlayerConfig.ensureReady(configGroup);
                channel = configGroup.noticeChannel;
                break;
            }
            case 5: {
                if (isGlobal) {
                    ConfigGroup configGroup = playerConfig.group;
                    PlayerConfig.ensureReady(configGroup);
                    channel = configGroup.warningGlobalChannel;
                } else if (!isPersistent) {
                    ConfigGroup configGroup = playerConfig.group;
                    PlayerConfig.ensureReady(configGroup);
                    channel = configGroup.warningTransientChannel;
                } else {
                    ConfigGroup configGroup = playerConfig.group;
                    PlayerConfig.ensureReady(configGroup);
                    channel = configGroup.warningChannel;
                }
                break;
            }
            // Any other command, such as 0 or 3, falls through to the info channel.
            default: {
                ConfigGroup configGroup = playerConfig.group;
                PlayerConfig.ensureReady(configGroup);
                channel = configGroup.infoChannel;
            }
        }
        // Only lists of one to three parameters are passed on. An empty list, or one with four or
        // more entries, logs the key alone and drops the parameters.
        switch (parameters.size()) {
            case 1: {
                channel.log(key, parameters.get(0));
                return;
            }
            case 2: {
                channel.log(key, parameters.get(0), parameters.get(1));
                return;
            }
            case 3: {
                channel.log(key, parameters.get(0), parameters.get(1), parameters.get(2));
                return;
            }
            default: {
                channel.log(key);
            }
        }
    }

    /**
     * Reselecting the current item goes to the reselect listener and returns true. Otherwise the
     * method returns true only when a selected listener exists and that listener returns false.
     * With no selected listener it returns false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        NavigationBarBase navigationBar = (BottomNavigationView) this.target;
        if (navigationBar.reselectedListener != null && menuItem.getItemId() == navigationBar.getSelectedItemId()) {
            navigationBar.reselectedListener.onReselected();
            return true;
        }
        ItemSelectedListener selectedListener = navigationBar.selectedListener;
        return selectedListener != null && !selectedListener.onItemSelected(menuItem);
    }

    /**
     * Only kind 0 reacts: it shows an error toast on the login activity saying the user or
     * password is wrong. Every other kind ignores the error.
     */
    @Override
    public void error(String method, String error, Object details, String useCase) {
        switch (this.kind) {
            case 0: {
                MessageToaster.create(R.style.mytoast_error, ((LoginActivity) this.target), "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.").show();
                break;
            }
        }
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the pool. It returns
     * true only if every chunk was written and the file closed without an IOException.
     */
    @Override
    public boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool pool = (BufferPool) this.target;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean written = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                // A read result of -1 marks the end of the stream. A read of 0 bytes just loops
                // again.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as a failed copy. The close in
            // finally then runs a second time on the already closed stream.
            outputStream.close();
            written = true;
        } catch (IOException ignored) {
            // A failed copy is reported through the return value.
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, including after an IOException.
            pool.put(buffer);
        }
        return written;
    }

    /**
     * Kind 0 shows a toast on the login activity saying sign-in was not possible. Other kinds do
     * nothing.
     */
    @Override
    public void failure(String method, String error, String useCase) {
        switch (this.kind) {
            case 0: {
                MessageToaster.create(R.style.mytoast_error, ((LoginActivity) this.target), "No fue posible iniciar sesión, por favor intente de nuevo").show();
                break;
            }
        }
    }

    /**
     * Wraps the target content resolver and the given URI in a new fetcher on each call.
     */
    @Override
    public StreamFetcher openUriSource(Uri uri) {
        return new ContentUriFetcher(((ContentResolver) this.target), uri);
    }

    /**
     * The binding is ignored, and each call builds a new loader around this adapter.
     */
    @Override
    public DataLoader invoke(NewsBinding binding) {
        return new UriDataLoader(this);
    }

    @Override
    public void onItemChanged(MenuModel menu) {
    }

    /**
     * Drains a split iterator built from the target matcher, this adapter and the input, adding
     * each piece to a list as a String. The list comes back unmodifiable, and an iterator with no
     * pieces gives an empty list.
     */
    public List splitSequence(CharSequence input) {
        ServiceAdapter matcher = (ServiceAdapter) this.target;
        SplitIterator iterator = new SplitIterator(matcher, this, input);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public void onFailure(ApiCall apiCall, Throwable error) {
    }

    /**
     * Handles the wishlist lookup for the product screen. A 200 with a non-empty list stores the
     * first wishlist in the shared app state. A 200 with an empty list asks once to create a
     * wishlist for the signed-in user. A 403 calls handleForbidden, and all other codes are
     * ignored.
     */
    @Override
    public void onResponse(ApiCall apiCall, ApiResponse response) {
        ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
        int code = response.httpResponse.code;
        switch (code) {
            case 200: {
                List storeWishlist = (List) response.body;
                if (storeWishlist.isEmpty()) {
                    // The counter limits creation to one request per activity. At 0 it becomes 1
                    // and a request may be queued; at 1 or more the method returns. The counter
                    // also rises when no user is signed in, so that case uses up the single
                    // attempt as well.
                    if (productDetailActivity.wishlistAttempts >= 1) {
                        return;
                    }
                    productDetailActivity.wishlistAttempts = productDetailActivity.wishlistAttempts + 1;
                    if (BaseActivity.appState.userObject != null) {
                        // The activity itself is passed as the callback for the create request.
                        ApiCaller.enqueue(((API) ApiClient.getInstance().service).createWishlist(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "cyvabex", new WishlistRequest(BaseActivity.appState.userObject.getId())), "mainAPI", "createWishlist", productDetailActivity);
                        return;
                    }
                } else {
                    BaseActivity.appState.userStore = (Wishlist) storeWishlist.get(0);
                }
                break;
            }
            case 403: {
                productDetailActivity.handleForbidden();
            }
        }
    }

    @Override
    public void success(String method, String useCase, Object responseApiCaller) {
        switch (this.kind) {
            // Kind 0 handles the login result. A null body shows the wrong-credentials toast. A
            // body with passwordUpdateRequired false ends silently. Otherwise an update-password
            // dialog is filled from the notice's image, title and description and shown.
            case 0: {
                AssetsProjectHandler assetsProjectHandler = (AssetsProjectHandler) ((ApiResponse) responseApiCaller).body;
                LoginActivity loginActivity = (LoginActivity) this.target;
                new AssetsProjectHandler();
                try {
                    if (assetsProjectHandler == null) {
                        MessageToaster.create(R.style.mytoast_error, loginActivity, "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.").show();
                        return;
                    }
                    if (!assetsProjectHandler.passwordUpdateRequired) {
                        return;
                    }
                    loginActivity.dialog = new Dialog(loginActivity);
                    loginActivity.dialog.setContentView(R.layout.dialog_update_password);
                    ImageButton ibClose = (ImageButton) loginActivity.dialog.findViewById(R.id.ibClose);
                    ImageView ivUpdatePassword = (ImageView) loginActivity.dialog.findViewById(R.id.image_update_password);
                    TextView tvUpdatePasswordTitle = (TextView) loginActivity.dialog.findViewById(R.id.title_update_password);
                    TextView tvUpdatePasswordDescription = (TextView) loginActivity.dialog.findViewById(R.id.description_update_password);
                    Button btnCancel = (Button) loginActivity.dialog.findViewById(R.id.btnClose);
                    Button btnSave = (Button) loginActivity.dialog.findViewById(R.id.btnUpdate);
                    ((ImageRequest) com.bumptech.glide.a.b(loginActivity).c(loginActivity).r(assetsProjectHandler.notice.image.url).c()).withTransition(CappedSet.create()).loadInto(ivUpdatePassword);
                    tvUpdatePasswordTitle.setText(assetsProjectHandler.notice.title);
                    tvUpdatePasswordDescription.setText(assetsProjectHandler.notice.description);
                    btnCancel.setOnClickListener(new ViewClickAction(loginActivity.dialog, 1));
                    ibClose.setOnClickListener(new LoginClickListener(this, 0));
                    btnSave.setOnClickListener(new LoginClickListener(this, 1));
                    loginActivity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
                    // width and fits its content height. Gravity 17 is Gravity.CENTER.
                    loginActivity.dialog.getWindow().setLayout(-1, -2);
                    loginActivity.dialog.getWindow().setGravity(17);
                    loginActivity.dialog.setCancelable(true);
                    loginActivity.dialog.show();
                    return;
                } catch (Exception exception) {
                    // Any exception while building the dialog, such as a missing notice, is caught
                    // and only its message is read, so no dialog appears.
                    exception.getMessage();
                }
                break;
            }
            // Kind 3 first syncs the user store with the session store, then sends an
            // add_to_wishlist analytics event for the card's product.
            case 3: {
                ProductCardHolder holder = (ProductCardHolder) ((ButtonClickListener3) this.target).owner;
                SessionManager2 session = holder.screen.sessionState;
                session.userStore.sync(session.sessionStore);
                AnalyticsTracker tracker = holder.screen.analytics;
                ProductItem item = holder.item;
                try {
                    // The item bundle takes the first category and first variant when present,
                    // plus the price of the first seller offer of the first SKU. A missing SKU or
                    // seller throws inside this try and is swallowed, so no event is sent.
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(tracker.context);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", item.getProduct().getId());
                    bundle.putString("item_name", AnalyticsTracker.normalizeName(item.getProduct().getName()));
                    bundle.putString("quantity", "1");
                    if (item.getProduct().getCategories() != null && item.getProduct().getCategories().size() > 0) {
                        bundle.putString("item_category", (String) item.getProduct().getCategories().get(0));
                    }
                    if (item.getProduct().getVariants() != null && item.getProduct().getVariants().size() > 0) {
                        bundle.putString("item_variant", (String) item.getProduct().getVariants().get(0));
                    }
                    bundle.putString("item_brand", item.getProduct().getBrand());
                    bundle.putDouble("price", ((SellerOffer) ((ProductSku) item.getProduct().getItems().get(0)).getSellers().get(0)).getOffer().getPrice().doubleValue());
                    bundle.putString("index", "1");
                    Bundle eventBundle = new Bundle();
                    eventBundle.putBoolean("carrousel", false);
                    eventBundle.putBoolean("fast_view", false);
                    eventBundle.putBoolean("pop_up", false);
                    eventBundle.putString("currency", "MXN");
                    eventBundle.putString("item_list_name", "Horizontal Slider Home");
                    // The item bundle goes into the event as a one-element items array, next to a
                    // fixed list name, currency and display flags.
                    eventBundle.putParcelableArray("items", new Parcelable[]{bundle});
                    instance.a(eventBundle, "add_to_wishlist");
                } catch (Exception exception) {
                    exception.getLocalizedMessage();
                }
                return;
            }
            case 7: {
                // Kind 7 syncs the shared slider session, then reports add-to-cart twice for the
                // same product: first with true, then with false as the first flag.
                SessionManager2 sharedSession = ProductSliderAdapter.sharedSession;
                sharedSession.userStore.sync(sharedSession.sessionStore);
                ProductBinding productBinding = (ProductBinding) ((ButtonClickListener3) this.target).owner;
                AnalyticsTracker tracker = productBinding.adapter.analytics;
                Product product = productBinding.product;
                tracker.trackAddToCart(Boolean.TRUE, product, Boolean.FALSE, Boolean.TRUE);
                productBinding.adapter.analytics.trackAddToCart(Boolean.FALSE, productBinding.product, Boolean.FALSE, Boolean.TRUE);
                return;
            }
            default: {
                // Every other kind only syncs the user store of the list holder's screen session.
                SessionManager2 session = ((ProductListHolder) ((ButtonClickListener3) this.target).owner).parentScreen.session;
                session.userStore.sync(session.sessionStore);
            }
        }
    }
}
