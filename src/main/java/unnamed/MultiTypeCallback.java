/*
 * One class implements many unrelated callback, factory and query interfaces. Each instance keeps
 * an int kind and one payload object, and every method casts the payload to the type it needs.
 * Some methods branch on kind (3 for push-token registration, 5 for payment methods, 6 for product
 * lookup), while others assume a matching payload. A caller must construct the instance with the
 * payload type its invoked methods expect, or a ClassCastException follows. The network callbacks
 * update fragments or adapters from ApiCaller results and hide their loading indicators.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.os.Build;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.perfil.ruleta.RuletaCuponesFragment;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class MultiTypeCallback implements RequestListener, InstanceFactory, CueParser, TaskCompleteListener, ApiCallback, ApiResultCallback, BinderCall, SupportSQLiteQuery, MenuCallback, DebugLogSource, WebViewFactory, OptionsFactory, QuirkHolder, IntArrayHolder {
    public final int kind;
    public final Object payload;

    public MultiTypeCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Only the right argument is kept; the left argument is ignored.
     */
    public MultiTypeCallback(int kind, Object left, Object right) {
        this.kind = kind;
        this.payload = right;
    }

    /**
     * The byte argument only selects this overload. Kind 8 stores the extra-cropping camera quirk,
     * kind 13 a barcode writer, and any other kind a fresh ParsableBytes buffer that parseSubtitle
     * reuses.
     */
    public MultiTypeCallback(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.payload = (ExtraCroppingQuirk) CameraQuirks.quirks.get(ExtraCroppingQuirk.class);
                return;
            case 13:
                this.payload = new BarcodeWriter(0);
                return;
            default:
                this.payload = new ParsableBytes();
                return;
        }
    }

    /**
     * The argument is an array length, not a kind: kind is always forced to 4. For example, new
     * MultiTypeCallback(16) holds an IntArrayBuffer over 16 zeroed ints.
     */
    public MultiTypeCallback(int kind) {
        this.kind = 4;
        this.payload = new IntArrayBuffer(new int[kind]);
    }

    private final void logFailure(ApiCall apiCall, Throwable t) {
    }

    @Override
    public final String getSql() {
        return ((BoundQuery) this.payload).sql;
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
    }

    /**
     * The raw statics object from the factory is converted to StaticsBoundaryInterface through
     * BoundaryReflection.castTo.
     */
    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryReflection.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getStatics());
    }

    @Override
    public final MultiTypeHolder createOptions() {
        ModelOptionsBuilder builder = new ModelOptionsBuilder();
        // Uses the thick model type when ModelAvailability reports it, otherwise the thin one.
        ModelType modelType = ModelAvailability.useThickModel() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        ModelOptions options = (ModelOptions) this.payload;
        builder.modelType = modelType;
        // The payload options are wrapped first in a kind-20 handler and then in a ContentWrapper
        // before the builder is returned inside a holder.
        MultiTypeHandler handler = new MultiTypeHandler(20);
        handler.payload = options;
        builder.content = new ContentWrapper(handler);
        return new MultiTypeHolder(builder, 0);
    }

    @Override
    public final BitGrid encode(String contents, int format, EnumMap enumMap) {
        // Only format 15 is accepted. The contents get a leading "0" and are re-encoded by the
        // wrapped writer as format 8, so "12345678901" becomes "012345678901". Any other format
        // goes to illegalArgument, and null is returned only if that call returns.
        if (format == 15) {
            return ((BarcodeWriter) this.payload).encode("0".concat(String.valueOf(contents)), 8, enumMap);
        }
        Checks2.illegalArgument("Can only encode UPC-A, but got ".concat(ErrorFactory.describeFormat(format)));
        return null;
    }

    @Override
    public final void accept(Object input, Object output) {
        RemoteClient client = (RemoteClient) input;
        TaskSource taskSource = (TaskSource) output;
        TaskStatusCallback statusCallback = new TaskStatusCallback(taskSource, 0);
        RemoteServiceProxy service = (RemoteServiceProxy) client.getService();
        RemoteRequest request = (RemoteRequest) this.payload;
        // The interface token must come first, followed by the callback binder and then the
        // request, in the order the remote side reads them.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.descriptor);
        ParcelHelper.writeBinder(data, statusCallback);
        ParcelHelper.writeTyped(data, request);
        // Sent one-way as transaction 1, so the call does not wait. The TaskStatusCallback later
        // completes taskSource when the remote side answers.
        service.transactOneway(data, 1);
    }

    public final boolean isDebugLoggable() {
        HubLogger logger = ((MeasurementHub) this.payload).logger;
        // Ensures the hub's logger is initialized before its tag is read.
        MeasurementHub.checkInitialized(logger);
        // Level 3 is Log.DEBUG, so this reports whether debug logging is enabled for the hub's
        // tag.
        return Log.isLoggable(logger.getLogTag(), 3);
    }

    @Override
    public final void bindToolbar(MenuModel menuModel) {
        Toolbar toolbar = (Toolbar) this.payload;
        OverflowMenuPresenter presenter = toolbar.mMenuView.mPresenter;
        // Menu providers are told the menu closed only when there is no overflow presenter or its
        // overflow menu is not showing.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (MenuHook hook : (CopyOnWriteArrayList<MenuHook>) toolbar.mMenuHostHelper.mMenuProviders) {
                hook.onMenuClosed(menuModel);
            }
        }
        // After the providers are notified, the call is passed on to the toolbar's own
        // menu-builder callback if one is set.
        MultiTypeHandler callback = toolbar.mMenuBuilderCallback;
        if (callback != null) {
            callback.bindToolbar(menuModel);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void bindTo(SqlProgram program) {
        int arrayType;
        BoundQuery query = (BoundQuery) this.payload;
        int columnCount = query.argTypes.length;
        // Binding starts at 1 because SQL bind indexes are 1-based. argTypes and the parallel
        // value arrays are indexed by bind position, and slot 0 is never read.
        for (int index2 = 1; index2 < columnCount; ++index2) {
            arrayType = query.argTypes[index2];
            switch (arrayType) {
                case 1:
                    program.bindLong(index2, query.longArgs[index2]);
                    break;
                case 2:
                    program.bindDouble(index2, query.doubleArgs[index2]);
                    break;
                case 3:
                    String stringValue = query.stringArgs[index2];
                    // getClass() throws on a null string or blob, so a missing value fails here
                    // instead of being bound as NULL. Type 5 binds NULL explicitly, and unknown
                    // types are skipped.
                    stringValue.getClass();
                    program.bindString(index2, stringValue);
                    break;
                case 4:
                    byte[] blobValue = query.blobArgs[index2];
                    blobValue.getClass();
                    program.bindBlob(index2, blobValue);
                    break;
                case 5:
                    program.bindNull(index2);
                default:
                    break;
            }
        }
    }

    @Override
    public final void registerNotificationTokens(Task2 task) {
        // Kind 3 registers the push token with the backend. Any other kind treats the payload as a
        // latch and only counts it down.
        switch (this.kind) {
            case 3:
                String deviceModelName2 = "UNKNOWN";
                BaseActivity baseActivity = (BaseActivity) this.payload;
                SessionManager2 sessionManager = SessionManager2.getInstance2();
                // On a failed task the exception is fetched and dropped, and nothing is sent.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    sessionManager.token = token;
                    JsonBody jsonObj = new JsonBody();
                    UserProfile2 userProfile = sessionManager.userObject;
                    // The user and document ids are added only when a user is signed in. Errors
                    // are swallowed so the token is still sent without them.
                    if (userProfile != null) {
                        try {
                            jsonObj.putString("userId", userProfile.getUserId());
                            jsonObj.putString("documentId", sessionManager.userObject.getDocumentId());
                        } catch (Exception e) { }
                    }
                    jsonObj.putString("token", token);
                    jsonObj.putString("environment", "prod");
                    String osVersion2 = "UNKNOWN";
                    try {
                        // the codename is the name of the VERSION_CODES field matching the running SDK level
                        for (Field field : Build.VERSION_CODES.class.getFields()) {
                            try {
                                // osVersion stays "UNKNOWN" if no field matches the running SDK
                                // level; if several fields match, the last one wins.
                                if (!(field.getInt(Build.VERSION_CODES.class) != Build.VERSION.SDK_INT)) {
                                    osVersion2 = field.getName();
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exception) { }
                    try {
                        // Produces the brand and model joined by one space, for example a brand of
                        // "Acme" and a model of "X1" give "Acme X1".
                        deviceModelName2 = Build.BRAND + " " + Build.MODEL;
                    } catch (Exception exception2) { }
                    JsonBody deviceInfo = new JsonBody();
                    deviceInfo.putString("os", "android");
                    deviceInfo.putString("osVersion", osVersion2);
                    deviceInfo.putNumber("appVersion", 365);
                    deviceInfo.putString("deviceId", deviceModelName2);
                    jsonObj.put("deviceInfo", deviceInfo);
                    try {
                        // The current senderId is used as the preferences key, and senderId is
                        // then replaced by the stored value, or by an empty string when none
                        // exists. Failures here do not stop the backend call.
                        MessagingPrefs.senderId = baseActivity.getSharedPreferences("preference_uid", 0).getString(MessagingPrefs.senderId, "");
                        ServiceLocator.getTrackingApi().setPushToken((String) token);
                    } catch (Exception e2) {
                        e2.toString();
                    }
                    // Creates the shared ApiClient on first use and caches it for later calls.
                    ApiClient apiClient = ApiClient.instance;
                    if (apiClient == null) {
                        apiClient = new ApiClient(baseActivity, "microservicio");
                        ApiClient.instance = apiClient;
                    }
                    API storeApi = (API) apiClient.service;
                    String jsonString = jsonObj.toString();
                    String loginType = sessionManager.loginType;
                    StoreConfig storeConfig = new StoreConfig();
                    // Flag 2 is Base64.NO_WRAP, so the JSON is encoded as a single line with no
                    // line breaks.
                    storeConfig.data = Base64.encodeToString(jsonString.getBytes(), 2);
                    storeConfig.store = loginType;
                    storeConfig.environment = "prd";
                    // The response is handled by NotificationPayload, which receives this callback
                    // and the session.
                    ApiCaller.enqueue(storeApi.getToken(storeConfig), "mainAPI", "registerNotificationTokens", new NotificationPayload(this, sessionManager));
                    return;
                } else {
                    task.getException();
                    return;
                }
            // Releases any thread waiting on the latch once the task completes, whether or not it
            // succeeded.
            default:
                ((CountDownLatch) this.payload).countDown();
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable t) {
        switch (this.kind) {
            // Only kind 6 reacts to a failed call, by showing a toast that the product is
            // unavailable. Other kinds ignore it.
            case 6:
                MessageToaster.make(R.style.mytoast_success, ProductSliderAdapter.context, "Producto no disponible por el momento.").show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void failure(String name, String tag, String reason) {
        switch (this.kind) {
            // Kind 5 hides the payment screen's spinner. Every other kind assumes a
            // roulette-coupons fragment and hides its progress bar.
            case 5:
                MyTools activityHelper = BaseActivity.activityHelper;
                PaymentMethodFragment fragment = (PaymentMethodFragment) this.payload;
                FragmentActivity fragmentActivity = fragment.getActivity();
                SpinKitView spinKitView = fragment.progressView;
                activityHelper.getClass();
                MyTools.hideLoading(fragmentActivity, spinKitView);
                break;
            default:
                NavigationActivity activity = (NavigationActivity) ((RuletaCuponesFragment) this.payload).getActivity();
                MyTools activityHelper2 = BaseActivity.activityHelper;
                RuletaCuponesFragment rouletteCouponsFragment = (RuletaCuponesFragment) this.payload;
                FragmentActivity fragmentActivity2 = rouletteCouponsFragment.getActivity();
                ProgressBar progressBar = rouletteCouponsFragment.progressBar;
                activityHelper2.getClass();
                MyTools.hideLoading(fragmentActivity2, progressBar);
        }
    }

    @Override
    public final void error(String tag, String message, Object payload, String detail) {
        switch (this.kind) {
            case 5:
                MyTools activityHelper = BaseActivity.activityHelper;
                PaymentMethodFragment fragment = (PaymentMethodFragment) this.payload;
                FragmentActivity fragmentActivity = fragment.getActivity();
                SpinKitView spinKitView = fragment.progressView;
                activityHelper.getClass();
                MyTools.hideLoading(fragmentActivity, spinKitView);
                // Unlike failure, an error for kind 5 is also logged to analytics under the
                // payment-methods screen name.
                fragment.analyticsTracker.logError(detail, "Métodos de Pago");
                break;
            default:
                NavigationActivity activity = (NavigationActivity) ((RuletaCuponesFragment) this.payload).getActivity();
                MyTools activityHelper2 = BaseActivity.activityHelper;
                RuletaCuponesFragment rouletteCouponsFragment = (RuletaCuponesFragment) this.payload;
                FragmentActivity fragmentActivity2 = rouletteCouponsFragment.getActivity();
                ProgressBar progressBar = rouletteCouponsFragment.progressBar;
                activityHelper2.getClass();
                MyTools.hideLoading(fragmentActivity2, progressBar);
        }
    }

    @Override
    public void parseSubtitle(byte[] data, int offset, int length, CueOutputOptions muxerPort, ResultConsumer listener) {
        ParsableBytes buffer = (ParsableBytes) this.payload;
        // The buffer is reset to end at offset + length and then positioned at offset. For
        // example, offset 10 and length 40 give a limit of 50, with reading starting at byte 10.
        buffer.reset(length + offset, data);
        buffer.setPosition(offset);
        ArrayList arrayList = new ArrayList();
        while (buffer.bytesLeft() > 0) {
            // Each top-level box needs at least 8 bytes for its 4-byte size and 4-byte type.
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int size = buffer.readInt();
            // Only boxes of the first type constant are parsed into cues. Any other top-level box
            // is skipped using its declared size.
            if (buffer.readInt() == 1987343459) {
                // The declared size includes the 8-byte header, so a size of 40 leaves 32 bytes of
                // child boxes.
                int contentSize = size - 8;
                CueBuilder styles = null;
                CharSequence fullText = null;
                while (contentSize > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", contentSize >= 8);
                    int boxSize = buffer.readInt();
                    int boxType = buffer.readInt();
                    contentSize -= 8;
                    // Child box sizes also include their 8-byte header. A child of size 20 carries
                    // 12 payload bytes.
                    int boxPayloadSize = boxSize - 8;
                    byte[] bytes = buffer.data;
                    int position = buffer.position;
                    int sdkInt = PlatformUtil.sdkInt;
                    // The payload is decoded as UTF-8 before skipBytes moves past it. Both
                    // counters drop by header plus payload, so unknown child boxes are still
                    // consumed.
                    String boxPayload = new String(bytes, position, boxPayloadSize, TextCharsets.utf8);
                    buffer.skipBytes(boxPayloadSize);
                    contentSize -= boxPayloadSize;
                    // One child type feeds parseSettings to build a styled cue builder, and
                    // another supplies trimmed cue text. Any further child of either type replaces
                    // the earlier one.
                    if (boxType == 1937011815) {
                        CueInfoBuilder s = new CueInfoBuilder();
                        CueTextParser.parseSettings(boxPayload, s);
                        styles = s.toCueBuilder();
                    } else if (boxType == 1885436268) {
                        fullText = CueTextParser.parseText(null, boxPayload.trim(), Collections.emptyList());
                    }
                }
                // A cue with no text box still produces a cue, with empty text.
                if (fullText == null) {
                    fullText = "";
                }
                SubtitleCue cue = null;
                // Settings, when present, carry the text. Otherwise a default builder holding only
                // the text is used.
                if (styles != null) {
                    styles.text = fullText;
                    cue = styles.build();
                } else {
                    Pattern pattern = CueTextParser.cuePattern;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = fullText;
                    cue = infoBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                int contentSize = size - 8;
                buffer.skipBytes(contentSize);
            }
        }
        // All cues parsed from this sample are delivered together in one TimedCues. Both time
        // arguments are Long.MIN_VALUE + 1.
        listener.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final Object get() {
        // A new provider is fetched and wrapped on every call, so no ProvidedValue is ever reused.
        DataProvider provider = (DataProvider) ((InstanceProvider) this.payload).get();
        return new ProvidedValue(provider);
    }

    @Override
    public final void success(String name, String tag, Object res) {
        switch (this.kind) {
            case 5:
                PaymentMethodFragment fragment = (PaymentMethodFragment) this.payload;
                // For kind 5 the body is a list of gift-card balances. A null or empty list shows
                // the "verify the information" dialog and disables confirmation.
                List list = (List) ((ApiResponse) res).body;
                if (list != null) {
                    if (list.size() > 0) {
                        GiftCardBalance balance = (GiftCardBalance) list.get(0);
                        // getClass() throws if the first balance has no reference.
                        balance.reference.getClass();
                        // The balance is scaled by 100 before comparison, so a balance of 25.5
                        // becomes 2550.0. A zero result shows the "no balance" dialog.
                        fragment.secondPaymentAmount = Double.valueOf(((GiftCardBalance) list.get(0)).amount.doubleValue() * 100.0);
                        if (fragment.secondPaymentAmount.doubleValue() == 0.0) {
                            fragment.showGiftCardDialog(false, "La tarjeta de regalo no tiene saldo disponible.");
                        } else {
                            // With a total of 5000 and a balance of 2550, the order is split: the
                            // first payment is 2450 and every other payment option is hidden. A
                            // balance that covers the total instead enables confirmation with no
                            // split.
                            if (fragment.totalValue.floatValue() > fragment.secondPaymentAmount) {
                                fragment.showGiftCardDialog(true, "");
                                fragment.firstPaymentAmount = fragment.totalValue.floatValue() - fragment.secondPaymentAmount;
                                fragment.binding.cardOption.setVisibility(View.GONE);
                                fragment.binding.storeCreditOption.setVisibility(View.GONE);
                                fragment.binding.transferOption.setVisibility(View.GONE);
                                fragment.binding.walletOption.setVisibility(View.GONE);
                                fragment.binding.cashOption.setVisibility(View.GONE);
                            } else {
                                fragment.binding.confirmButton.setEnabled(true);
                                fragment.isGiftCardSplit = false;
                            }
                        }
                    } else {
                        // The spinner below is hidden on every path, including the error dialogs.
                        fragment.showGiftCardDialog(false, "Verifica la información ingresada.");
                        fragment.binding.confirmButton.setEnabled(false);
                        fragment.isGiftCardSplit = false;
                    }
                } else {
                    fragment.showGiftCardDialog(false, "Verifica la información ingresada.");
                    fragment.binding.confirmButton.setEnabled(false);
                    fragment.isGiftCardSplit = false;
                }
                // Hides the spinner after any of the outcomes above.
                MyTools activityHelper = BaseActivity.activityHelper;
                FragmentActivity activity = fragment.getActivity();
                SpinKitView spinKitView = fragment.progressView;
                activityHelper.getClass();
                MyTools.hideLoading(activity, spinKitView);
                break;
            default:
                RuletaCuponesFragment rouletaFragment = (RuletaCuponesFragment) this.payload;
                List coupons = rouletaFragment.allCoupons;
                ApiResponse response1 = (ApiResponse) res;
                try {
                    CouponsResponse rouletteCouponsResponse = (CouponsResponse) response1.body;
                    // The coupon list is cleared first, then refilled only if the body, its data
                    // and its coupon list are all non-null. filterCoupons(3) runs either way.
                    coupons.clear();
                    if (rouletteCouponsResponse != null) {
                        CouponsData data = rouletteCouponsResponse.data;
                        if (data != null) {
                            List<Coupon> couponsList = data.coupons;
                            if (couponsList != null) {
                                coupons.addAll(couponsList);
                            }
                        }
                    }
                    rouletaFragment.filterCoupons(Integer.valueOf(3));
                } catch (Exception exception) {
                    // Any failure while reading the response leaves the list empty and still
                    // refilters it, so the screen never shows stale coupons.
                    exception.toString();
                    coupons.clear();
                    rouletaFragment.filterCoupons(Integer.valueOf(3));
                }
                NavigationActivity activity2 = (NavigationActivity) rouletaFragment.getActivity();
                MyTools activityHelper3 = BaseActivity.activityHelper;
                FragmentActivity fragmentActivity = ((RuletaCuponesFragment) this.payload).getActivity();
                ProgressBar progressBar = ((RuletaCuponesFragment) this.payload).progressBar;
                activityHelper3.getClass();
                MyTools.hideLoading(fragmentActivity, progressBar);
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse resource) {
        switch (this.kind) {
            case 6:
                // For kind 6, a null body does nothing, and an empty list shows the "unavailable"
                // toast and navigates back. Otherwise the first product becomes the adapter's
                // current product and its size dialog opens.
                ProductSliderAdapter productAdapter = (ProductSliderAdapter) this.payload;
                List responseData = (List) resource.body;
                if (responseData == null || !responseData.isEmpty()) {
                    if (responseData != null) {
                        Product product = (Product) responseData.get(0);
                        productAdapter.currentProduct = product;
                        productAdapter.showSizeDialog(product, null);
                        break;
                    }
                } else {
                    MessageToaster.make(R.style.mytoast_success, ProductSliderAdapter.context, "Producto no disponible por el momento.").show();
                    productAdapter.hostActivity.onBackPressed();
                    break;
                }
                break;
            default:
                ProductSliderAdapter2 productAdapter2 = (ProductSliderAdapter2) this.payload;
                SessionManager2 appSession = productAdapter2.session;
                // Any status other than 200 or 403 is ignored.
                if (resource.raw.code == 200) {
                    List wishlistResponse = (List) resource.body;
                    // A non-empty list stores its first wishlist in the session.
                    if (!wishlistResponse.isEmpty()) {
                        appSession.userStore = (Wishlist) wishlistResponse.get(0);
                    } else if (productAdapter2.wishlistRetries.intValue() < 1) {
                        productAdapter2.wishlistRetries = Integer.valueOf(productAdapter2.wishlistRetries.intValue() + 1);
                        if (appSession.userObject != null) {
                            ApiCaller.enqueue(((API) ApiClient.getInstance().service).createWishlist(appSession.apiVersion, appSession.loginType, "cyvabex", new WishlistRequest(appSession.userObject.getAccountId())), "mainAPI", "createWishlist", new MultiTypeHandler(5, productAdapter2));
                        }
                    }
                } else if (resource.raw.code == 403) {
                    // A 403 response is passed to the adapter's unauthorized handler.
                    productAdapter2.handleUnauthorized();
                }
        }
    }
}
