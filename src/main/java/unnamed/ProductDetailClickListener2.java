/*
 * Handles every click on the product detail screen in one listener, picking the action by the mode
 * number given when it is built. The actions open the reviews, check the contact form and submit
 * the order, go back, open the bag, toggle the wishlist, start or extend an order, or share the
 * product. It reads and changes state on the owning activity, the shared session and
 * BaseActivity.appState.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.ReviewListActivity;
import com.cyvabex.app.utils.ApplicationSelectorReceiver;

import java.util.ArrayList;

public final class ProductDetailClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is set once in the constructor and never changes.
     */
    public final int onClick;
    public final ProductDetailActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.onClick;

        ProductDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                // Reviews open only when the product has at least one rating. The product id,
                // rating count and average are passed along in the bundle.
                if (activity.numberOfRatings.intValue() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", activity.productId);
                    bundle.putInt("numberOfRatings", activity.numberOfRatings);
                    bundle.putFloat("averageRating", activity.averageRating);
                    BaseActivity.listener.getClass();
                    MyTools.startActivityWithBundle(activity, ReviewListActivity.class, bundle);
                }
                break;
            case 1:
                ContactDialogBinding binding = activity.contactBinding;
                // The form checkbox takes priority over the skip checkbox. When neither is ticked,
                // the error text is shown and the dialog stays open.
                if (((CheckBox) binding.formCheckBox).isChecked()) {
                    // Fields are checked one by one; the first invalid one gets the error.
                    if (InputChecks.isEmpty((TextInputEditText) binding.referenceInput)) {
                        ((TextInputEditText) binding.referenceInput).setError("Campo Obligatorio");
                    } else if (InputChecks.isEmpty((TextInputEditText) binding.firstNameInput)) {
                        ((TextInputEditText) binding.firstNameInput).setError("Campo Obligatorio");
                    } else if (InputChecks.isEmpty((TextInputEditText) binding.emailInput)) {
                        ((TextInputEditText) binding.emailInput).setError("Campo Obligatorio");
                    } else if (!MyTools.isValidEmail(((TextInputEditText) binding.emailInput).getText().toString())) {
                        ((TextInputEditText) binding.emailInput).setError("Coloque un correo valido");
                    } else if (InputChecks.isEmpty((TextInputEditText) binding.lastNameInput)) {
                        ((TextInputEditText) binding.lastNameInput).setError("Campo Obligatorio");
                    } else if (InputChecks.isEmpty((TextInputEditText) binding.documentInput)) {
                        ((TextInputEditText) binding.documentInput).setError("Campo Obligatorio");
                    } else if (InputChecks.isEmpty((TextInputEditText) binding.phoneInput)) {
                        ((TextInputEditText) binding.phoneInput).setError("Campo Obligatorio");
                    } else {
                        // The constructor receives the fields in the order first name, last name,
                        // email, phone, document, reference, not in the order they are checked.
                        ContactDetails details = new ContactDetails(((TextInputEditText) binding.firstNameInput).getText().toString(),
                                ((TextInputEditText) binding.lastNameInput).getText().toString(),
                                ((TextInputEditText) binding.emailInput).getText().toString(),
                                ((TextInputEditText) binding.phoneInput).getText().toString(),
                                ((TextInputEditText) binding.documentInput).getText().toString(),
                                ((TextInputEditText) binding.referenceInput).getText().toString());
                        ContactEntry entry = new ContactEntry(details);
                        ArrayList list = new ArrayList<>();
                        list.add(entry);
                        // The contact list is replaced with a single entry, not added to, so only
                        // the latest details are kept.
                        SessionManager2.getInstance2().contactList = list;
                        activity.contactDialog.setCancelable(true);
                        activity.contactDialog.dismiss();
                        // submitOrder runs only after the dialog is closed, and only once every
                        // field is valid.
                        activity.submitOrder();
                    }
                } else if (((CheckBox) binding.skipCheckBox).isChecked()) {
                    // Skipping sets the contact list to null, which clears any details stored
                    // earlier, before the same close-and-submit steps.
                    SessionManager2.getInstance2().contactList = null;
                    activity.contactDialog.setCancelable(true);
                    activity.contactDialog.dismiss();
                    activity.submitOrder();
                } else {
                    ((TextView) binding.errorText).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                activity.onBackPressed();
                break;
            case 3:
                BaseActivity.listener.getClass();
                MyTools.startActivity(activity, BagActivity.class);
                break;
            case 4:
                activity.viewModel.getClass();
                break;
            case 5:
                // Guests are sent to log in and the heart state is left alone.
                if (SessionManager2.getInstance2().userObject != null) {
                    // The selected state flips first, and its new value decides whether to add or
                    // remove. When the store call throws, the error is only printed and the
                    // flipped state stays.
                    view.setSelected(!view.isSelected());
                    try {
                        if (view.isSelected()) {
                            BaseActivity.appState.userStore.addToWishlist(activity, activity.product, activity);
                        } else {
                            BaseActivity.appState.userStore.removeFromWishlist(activity.product, activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SessionManager2.getInstance2().redirectToGuestLogin();
                }
                break;
            case 6:
                    // The progress bar is shown before the request starts.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    MyTools fromListener = BaseActivity.listener;
                    ProgressBar progressBar = activity.progressBar;
                    fromListener.getClass();
                    MyTools.showLoading(activity, progressBar);
                    String orderId2 = BaseActivity.appState.orderId;
                    // A non-empty order id in appState means an order already exists, so the
                    // product is added to it. Otherwise a new order form is created first.
                    if (orderId2 != null && !orderId2.isEmpty()) {
                        activity.addToOrder();
                    } else {
                        RequestJson body = new RequestJson();
                        body.putString("utmSource", "app_android");
                        API api = (API) ApiClient.getInstance().context;
                        SessionManager2 state = BaseActivity.appState;
                        // The body holds only utmSource. The call is queued under the tags mainAPI
                        // and createOrder, with the activity passed along.
                        ApiCaller.enqueue(api.createOrderForm(state.apiVersion, state.loginType, "vendorapp", body), "mainAPI", "createOrder", activity);
                    }
                break;
            default:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Shopfront");
                    StringBuilder sb = new StringBuilder();
                    // A product without a name is not shared; the screen goes back and the method
                    // returns before any intent is sent.
                    if (activity.product.getName() != null) {
                        sb.append("\n");
                        String o = activity.product.getName();
                        sb.append(o);
                        sb.append("\n\n");
                    } else {

                        activity.onBackPressed();
                        return;
                    }
                    // The shared text is a newline, the name, a blank line, the store address plus
                    // slug, "/p?id=" with the product id, then a blank line.
                    sb.append("https://www.shopfront.example/");
                    String l = activity.product.getSlug();
                    sb.append(l);
                    sb.append("/p?id=");
                    String n = activity.product.getProductId();
                    sb.append(n);
                    sb.append("\n\n");
                    l = sb.toString();
                    sendIntent.putExtra("android.intent.extra.TEXT", l);
                    String desc = activity.product.getProductId();
                    sendIntent.putExtra("productID", desc);
                    Intent chooserIntent = new Intent(activity, ApplicationSelectorReceiver.class);
                    desc = activity.product.getProductId();
                    chooserIntent.putExtra("productId", desc);
                    String packageName = activity.getPackageName();
                    chooserIntent.setPackage(packageName);
                    // FLAG_MUTABLE lets the system add the chosen component to this broadcast.
                    // FLAG_UPDATE_CURRENT swaps in the current product id when an earlier pending
                    // intent still exists.
                    PendingIntent chooserPending = PendingIntent.getBroadcast(activity, 0, chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    IntentSender intentSender = chooserPending.getIntentSender();
                    // Passing the IntentSender makes the chooser report the picked app to
                    // ApplicationSelectorReceiver in this package, together with the productId
                    // extra.
                    Intent it = Intent.createChooser(sendIntent, "choose one", intentSender);
                    activity.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The activity is kept for the listener's lifetime; value selects the branch in onClick.
     */
    public ProductDetailClickListener2(ProductDetailActivity activity, int value) {
        super();
        this.onClick = value;
        this.activity = activity;
    }

}
