/*
 * Consumer for a store-finder screen whose behaviour is chosen by kind. Kind 0 requests stock of
 * the selected variant at a tapped store, kind 1 picks the item whose size label matches the
 * search text, and any other kind turns a store location into a listed entry with a formatted
 * distance. Every branch reads or writes state held on the FindStoreFragment passed in.
 */
package unnamed;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;

import java.text.Format;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class FindStoreConsumer implements Consumer {
    /**
     * 0 and 1 pick the first two branches of accept; any other value falls to the store-location
     * branch.
     */
    public final int kind;
    public final FindStoreFragment value;

    public FindStoreConsumer(FindStoreFragment findStoreFragment, int i) {
        this.kind = i;
        this.value = findStoreFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        FindStoreFragment findStoreFragment = this.value;
        switch (i) {
            case 0:
                StoreEntry storeEntry = (StoreEntry) obj;
                // Stock is requested only when the selected item has at least one variant;
                // otherwise the call does nothing.
                if (findStoreFragment.selectedVariant.getVariants() != null && findStoreFragment.selectedVariant.getVariants().size() > 0) {
                    StoreStockViewModel stockViewModel = findStoreFragment.stockViewModel;
                    String customerId = BaseActivity.appState.customerId;
                    String storeName = storeEntry.getStoreName();
                    // Only the first variant's id is sent.
                    String variantId = findStoreFragment.selectedVariant.getVariants().get(0).getId();
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.storeName = storeName;
                    productInfo.variantId = variantId;
                    StockResultHandler resultHandler = stockViewModel.stockResult;
                    // The request goes to ApiCallRunner with stockResult as its result handler, so
                    // nothing comes back to this method.
                    ApiCallRunner.enqueue(((MainApi) ApiClient.getInstance().service).getStoreStock(customerId, productInfo), "mainAPI", "getStoreStock", resultHandler);
                    return;
                }
                return;
            case 1:
                ItemData itemData = (ItemData) obj;
                // replace strips every "Talla:" without trimming: label "Talla:28" becomes "28"
                // and matches search text "28", but "Talla: 28" becomes " 28" and does not.
                if (itemData.getSizeLabel().replace("Talla:", "").equals(findStoreFragment.searchText)) {
                    findStoreFragment.selectedVariant = itemData;
                    return;
                }
                return;
            default:
                StoreLocation storeLocation = (StoreLocation) obj;
                // Fallback position used when the device location is unknown.
                Double defaultLongitude = Double.valueOf(-99.13267909374107d);
                Double defaultLatitude = Double.valueOf(19.377564560653795d);
                // Entries are appended to the fragment's own list; this branch never clears it.
                ArrayList<StoreEntry> arrayList = findStoreFragment.stateResults;
                Format format = findStoreFragment.distanceFormat;
                if (findStoreFragment.selectedState != null) {
                    // Starts at 0 so an entry can still be formatted if the distance computation
                    // throws.
                    Float distance = Float.valueOf(0.0f);
                    // For this state every location is listed with its postal code, without
                    // comparing the store's own state.
                    if (findStoreFragment.selectedState.getStateName().equals("ESTADO DE MÉXICO") || findStoreFragment.selectedState.getStateName().equalsIgnoreCase("Estado de México")) {
                        try {
                            if (findStoreFragment.currentLocation != null) {
                                // Store coordinates are parsed from strings, so a malformed value
                                // throws and lands in the catch.
                                distance = findStoreFragment.distanceKm(Double.valueOf(findStoreFragment.currentLocation.getLatitude()), Double.valueOf(findStoreFragment.currentLocation.getLongitude()), Double.valueOf(Double.parseDouble(storeLocation.getLatitude())), Double.valueOf(Double.parseDouble(storeLocation.getLongitude())));
                            } else {
                                distance = findStoreFragment.distanceKm(defaultLatitude, defaultLongitude, Double.valueOf(Double.parseDouble(storeLocation.getLatitude())), Double.valueOf(Double.parseDouble(storeLocation.getLongitude())));
                            }
                            String postalCode = storeLocation.getPostalCode();
                            String name = storeLocation.getName();
                            arrayList.add(new StoreEntry(postalCode, name, storeLocation, format.format(distance)));
                            return;
                        } catch (Exception e) {
                            String postalCode2 = storeLocation.getPostalCode();
                            String name2 = storeLocation.getName();
                            arrayList.add(new StoreEntry(postalCode2, name2, storeLocation, format.format(distance)));
                            return;
                        }
                    } else {
                        try {
                            if (findStoreFragment.currentLocation != null) {
                                distance = findStoreFragment.distanceKm(Double.valueOf(findStoreFragment.currentLocation.getLatitude()), Double.valueOf(findStoreFragment.currentLocation.getLongitude()), Double.valueOf(Double.parseDouble(storeLocation.getLatitude())), Double.valueOf(Double.parseDouble(storeLocation.getLongitude())));
                            } else {
                                distance = findStoreFragment.distanceKm(defaultLatitude, defaultLongitude, Double.valueOf(Double.parseDouble(storeLocation.getLatitude())), Double.valueOf(Double.parseDouble(storeLocation.getLongitude())));
                            }
                            // Other states list only stores whose state equals the selected one
                            // ignoring case, with an empty postal code.
                            if (storeLocation.getState().toUpperCase().equals(findStoreFragment.selectedState.getStateName().toUpperCase())) {
                                arrayList.add(new StoreEntry("", storeLocation.getName(), storeLocation, format.format(distance)));
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            if (storeLocation.getState().toUpperCase().equals(findStoreFragment.selectedState.getStateName().toUpperCase())) {
                                arrayList.add(new StoreEntry("", storeLocation.getName(), storeLocation, format.format(distance)));
                                return;
                            }
                            return;
                        }
                    }
                } else {
                    // Without a selected state no entry is added.
                    return;
                }
        }
    }
}
