/*
 * Routes a view focus change to a behaviour chosen by kind, acting on a target that each branch
 * casts to its own type. Kinds 0 to 3 adjust dropdown fields on gaining focus, 4 shows a picker
 * dialog, and 5 and 6 check an email field on losing focus. Any other kind opens a date picker
 * fragment. Both fields are fixed at construction, so every callback takes the same branch.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Main.LoginModalActivity;
import com.cyvabex.app.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Tools.DataPickerFragment;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public final class FocusChangeDispatcher implements android.view.View.OnFocusChangeListener {
    /**
     * Picks the branch. The target must match the type that branch casts to, or the callback
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind){
            case 0:
                ContactOrderDetailDropdown lambda1 = (ContactOrderDetailDropdown)(Object)target;
                AutoCompleteTextView textView = lambda1.dropdown;
                // Opens the list only on gaining focus and only when the adapter has at least one
                // item, so an empty adapter leaves the popup closed.
                if(hasFocus && textView != null && textView.getAdapter().getCount() > 0){
                    textView.showDropDown();
                }
                break;
            case 1:
                ContactFormFragment l1 = (ContactFormFragment)(Object)target;
                if(hasFocus){
                    // Passing false skips AutoCompleteTextView filtering, so clearing the text on
                    // focus does not run a filter pass.
                    l1.optionDropdown.setText("",false);
                }
                break;
            case 2:
                ContactFormFragmentPrivate l2 = (ContactFormFragmentPrivate)(Object)target;
                if(hasFocus){
                    l2.optionDropdown.setText("",false);
                }
                break;
            case 3:
                ContactOrderDetailFragmentPrivate l3 = (ContactOrderDetailFragmentPrivate)(Object)target;
                if(hasFocus){
                    l3.optionDropdown.setText("",false);
                }
                break;
            case 4:
                EditAddressFragment l4 = (EditAddressFragment)(Object)target;
                if(hasFocus){
                    l4.pickerDialog.show();
                    // Dropping focus right after showing the dialog lets a later tap gain focus
                    // again and reach this branch. A field that kept focus would report no new
                    // gain.
                    l4.pickerInput.clearFocus();
                }
                break;
            case 5:
                LoginActivity l5 = (LoginActivity)(Object)target;

                if ( !hasFocus ) {
                    // Every layout in the list is cleared first, not just the email one, so a
                    // corrected value loses its stale error before the checks below run.
                    for(TextInputLayout item : (ArrayList<TextInputLayout>) l5.inputLayouts){
                        item.setError(null);
                    }

                    // Empty text gets the required-value error and skips the format check, so at
                    // most one of the two messages is set.
                    if ( InputValidator.isEmpty(l5.emailInput ) ) {
                        l5.emailLayout.setError( l5.getString(R.string.textinput_error_required_value) );
                        l5.emailLayout.setErrorIconDrawable( l5.getDrawable(2131231182) );
                    } else {
                        if( ! BaseActivity.emailValidator.isValid(l5.emailInput.getText().toString())){
                            l5.emailLayout.setError( l5.getString(R.string.textinput_error_invalid_email) );
                            l5.emailLayout.setErrorIconDrawable( l5.getDrawable(2131231182) );
                        }
                    }
                }
                break;
            case 6:
                LoginModalActivity l6 = (LoginModalActivity)(Object)target;

                if ( !hasFocus ) {
                    for(TextInputLayout item : (ArrayList<TextInputLayout>) l6.inputLayouts){
                        item.setError(null);
                    }

                    Editable text = l6.emailInput.getText();
                    // Throws NullPointerException when the field has no Editable, before any error
                    // is set.
                    Objects.requireNonNull(text);
                    if ( text.toString().isEmpty() ) {
                        l6.emailLayout.setError( l6.getString(R.string.textinput_error_required_value) );
                        l6.emailLayout.setErrorIconDrawable( l6.getDrawable(2131231182) );
                    } else {
                        // Same precedence as kind 5, but the format check is the static
                        // EmailValidator.isValid rather than BaseActivity.emailValidator.
                        if( ! EmailValidator.isValid(l6.emailInput.getText().toString())){
                            l6.emailLayout.setError( l6.getString(R.string.textinput_error_invalid_email) );
                            l6.emailLayout.setErrorIconDrawable( l6.getDrawable(2131231182) );
                        }
                    }
                }
                break;
            // Any kind other than 0 to 6, negative ones included, lands here. The cast happens
            // only after the focus check, so losing focus never touches target.
            default: //Product Detail Activity
                if(hasFocus) {
                    ProductDetailActivity d = (ProductDetailActivity)(Object)target;
                    FragmentManager fragmentManager = d.getSupportFragmentManager();
                    DatePickerListener datePickerListener = new DatePickerListener(1, FocusChangeDispatcher.this);
                    DataPickerFragment newFragment = new DataPickerFragment();

                    final Calendar c = Calendar.getInstance();
                    Bundle args = new Bundle();
                    // The picker is seeded with the device calendar's current date. Calendar.MONTH
                    // is zero-based, so the first month is passed as 0.
                    args.putInt("year", c.get(Calendar.YEAR));
                    args.putInt("month", c.get(Calendar.MONTH));
                    args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                    args.putBoolean("limit", true);
                    args.putBoolean("limitPast", true);
                    newFragment.setArguments(args);

                    newFragment.limitFutureDays = true;
                    newFragment.dateSetListener = datePickerListener;
                    newFragment.show(fragmentManager, "Date Picker");
                }
        }
    }
}
