/*
 * Gives typed access to the views of the fragment_contact_form layout: a button, a multi-line
 * EditText, a title text, Material text input layouts with their inner edit fields, an
 * InstantAutoComplete field and the binding of an included top navigation bar. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up fourteen required ids in
 * a fixed order, turns the included view into a TopNavigationBarBinding, and builds the object
 * only when every lookup succeeds. If one is missing it throws a NullPointerException naming that
 * id, so a built instance has no null fields.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

/**
 * Esta clase genera un Fragmento en base al XML de Formulario de Contacto
 */
public final class FragmentContactFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnEditBag;
    @NonNull
    public final EditText editTextTextMultiLine;
    /**
     * Holds the TopNavigationBarBinding made from the view with id include, not the raw included
     * view.
     */
    @NonNull
    public final TopNavigationBarBinding include;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextInputEditText textinput1Edittext;
    @NonNull
    public final TextInputLayout textinput2;
    @NonNull
    public final TextInputEditText textinput2Edittext;
    @NonNull
    public final TextInputLayout textinput4;
    /**
     * Typed as InstantAutoComplete, so the view under textinput_4_autocomplete must be that class
     * or a subclass; because findViewById returns a generic type, a wrong class surfaces as a
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final InstantAutoComplete textinput4Autocomplete;
    @NonNull
    public final TextInputLayout textinput5;
    @NonNull
    public final TextInputEditText textinput5Edittext;
    @NonNull
    public final TextInputLayout textinput6;
    @NonNull
    public final TextInputEditText textinput6Edittext;
    @NonNull
    public final TextInputLayout tilSearchStore;

    /**
     * Private, reached only from bind after every lookup succeeded.
     */
    private FragmentContactFormBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Button btnEditBag,
                                       @NonNull EditText editTextTextMultiLine,
                                       @NonNull TopNavigationBarBinding include,
                                       @NonNull TextView textView18,
                                       @NonNull TextInputEditText textinput1Edittext,
                                       @NonNull TextInputLayout textinput2,
                                       @NonNull TextInputEditText textinput2Edittext,
                                       @NonNull TextInputLayout textinput4,
                                       @NonNull InstantAutoComplete textinput4Autocomplete,
                                       @NonNull TextInputLayout textinput5,
                                       @NonNull TextInputEditText textinput5Edittext,
                                       @NonNull TextInputLayout textinput6,
                                       @NonNull TextInputEditText textinput6Edittext,
                                       @NonNull TextInputLayout tilSearchStore) {
        this.rootView = rootView;
        this.btnEditBag = btnEditBag;
        this.editTextTextMultiLine = editTextTextMultiLine;
        this.include = include;
        this.textView18 = textView18;
        this.textinput1Edittext = textinput1Edittext;
        this.textinput2 = textinput2;
        this.textinput2Edittext = textinput2Edittext;
        this.textinput4 = textinput4;
        this.textinput4Autocomplete = textinput4Autocomplete;
        this.textinput5 = textinput5;
        this.textinput5Edittext = textinput5Edittext;
        this.textinput6 = textinput6;
        this.textinput6Edittext = textinput6Edittext;
        this.tilSearchStore = tilSearchStore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is passed, but attaching is left to the
        // check below, so the returned binding always wraps the layout root.
        View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactFormBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return, so the code after it runs only when
        // a lookup failed, with id holding that failing id.
        missingId: {
            //Todos estos ID's son botones y elementos que usa el XML de ContactFormFragment.//
            // El R.layout.fragment_contact_form referencia todos estos objetos//

            id = R.id.btnEditBag;
            Button btnEditBag = rootView.findViewById(id);
            if (btnEditBag == null) {
                break missingId;
            }

            id = R.id.editTextTextMultiLine;
            EditText editTextTextMultiLine = rootView.findViewById(id);
            if (editTextTextMultiLine == null) {
                break missingId;
            }

            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // Made as soon as the include is found, before the later fields are checked; if any
            // later lookup fails, this nested binding is dropped along with the rest.
            TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

            id = R.id.textView18;
            TextView textView18 = rootView.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textinput_1_edittext;
            TextInputEditText textinput1Edittext = rootView.findViewById(id);
            if (textinput1Edittext == null) {
                break missingId;
            }

            // Each TextInputLayout and its inner edit field are looked up by separate ids, so both
            // must be present; finding the layout does not by itself satisfy the check for its
            // field.
            id = R.id.textinput_2;
            TextInputLayout textinput2 = rootView.findViewById(id);
            if (textinput2 == null) {
                break missingId;
            }

            id = R.id.textinput_2_edittext;
            TextInputEditText textinput2Edittext = rootView.findViewById(id);
            if (textinput2Edittext == null) {
                break missingId;
            }

            id = R.id.textinput_4;
            TextInputLayout textinput4 = rootView.findViewById(id);
            if (textinput4 == null) {
                break missingId;
            }

            id = R.id.textinput_4_autocomplete;
            InstantAutoComplete textinput4Autocomplete = rootView.findViewById(id);
            if (textinput4Autocomplete == null) {
                break missingId;
            }

            id = R.id.textinput_5;
            TextInputLayout textinput5 = rootView.findViewById(id);
            if (textinput5 == null) {
                break missingId;
            }

            id = R.id.textinput_5_edittext;
            TextInputEditText textinput5Edittext = rootView.findViewById(id);
            if (textinput5Edittext == null) {
                break missingId;
            }

            id = R.id.textinput_6;
            TextInputLayout textinput6 = rootView.findViewById(id);
            if (textinput6 == null) {
                break missingId;
            }

            id = R.id.textinput_6_edittext;
            TextInputEditText textinput6Edittext = rootView.findViewById(id);
            if (textinput6Edittext == null) {
                break missingId;
            }

            id = R.id.tilSearchStore;
            TextInputLayout tilSearchStore = rootView.findViewById(id);
            if (tilSearchStore == null) {
                break missingId;
            }

            // Only reached when all fourteen lookups passed; the root must be a ConstraintLayout
            // for the cast to succeed.
            return new FragmentContactFormBinding((ConstraintLayout) rootView, btnEditBag,
                    editTextTextMultiLine, binding_include, textView18, textinput1Edittext,
                    textinput2, textinput2Edittext, textinput4, textinput4Autocomplete, textinput5,
                    textinput5Edittext, textinput6, textinput6Edittext, tilSearchStore);
        }
        // For example, with every view present except tilSearchStore, id equals
        // R.id.tilSearchStore here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
