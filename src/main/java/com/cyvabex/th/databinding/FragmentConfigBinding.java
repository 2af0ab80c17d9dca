/*
 * Binds the views of the fragment_config layout into one object, with a public final field per
 * view, so code can reach the buttons, social icons, the three RecyclerViews with their subtitle
 * blocks and the texts without repeated lookups. Both inflate overloads end in bind. bind looks up
 * each required id under the root in a fixed order and builds the instance through the private
 * constructor only when all of them are found. If any lookup returns null, bind stops at that id
 * and throws a NullPointerException naming it, so an instance never holds a missing view. getRoot
 * returns the root ConstraintLayout that callers use as the fragment's view.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Esta clase permite crear el fragmento en base al XML de configuración con todos sus elementos
 */
public final class FragmentConfigBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;

    /**
     * Looked up and null-checked in bind just like the annotated fields, so an instance built
     * there always holds a non-null guideline.
     */
    public final Guideline centerGuideline;

    @NonNull
    public final ConstraintLayout configLayout;
    @NonNull
    public final ConstraintLayout configSocial;
    @NonNull
    public final ImageView iconFacebook;
    @NonNull
    public final ImageView iconInstagram;
    @NonNull
    public final ImageView iconPinterest;
    @NonNull
    public final ImageView iconTwitter;
    @NonNull
    public final ImageView iconYoutube;
    @NonNull
    public final RecyclerView legalRecyclerview;
    @NonNull
    public final ConstraintLayout legalSubtitle;
    @NonNull
    public final RecyclerView myAccountRecyclerview;
    @NonNull
    public final ConstraintLayout myAccountSubtitle;
    @NonNull
    public final RecyclerView supportRecyclerview;
    @NonNull
    public final ConstraintLayout supportSubtitle;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textNotifications;

    /**
     *Este método declara los elementos que forman parte del fragmento
     * @param rootView
     * @param button1
     * @param button2
     * @param centerGuideline
     * @param configLayout
     * @param configSocial
     * @param iconFacebook
     * @param iconInstagram
     * @param iconPinterest
     * @param iconTwitter
     * @param iconYoutube
     * @param legalRecyclerview
     * @param legalSubtitle
     * @param myAccountRecyclerview
     * @param myAccountSubtitle
     * @param supportRecyclerview
     * @param supportSubtitle
     * @param text
     * @param textNotifications
     */
    private FragmentConfigBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Button button1, @NonNull Button button2,
                                  Guideline centerGuideline,
                                  @NonNull ConstraintLayout configLayout,
                                  @NonNull ConstraintLayout configSocial,
                                  @NonNull ImageView iconFacebook,
                                  @NonNull ImageView iconInstagram,
                                  @NonNull ImageView iconPinterest,
                                  @NonNull ImageView iconTwitter,
                                  @NonNull ImageView iconYoutube,
                                  @NonNull RecyclerView legalRecyclerview,
                                  @NonNull ConstraintLayout legalSubtitle,
                                  @NonNull RecyclerView myAccountRecyclerview,
                                  @NonNull ConstraintLayout myAccountSubtitle,
                                  @NonNull RecyclerView supportRecyclerview,
                                  @NonNull ConstraintLayout supportSubtitle,
                                  @NonNull TextView text,
                                  @NonNull TextView textNotifications) {
        // The constructor is private and only called from bind after every lookup succeeded, so
        // each field is set once from a non-null view and never reassigned.
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.centerGuideline = centerGuideline;
        this.configLayout = configLayout;
        this.configSocial = configSocial;
        this.iconFacebook = iconFacebook;
        this.iconInstagram = iconInstagram;
        this.iconPinterest = iconPinterest;
        this.iconTwitter = iconTwitter;
        this.iconYoutube = iconYoutube;
        this.legalRecyclerview = legalRecyclerview;
        this.legalSubtitle = legalSubtitle;
        this.myAccountRecyclerview = myAccountRecyclerview;
        this.myAccountSubtitle = myAccountSubtitle;
        this.supportRecyclerview = supportRecyclerview;
        this.supportSubtitle = supportSubtitle;
        this.text = text;
        this.textNotifications = textNotifications;
    }

    /**
     *
     * @return rootView
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        // Returns the same view that bind received, which is the one a fragment would return as
        // its content; when attachToParent was true it is already a child of that parent.
        return rootView;
    }

    /**
     *Aquí se instancia el fragmento
     * @param inflater
     * @return  FragmentConfigBinding
     */

    @NonNull
    public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent and adding getRoot to a hierarchy is left to the caller.
        return inflate(inflater, null, false);
    }

    /**
     * Aqui se vincula el objeto a la vista
     * @param inflater
     * @param parent
     * @param attachToParent
     * @return FragmentConfigBinding
     */
    @NonNull
    public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it, but
        // attachToRoot stays false, so the returned view is the layout root rather than the
        // parent; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_config, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Aqui se vinculan las vistas del layout
     * @param rootView
     * @return FragmentConfigBinding
     */

    @NonNull
    public static FragmentConfigBinding bind(@NonNull View rootView) {
        // El R.layout.fragment_config referencia todos estos objetos//
        int id;
        // Labeled block: each lookup first stores its id in id, and any null result breaks out of
        // the block, so the code after it runs only on failure with id holding the first id not
        // found. For example, if button_1 is found but button_2 is not, the break happens with id
        // equal to R.id.button_2 and the later ids are never looked up.
        missingId: {
            id = R.id.button_1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_2;
            Button button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            // findViewById searches the whole tree below rootView, so these views may sit inside
            // nested layouts and still be found.
            id = R.id.center_guideline;
            Guideline centerGuideline = rootView.findViewById(id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.config_layout;
            ConstraintLayout configLayout = rootView.findViewById(id);
            if (configLayout == null) {
                break missingId;
            }

            id = R.id.config_social;
            ConstraintLayout configSocial = rootView.findViewById(id);
            if (configSocial == null) {
                break missingId;
            }

            id = R.id.icon_facebook;
            ImageView iconFacebook = rootView.findViewById(id);
            if (iconFacebook == null) {
                break missingId;
            }

            id = R.id.icon_instagram;
            ImageView iconInstagram = rootView.findViewById(id);
            if (iconInstagram == null) {
                break missingId;
            }

            id = R.id.icon_pinterest;
            ImageView iconPinterest = rootView.findViewById(id);
            if (iconPinterest == null) {
                break missingId;
            }

            id = R.id.icon_twitter;
            ImageView iconTwitter = rootView.findViewById(id);
            if (iconTwitter == null) {
                break missingId;
            }

            id = R.id.icon_youtube;
            ImageView iconYoutube = rootView.findViewById(id);
            if (iconYoutube == null) {
                break missingId;
            }

            id = R.id.legal_recyclerview;
            RecyclerView legalRecyclerview = rootView.findViewById(id);
            if (legalRecyclerview == null) {
                break missingId;
            }

            id = R.id.legal_subtitle;
            ConstraintLayout legalSubtitle = rootView.findViewById(id);
            if (legalSubtitle == null) {
                break missingId;
            }

            id = R.id.my_account_recyclerview;
            RecyclerView myAccountRecyclerview = rootView.findViewById(id);
            if (myAccountRecyclerview == null) {
                break missingId;
            }

            id = R.id.my_account_subtitle;
            ConstraintLayout myAccountSubtitle = rootView.findViewById(id);
            if (myAccountSubtitle == null) {
                break missingId;
            }

            id = R.id.support_recyclerview;
            RecyclerView supportRecyclerview = rootView.findViewById(id);
            if (supportRecyclerview == null) {
                break missingId;
            }

            id = R.id.support_subtitle;
            ConstraintLayout supportSubtitle = rootView.findViewById(id);
            if (supportSubtitle == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_notifications;
            TextView textNotifications = rootView.findViewById(id);
            if (textNotifications == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast requires the root passed
            // to bind to be a ConstraintLayout, otherwise a ClassCastException is thrown instead
            // of a missing-view error.
            return new FragmentConfigBinding((ConstraintLayout) rootView, button1, button2, centerGuideline, configLayout,
                    configSocial, iconFacebook, iconInstagram, iconPinterest, iconTwitter, iconYoutube,
                    legalRecyclerview, legalSubtitle, myAccountRecyclerview, myAccountSubtitle,
                    supportRecyclerview, supportSubtitle, text, textNotifications);
        }
        // Only reached through a break; getResourceName turns the failing id into its full
        // resource name for the message, so a missing text_notifications view is reported by the
        // name of R.id.text_notifications. getResourceName itself throws
        // Resources.NotFoundException if the id is unknown to the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
