/*
 * Binds the activity_update_profile_login form layout, exposing 30 child views as final typed
 * fields: text fields and their TextInputLayout wrappers, the privacy checkbox, error and label
 * texts, the update button and a SpinKitView progress indicator. inflate builds the layout and
 * passes the root to bind. bind looks up every ID in a fixed sequence and returns once all 30 are
 * found; otherwise it throws naming the first missing one. The constructor only stores references,
 * so bind is where the layout's contract is enforced, and bind's argument order must match the
 * constructor's parameters.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class ActivityUpdateProfileLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final CheckBox cbPrivacy;

    /**
     * editGender and txtState use the project's InstantAutoComplete class; the layout must declare
     * that class at those IDs or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final InstantAutoComplete editGender;

    @NonNull
    public final ImageView header;

    /**
     * llTerm is a ConstraintLayout nested inside the ConstraintLayout root, and is a different
     * view from rootView.
     */
    @NonNull
    public final ConstraintLayout llTerm;

    @NonNull
    public final LinearLayout lyCheck;

    @NonNull
    public final TextInputLayout materialGender;

    /**
     * progress is a SpinKitView from the spinkit library rather than a platform ProgressBar.
     */
    @NonNull
    public final SpinKitView progress;

    @NonNull
    public final RelativeLayout termsAndCond;

    @NonNull
    public final TextView textErrorPrivacy;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextInputEditText textinput2Edittext;

    /**
     * Seven TextInputLayout fields follow in a row; because they share a type, the compiler cannot
     * catch two of them being swapped in the constructor call.
     */
    @NonNull
    public final TextInputLayout tilDate;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilMail;

    @NonNull
    public final TextInputLayout tilNombre;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextInputLayout tilPostal;

    @NonNull
    public final TextInputLayout tilState;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextInputEditText txtDate;

    @NonNull
    public final TextInputEditText txtLastName;

    @NonNull
    public final TextInputEditText txtNombre;

    @NonNull
    public final TextInputEditText txtPhone;

    @NonNull
    public final TextInputEditText txtPostal;

    @NonNull
    public final TextView txtPrivacy;

    @NonNull
    public final TextView txtPrivacy3;

    @NonNull
    public final InstantAutoComplete txtState;

    @NonNull
    public final TextView txtTerms;

    /**
     * Takes the root plus 30 views in alphabetical order of field name; arguments are matched by
     * position only, so a reordering here must be repeated in bind.
     */
    private ActivityUpdateProfileLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull Button btnUpdate, @NonNull CheckBox cbPrivacy,
            @NonNull InstantAutoComplete editGender, @NonNull ImageView header,
            @NonNull ConstraintLayout llTerm, @NonNull LinearLayout lyCheck,
            @NonNull TextInputLayout materialGender, @NonNull SpinKitView progress,
            @NonNull RelativeLayout termsAndCond, @NonNull TextView textErrorPrivacy,
            @NonNull TextView textView29, @NonNull TextInputEditText textinput2Edittext,
            @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilLastName,
            @NonNull TextInputLayout tilMail, @NonNull TextInputLayout tilNombre,
            @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPostal,
            @NonNull TextInputLayout tilState, @NonNull TextView title,
            @NonNull TextInputEditText txtDate, @NonNull TextInputEditText txtLastName,
            @NonNull TextInputEditText txtNombre, @NonNull TextInputEditText txtPhone,
            @NonNull TextInputEditText txtPostal, @NonNull TextView txtPrivacy,
            @NonNull TextView txtPrivacy3, @NonNull InstantAutoComplete txtState,
            @NonNull TextView txtTerms) {
        // The assignments only copy references into final fields and touch no view, so nothing in
        // the constructor can fail.
        this.rootView = rootView;
        this.arrow = arrow;
        this.btnUpdate = btnUpdate;
        this.cbPrivacy = cbPrivacy;
        this.editGender = editGender;
        this.header = header;
        this.llTerm = llTerm;
        this.lyCheck = lyCheck;
        this.materialGender = materialGender;
        this.progress = progress;
        this.termsAndCond = termsAndCond;
        this.textErrorPrivacy = textErrorPrivacy;
        this.textView29 = textView29;
        this.textinput2Edittext = textinput2Edittext;
        this.tilDate = tilDate;
        this.tilLastName = tilLastName;
        this.tilMail = tilMail;
        this.tilNombre = tilNombre;
        this.tilPhone = tilPhone;
        this.tilPostal = tilPostal;
        this.tilState = tilState;
        this.title = title;
        this.txtDate = txtDate;
        this.txtLastName = txtLastName;
        this.txtNombre = txtNombre;
        this.txtPhone = txtPhone;
        this.txtPostal = txtPostal;
        this.txtPrivacy = txtPrivacy;
        this.txtPrivacy3 = txtPrivacy3;
        this.txtState = txtState;
        this.txtTerms = txtTerms;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root instead of the
        // parent, which is the view bind expects; attaching is done afterwards by hand.
        View root = inflater.inflate(R.layout.activity_update_profile_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateProfileLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // The labeled block gives all 30 lookups a single exit to the error path instead of 30
        // separate throw statements.
        missingId: {
            // Lookups run in the same order as the constructor parameters, and the first ID not
            // found is the one reported. For example, if both txtPhone and txtTerms were absent,
            // the message would name only txtPhone, because the break happens at the earlier
            // check.
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            // findViewById is generic, so the declared local type acts as a cast: a view with this
            // ID but of another class throws ClassCastException here, not the missing-view
            // exception.
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            // Resource IDs use underscores, such as cb_privacy, while fields use camelCase, so
            // searching the layout needs the ID names, not the field names.
            id = R.id.cb_privacy;
            CheckBox cbPrivacy = rootView.findViewById(id);
            if (cbPrivacy == null) {
                break missingId;
            }

            id = R.id.edit_gender;
            InstantAutoComplete editGender = rootView.findViewById(id);
            if (editGender == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.llTerm;
            ConstraintLayout llTerm = rootView.findViewById(id);
            if (llTerm == null) {
                break missingId;
            }

            id = R.id.lyCheck;
            LinearLayout lyCheck = rootView.findViewById(id);
            if (lyCheck == null) {
                break missingId;
            }

            id = R.id.material_gender;
            TextInputLayout materialGender = rootView.findViewById(id);
            if (materialGender == null) {
                break missingId;
            }

            id = R.id.progress;
            SpinKitView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.terms_and_cond;
            RelativeLayout termsAndCond = rootView.findViewById(id);
            if (termsAndCond == null) {
                break missingId;
            }

            id = R.id.textErrorPrivacy;
            TextView textErrorPrivacy = rootView.findViewById(id);
            if (textErrorPrivacy == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = rootView.findViewById(id);
            if (textView29 == null) {
                break missingId;
            }

            // The ID textinput_2_edittext maps to the field textinput2Edittext; the digit is kept
            // as is in the camelCase name.
            id = R.id.textinput_2_edittext;
            TextInputEditText textinput2Edittext = rootView.findViewById(id);
            if (textinput2Edittext == null) {
                break missingId;
            }

            id = R.id.tilDate;
            TextInputLayout tilDate = rootView.findViewById(id);
            if (tilDate == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = rootView.findViewById(id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.tilMail;
            TextInputLayout tilMail = rootView.findViewById(id);
            if (tilMail == null) {
                break missingId;
            }

            id = R.id.tilNombre;
            TextInputLayout tilNombre = rootView.findViewById(id);
            if (tilNombre == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            TextInputLayout tilPhone = rootView.findViewById(id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tilPostal;
            TextInputLayout tilPostal = rootView.findViewById(id);
            if (tilPostal == null) {
                break missingId;
            }

            id = R.id.tilState;
            TextInputLayout tilState = rootView.findViewById(id);
            if (tilState == null) {
                break missingId;
            }

            // Lookups are scoped to rootView's tree, so generic IDs such as title or progress that
            // appear in other layouts do not clash here.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextInputEditText txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtLastName;
            TextInputEditText txtLastName = rootView.findViewById(id);
            if (txtLastName == null) {
                break missingId;
            }

            id = R.id.txtNombre;
            TextInputEditText txtNombre = rootView.findViewById(id);
            if (txtNombre == null) {
                break missingId;
            }

            id = R.id.txtPhone;
            TextInputEditText txtPhone = rootView.findViewById(id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txtPostal;
            TextInputEditText txtPostal = rootView.findViewById(id);
            if (txtPostal == null) {
                break missingId;
            }

            id = R.id.txtPrivacy;
            TextView txtPrivacy = rootView.findViewById(id);
            if (txtPrivacy == null) {
                break missingId;
            }

            id = R.id.txtPrivacy3;
            TextView txtPrivacy3 = rootView.findViewById(id);
            if (txtPrivacy3 == null) {
                break missingId;
            }

            id = R.id.txtState;
            InstantAutoComplete txtState = rootView.findViewById(id);
            if (txtState == null) {
                break missingId;
            }

            id = R.id.txtTerms;
            TextView txtTerms = rootView.findViewById(id);
            if (txtTerms == null) {
                break missingId;
            }

            // This return is reached only when all 30 lookups succeeded, so every @NonNull field
            // is filled. The cast still requires a ConstraintLayout root.
            return new ActivityUpdateProfileLoginBinding((ConstraintLayout) rootView, arrow,
                    btnUpdate, cbPrivacy, editGender, header, llTerm, lyCheck, materialGender,
                    progress, termsAndCond, textErrorPrivacy, textView29, textinput2Edittext, tilDate,
                    tilLastName, tilMail, tilNombre, tilPhone, tilPostal, tilState, title, txtDate,
                    txtLastName, txtNombre, txtPhone, txtPostal, txtPrivacy, txtPrivacy3, txtState,
                    txtTerms);
        }
        // Runs only after a break, with id still holding the failed lookup. getResourceName
        // converts it to a name like "<package>:id/txtTerms", so the exception points at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partially bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
