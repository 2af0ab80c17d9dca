/*
 * Fills in the checkout-finish screen from an order-form response. The subtotal comes from the
 * first totalizer and the grand total from the order value; shipping and discounts come from
 * totalizers matched by id. All amounts are cents, divided by 100 before currency formatting. When
 * a shipping totalizer is found, the purchase is also reported twice through the shared
 * AnalyticsEvents, once with the order-form id and once with an empty id. Afterwards the checkout
 * status is set to "0" and the item list is attached to the RecyclerView.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Bag.CheckoutFinishActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class CheckoutSummaryUpdater implements ValueConsumer {
    public final NumberFormat currencyFormat;
    public final AnalyticsEvents notifier;
    public final CheckoutFinishActivity activity;

    public CheckoutSummaryUpdater(
            final CheckoutFinishActivity activity, final NumberFormat currencyFormat, final AnalyticsEvents notifier) {
        this.activity = activity;
        this.currencyFormat = currencyFormat;
        this.notifier = notifier;
    }

    @Override
    public final void accept(final Object data) {
        final AnalyticsEvents notifierLocal = notifier;
        // Data of any type other than AccountResponse throws ClassCastException here, before the
        // try block can catch it.
        final AccountResponse orderForm = (AccountResponse) data;
        final NumberFormat format = currencyFormat;
        final CheckoutFinishActivity activityLocal = activity;

        try {
            // Assumes the subtotal totalizer sits at index 0; 12345 cents is formatted from
            // 123.45.
            activityLocal.binding.subtotalView.setText(
                    format.format(((double) orderForm.getTotalizers().get(0).getValue()) / 100.0));

            activityLocal.binding.totalView.setText(format.format(orderForm.getValue().floatValue() / 100.0f));

            for(AccountResponse.Totalizer totalizer : orderForm.getTotalizers()) {
                if(totalizer.getId().equals("Shipping")) {
                    double price = totalizer.getValue();
                    // Free shipping is shown as the literal "Gratis" rather than a formatted zero.
                    if(price == 0) {
                        activityLocal.binding.shippingView.setText("Gratis");
                    }
                    else {
                        activityLocal.binding.shippingView.setText(format.format(totalizer.getValue() / 100.0));
                    }

                    DecimalFormat formatShippingLocal = new DecimalFormat("#.##");
                    // "#.##" keeps at most two decimals and drops trailing zeros, so 1050 cents
                    // becomes 10.5f, then "10.5", then the Double 10.5.
                    Double shippingLocal = Double.parseDouble(formatShippingLocal.format(totalizer.getValue().floatValue() / 100.0f));
                    DecimalFormat formatLocal = new DecimalFormat("#.##");
                    Double localValue = Double.parseDouble(formatLocal.format(orderForm.getValue().floatValue() / 100.0f));
                    // Tracking sits inside the loop, so it runs once per "Shipping" totalizer; an
                    // order without one sends no purchase event from this branch.
                    notifierLocal.trackPurchase(true, orderForm.getItems(), localValue, shippingLocal, orderForm.getOrderFormId());
                    notifierLocal.trackPurchase(false, orderForm.getItems(), localValue, shippingLocal,"");
                }

                if(totalizer.getId().equals("Discounts")) {
                    activityLocal.binding
                            .discountView.setText(format.format(((double) totalizer.getValue()) / 100.0));
                }
            }
        } catch(Exception exception) {
            // Totals that cannot be shown are skipped; the item list is still set up below.
        }

        // Set whether or not the totals above could be shown.
        activityLocal.checkoutState.status = "0";
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activityLocal.getBaseContext());

        if(orderForm != null || orderForm.getItems() != null) {
            // The default LinearLayoutManager gives a vertical list of the order items through
            // CheckoutAdapter.
            activityLocal.binding.itemsView.setLayoutManager(layoutManager);
            activityLocal.binding.itemsView.setAdapter(new CheckoutAdapter(activityLocal.getBaseContext(),
                    orderForm.getItems()));
        }
        else {
            activityLocal.getOnBackPressedDispatcher().c();
            Context context = activityLocal.getBaseContext();
            AnalyticsEvents analyticsEvents = new AnalyticsEvents(context);
            Double shippingLocal = 0.0;
            try {
                if(orderForm.getTotalizers().size() >= 3) {
                    shippingLocal = orderForm.getTotalizers().get(3).getValue() / 100.0;
                }
            } catch(Exception exception) {
                // Shipping stays at zero when it cannot be read.
            }

            DecimalFormat formatLocal = new DecimalFormat("#.##");
            Double localValue = Double.parseDouble(formatLocal.format(orderForm.getValue().floatValue() / 100.0f));
            analyticsEvents.trackPurchase(true, orderForm.getItems(), localValue, shippingLocal, orderForm.getOrderFormId());
            analyticsEvents.trackPurchase(false, orderForm.getItems(), localValue, shippingLocal, "");
        }
    }
}
