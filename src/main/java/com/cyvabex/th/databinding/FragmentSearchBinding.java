/*
 * Wraps the fragment_search layout, exposing fourteen views: a notice text, two arrow buttons, a
 * stores text, two icons, a RecyclerView, an ExpandableListView, layout containers, two
 * separators, a search bar and an AutoCompleteTextView. inflate creates the tree from the layout
 * and passes it to bind. bind resolves each child by id in a fixed order and builds the binding
 * only when all fourteen exist, so every public field is non-null once the object exists. A
 * missing id ends the lookup and raises a NullPointerException naming it.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the same view passed to bind after a cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Keeps the capitalised form of the Aviso_Search id, so it is the one field whose name starts
     * with an upper-case letter.
     */
    @NonNull
    public final TextView AvisoSearch;

    @NonNull
    public final ImageButton arrowLeft;

    @NonNull
    public final ImageButton arrowRight;

    @NonNull
    public final TextView buttonStores;

    @NonNull
    public final ConstraintLayout headers;

    @NonNull
    public final ImageView iconQr;

    @NonNull
    public final ImageView iconSearch;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llFragmentContainer;

    @NonNull
    public final ExpandableListView lvExp;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final LinearLayout separator;

    /**
     * Bound from the separator_2 id; the underscore is dropped in the field name.
     */
    @NonNull
    public final LinearLayout separator2;

    @NonNull
    public final AutoCompleteTextView tilSearchStore;

    private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView AvisoSearch, @NonNull ImageButton arrowLeft,
            @NonNull ImageButton arrowRight, @NonNull TextView buttonStores,
            @NonNull ConstraintLayout headers, @NonNull ImageView iconQr,
            @NonNull ImageView iconSearch, @NonNull RecyclerView list,
            @NonNull LinearLayout llFragmentContainer, @NonNull ExpandableListView lvExp,
            @NonNull ConstraintLayout searchBar, @NonNull LinearLayout separator,
            @NonNull LinearLayout separator2, @NonNull AutoCompleteTextView tilSearchStore) {
        this.rootView = rootView;
        this.AvisoSearch = AvisoSearch;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.buttonStores = buttonStores;
        this.headers = headers;
        this.iconQr = iconQr;
        this.iconSearch = iconSearch;
        this.list = list;
        this.llFragmentContainer = llFragmentContainer;
        this.lvExp = lvExp;
        this.searchBar = searchBar;
        this.separator = separator;
        this.separator2 = separator2;
        this.tilSearchStore = tilSearchStore;
    }

    /**
     * Returns the layout root, which is also the view under which searchBar, headers and every
     * other field were found.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so the root is neither attached nor
        // given parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent with false lets the parent produce layout params while the call
        // still returns the inflated root. Attaching is done below and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id, so a break carries the id of the first view found
        // missing. If list and lvExp were both absent, only list would be named.
        missingId: {
            id = R.id.Aviso_Search;
            TextView AvisoSearch = (TextView) rootView.findViewById(id);
            if (AvisoSearch == null) {
                break missingId;
            }

            id = R.id.arrow_left;
            // A view that exists under this id but is not an ImageButton fails the cast with
            // ClassCastException before the null check is reached.
            ImageButton arrowLeft = (ImageButton) rootView.findViewById(id);
            if (arrowLeft == null) {
                break missingId;
            }

            id = R.id.arrow_right;
            ImageButton arrowRight = (ImageButton) rootView.findViewById(id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.button_stores;
            TextView buttonStores = (TextView) rootView.findViewById(id);
            if (buttonStores == null) {
                break missingId;
            }

            id = R.id.headers;
            ConstraintLayout headers = (ConstraintLayout) rootView.findViewById(id);
            if (headers == null) {
                break missingId;
            }

            id = R.id.icon_qr;
            ImageView iconQr = (ImageView) rootView.findViewById(id);
            if (iconQr == null) {
                break missingId;
            }

            id = R.id.icon_search;
            ImageView iconSearch = (ImageView) rootView.findViewById(id);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = (RecyclerView) rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.llFragmentContainer;
            LinearLayout llFragmentContainer = (LinearLayout) rootView.findViewById(id);
            if (llFragmentContainer == null) {
                break missingId;
            }

            id = R.id.lvExp;
            ExpandableListView lvExp = (ExpandableListView) rootView.findViewById(id);
            if (lvExp == null) {
                break missingId;
            }

            id = R.id.search_bar;
            ConstraintLayout searchBar = (ConstraintLayout) rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.separator;
            LinearLayout separator = (LinearLayout) rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.separator_2;
            LinearLayout separator2 = (LinearLayout) rootView.findViewById(id);
            if (separator2 == null) {
                break missingId;
            }

            // The AutoCompleteTextView is checked last, so its absence is reported only when the
            // thirteen earlier views were all found.
            id = R.id.tilSearchStore;
            AutoCompleteTextView tilSearchStore = (AutoCompleteTextView) rootView.findViewById(id);
            if (tilSearchStore == null) {
                break missingId;
            }

            // The constructor arguments follow the same order as the lookups above. The root cast
            // throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentSearchBinding((ConstraintLayout) rootView, AvisoSearch, arrowLeft,
                    arrowRight, buttonStores, headers, iconQr, iconSearch, list, llFragmentContainer,
                    lvExp, searchBar, separator, separator2, tilSearchStore);
        }
        // The id is resolved to a readable name such as "com.cyvabex.th:id/lvExp" before it is put
        // in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
