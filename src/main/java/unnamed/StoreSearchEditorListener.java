/*
 * Logs a store search to Firebase Analytics when the search field fires any editor action, then
 * hides the keyboard.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;

public final class StoreSearchEditorListener implements TextView.OnEditorActionListener {
    public final StoresFragment fragment;
    public final AutoCompleteTextView searchField;

    public StoreSearchEditorListener(StoresFragment storesFragment, AutoCompleteTextView autoCompleteTextView) {
        this.fragment = storesFragment;
        this.searchField = autoCompleteTextView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        StoresFragment storesFragment = this.fragment;
        AnalyticsEvents analyticsEvents = storesFragment.logger;
        // The text is read at action time, so the logged term is whatever the field holds then,
        // empty included.
        String searchTerm = this.searchField.getText().toString();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(analyticsEvents.context);
        Bundle bundle = new Bundle();
        bundle.putString("store_term", searchTerm);
        // Sent as event search_store with the term under store_term.
        firebaseAnalytics.a(bundle, "search_store");
        MyTools.hideKeyboard(storesFragment.getActivity());
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }
}
