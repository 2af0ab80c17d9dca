/*
 * A single TextWatcher class serves several screens, and the classId given at construction decides
 * how edits are handled and what value is cast to. afterTextChanged starts network requests:
 * shipping and postal-code calls once five characters are typed, and product autocomplete for
 * search input. onTextChanged re-checks the two login forms and the shipping form, and toggles the
 * store search list. beforeTextChanged takes no action for any id. A value whose type does not
 * match its classId throws a ClassCastException on the first event that reaches its branch.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Main.LoginModalActivity;
import com.cyvabex.app.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.gs.R;

import java.util.ArrayList;

public final class TextWatcherDispatcher implements TextWatcher {

    /**
     * 0 is delivery, 1 edit address, 2 login, 3 login modal, 4 search, 5 search result, 6 shipping
     * detail, and any other value the store list.
     */
    public final int classId;

    /**
     * The screen object the callbacks act on; its type must match classId.
     */
    public final Object value;

    public TextWatcherDispatcher(int classId, Object obj) {
        this.classId = classId;
        this.value = obj;
    }

    private final void afterLoginTextChanged(Editable editable) {}

    private final void afterLoginModalTextChanged(Editable editable) {}

    private final void afterShippingDetailTextChanged(Editable editable) {}

    private final void afterStoresTextChanged(Editable editable) {}

    private final void beforeDeliveryTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeEditAddressTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeLoginTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeLoginModalTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeSearchTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeSearchResultTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeShippingDetailTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeStoresTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onDeliveryTextChanged(int start, int before, int count, CharSequence text) {}

    private final void onEditAddressTextChanged(int start, int before, int count, CharSequence text) {}

    private final void onSearchTextChanged(int start, int before, int count, CharSequence text) {}

    private final void onSearchResultTextChanged(int start, int before, int count, CharSequence text) {}

    /**
     * Every branch breaks without acting, so no text that is about to change is ever handled.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (classId) {
            case 0:
            case 1:
            case 4:
            case 5:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    /**
     * Only ids 0, 1, 4 and 5 have cases here; every other id does nothing after a change.
     */
    public final void afterTextChanged(Editable editable) {
        switch (classId) {
            case 0:
                DeliveryFragment deliveryFragment = (DeliveryFragment) this.value;
                // Requests fire whenever the length is exactly 5. Deleting a sixth character
                // brings it back to 5 and sends them again.
                if (editable.toString().length() == 5) {
                    deliveryFragment.selectedCity = editable.toString();
                    Address address = new Address();
                    deliveryFragment.isNewAddress = true;
                    final ShippingData shippingData = new ShippingData();
                    ArrayList arrayList = new ArrayList();
                    address.setAddressType("residential");
                    // The zip code is read from the binding's zipCodeInput field, while
                    // selectedCity is taken from editable.
                    address.setZipCode(deliveryFragment.binding.zipCodeInput.getText().toString());
                    address.setCountryCode("MEX");
                    arrayList.add(address);
                    shippingData.setSelectedAddresses(arrayList);
                    // Two requests go out. One saves a residential MEX address with this zip code
                    // to the checkout, tagged RefreshShippingData. The other looks up the postal
                    // address, tagged ZipCode. The fragment is passed along with each tag.
                    ApiCall<AccountResponse> shippingData2 = ((MainApi) ApiClient.getInstance().service).setShippingData(deliveryFragment.session.apiVersion, deliveryFragment.session.loginType, "cyvabex", deliveryFragment.checkoutId, shippingData);
                    deliveryFragment.getContext();
                    ApiCaller.enqueue(shippingData2, "mainAPI", "RefreshShippingData", deliveryFragment);
                    ApiCall<ZipCodeModel> postalAddress = ((MainApi) ApiClient.getInstance().service).getPostalAddress(deliveryFragment.session.apiVersion, deliveryFragment.session.loginType, "cyvabex", editable.toString());
                    deliveryFragment.getContext();
                    ApiCaller.enqueue(postalAddress, "mainAPI", "ZipCode", deliveryFragment);
                    // The stock checks run only when stock data has already been loaded.
                    if (!deliveryFragment.stockJson.isEmpty()) {
                        deliveryFragment.validateStockForPickup();
                        deliveryFragment.validateStockForShip();
                    }
                }
                return;
            case 1:
                EditAddressFragment editAddressFragment = (EditAddressFragment) this.value;
                // API version and login type come from the shared BaseActivity.appState rather
                // than from a fragment session.
                if (editable.toString().length() == 5) {
                    ApiCall<ZipCodeModel> postalAddress2 = ((MainApi) ApiClient.getInstance().service).getPostalAddress(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "cyvabex", editable.toString());
                    editAddressFragment.getContext();
                    ApiCaller.enqueue(postalAddress2, "mainAPI", "ZipCode", editAddressFragment);
                }
                return;
            case 4:
                SearchFragment searchFragment = (SearchFragment) this.value;
                String charSequence = editable.toString();
                // Every change, including one that empties the field, sends an autocomplete
                // request with the full text.
                ApiCall<AutocompleteResponse> autocompleteProductSearch = ((MainApi) ApiClient.getInstance().service).autocompleteProductSearch(SessionManager.getInstance().apiVersion, SessionManager.getInstance().loginType, "cyvabex", charSequence);
                searchFragment.getContext();
                ApiCaller.enqueue(autocompleteProductSearch, "mainAPI", "getSearchAutoComplete", searchFragment);
                return;
            case 5:
                // Unlike id 4, an empty text sends no request.
                if (!editable.toString().isEmpty()) {
                    SearchResultFragment searchResultFragment = (SearchResultFragment) this.value;
                    String charSequence2 = editable.toString();
                    ApiCall<AutocompleteResponse> autocompleteProductSearch2 = ((MainApi) ApiClient.getInstance().service).autocompleteProductSearch(searchResultFragment.session.apiVersion, searchResultFragment.session.loginType, "cyvabex", charSequence2);
                    searchResultFragment.getContext();
                    ApiCaller.enqueue(autocompleteProductSearch2, "mainAPI", "getSearchAutoComplete", searchResultFragment);
                    return;
                }
                return;
        }
    }

    /**
     * valid starts false and becomes true only when both login checks pass.
     */
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean valid = false;
        switch (classId) {
            case 0:
            case 1:
                break;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.value;
                String email = loginActivity.emailInput.getText().toString().trim();
                String password = loginActivity.passwordInput.getText().toString();
                // Both fields are read directly rather than from charSequence, so an edit in
                // either field re-checks the whole form. The trimmed email must pass isValidEmail
                // and the untrimmed password needs at least 8 characters, so a 7-character
                // password keeps the buttons disabled.
                if (BaseActivity.listener.isValidEmail(email) && password.length() >= 8) {
                    valid = true;
                }
                loginActivity.setLoginButtonsEnabled(valid);
                return;
            case 3:
                LoginModalActivity loginModalActivity = (LoginModalActivity) this.value;
                String modalEmail = loginModalActivity.emailInput.getText().toString().trim();
                String modalPassword = loginModalActivity.passwordInput.getText().toString();
                if (BaseActivity.listener.isValidEmail(modalEmail) && modalPassword.length() >= 8) {
                    valid = true;
                }
                loginModalActivity.setLoginButtonsEnabled(valid);
                return;
            case 6:
                ((ShippingDetailFragment) this.value).validateForm();
                return;
            case 4:
            case 5:
                return;
            // Any classId outside 0 to 6 lands here and treats value as the store list.
            default:
                boolean isEmpty = charSequence.toString().isEmpty();
                StoresFragment storeListFragment = (StoresFragment) this.value;
                // Non-empty text switches to search mode. The close icon replaces the search icon
                // and the view model, when present, filters by the text. Only the search list and
                // its labels remain visible.
                if (!isEmpty) {
                    storeListFragment.isSearching = Boolean.TRUE;
                    storeListFragment.searchIcon.setImageDrawable(storeListFragment.getResources().getDrawable(R.drawable.ic_close_black_store, null));
                    if (!(storeListFragment.storeViewModel == null || charSequence.toString().isEmpty())) {
                        storeListFragment.storeViewModel.filter(charSequence.toString());
                    }
                    storeListFragment.cancelSearchText.setVisibility(View.VISIBLE);
                    storeListFragment.searchTagText.setVisibility(View.VISIBLE);
                    storeListFragment.searchRecycler.setVisibility(View.VISIBLE);
                    storeListFragment.favTagText.setVisibility(View.GONE);
                    storeListFragment.nearTagText.setVisibility(View.GONE);
                    storeListFragment.favoritesRecycler.setVisibility(View.GONE);
                    storeListFragment.nearRecycler.setVisibility(View.GONE);
                    return;
                }
                // Clearing the text only hides the search results; isSearching, the icon and the
                // favorite and nearby lists are left as they were.
                storeListFragment.searchRecycler.setVisibility(View.GONE);
                return;
        }
    }
}
