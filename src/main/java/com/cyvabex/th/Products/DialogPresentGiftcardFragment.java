/*
 * Collects gift-card delivery details in a dialog. A pair of checkboxes decides whether the gift
 * fields are shown, and the name, alias, email, confirmation email, message and send-date fields
 * are validated on request. onCreateView inflates the layout, binds every field, makes this
 * fragment the checkbox listener and sets up the date field through actionFecha. It must therefore
 * run before validateGiftCard or the date callbacks touch the views. Picked dates are turned into
 * zero-padded text by switchMonth and changeYear.
 */
package com.cyvabex.th.Products;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;

import java.util.Calendar;

public class DialogPresentGiftcardFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Input fields read by validateGiftCard; fecha is filled by the date picker callbacks rather
     * than typed.
     */
    TextInputEditText nombre, email, alias, conf_mail, msj, fecha;
    CheckBox cb_Si, cb_No;
    /**
     * Container for the gift fields, visible while cb_Si is checked.
     */
    LinearLayout Ll_gift;
    /**
     * Hidden as soon as either checkbox becomes checked.
     */
    TextView forceSelect;
    /**
     * Wrapping layouts that carry the error text for the matching fields. The name error is set on
     * nombre itself, and only its error icon goes on layout_name.
     */
    TextInputLayout layout_name, layout_email, layout_alias, layout_conf_mail, layout_msj, layout_fecha;

    public static DialogPresentGiftcardFragment newInstance(String title, String subtitle) {
        DialogPresentGiftcardFragment frag = new DialogPresentGiftcardFragment();
        Bundle args = new Bundle();

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_present_giftcard, container, false);

        nombre = view.findViewById(R.id.tietNameSend);
        alias = view.findViewById(R.id.tietAlias);
        email = view.findViewById(R.id.tietEmail);
        conf_mail = view.findViewById(R.id.tietConfirmarEmail);
        msj = view.findViewById(R.id.tietMessage);
        fecha = view.findViewById(R.id.tietDateSend);
        forceSelect = view.findViewById(R.id.forceSelect);

        layout_name = view.findViewById(R.id.tielNameSend);
        layout_alias = view.findViewById(R.id.tilAlias);
        layout_email = view.findViewById(R.id.tielEmailSend);
        layout_conf_mail = view.findViewById(R.id.tielConfirmarEmail);
        layout_msj = view.findViewById(R.id.tielMessage);
        layout_fecha = view.findViewById(R.id.tielDateSend);

        cb_Si = view.findViewById(R.id.cbSI);
        cb_No = view.findViewById(R.id.cbNO);
        // This fragment listens to both boxes and tells them apart by view id in onCheckedChanged.
        cb_Si.setOnCheckedChangeListener(this);
        cb_No.setOnCheckedChangeListener(this);

        Ll_gift = view.findViewById(R.id.LLDataPresent);

        // Must run after fecha is bound, since it attaches a focus listener to that field.
        actionFecha();


        return view;
    }


    /**
     * Builds a month-and-year picker whose callback writes month/year text, and registers a focus
     * listener on fecha that opens a date picker through BaseActivity.myTools.showDate.
     */
    public void actionFecha(){
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Example: monthOfYear 4 is written as "05", because switchMonth adds one to the
                // zero-based month.
                fecha.setText(switchMonth(monthOfYear) + "/" + changeYear(year));
            }
        };

        // Opens at the fixed year, month index and day given here; month 4 is zero-based, so it is
        // the fifth month.
        DatePickerDialog dialogFecha = new DatePickerDialog(getActivity(), android.R.style.Widget_Material_DatePicker, date, 2021, 4, 1);
        // Hide the day spinner so only month and year can be picked
        try{
            // The day spinner is looked up by the platform's internal id name, so getIdentifier
            // may return 0 and findViewById null. The resulting exception is swallowed and the day
            // stays visible.
            dialogFecha.getDatePicker().findViewById(getResources().getIdentifier("day", "id","android")).setVisibility(View.GONE);
        }catch (Exception e){}


        fecha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The picker opens only when the field gains focus, so tapping a field that
                // already has focus does not open it again.
                if(hasFocus){
                    BaseActivity.myTools.showDate(getFragmentManager(),
                            (datePicker, yearFrom, monthOfYearFrom, dayOfMonthFrom) -> {
                                String vDay = String.valueOf(dayOfMonthFrom);
                                // Zero-pads the day, so day 5 becomes "05"; the text reads
                                // day-month-year, and monthOfYearFrom 2 gives the month part "03".
                                if (vDay.length() == 1) vDay = "0" + vDay;
                                fecha.setText(vDay + "-" + switchMonth(monthOfYearFrom) + "-" + changeYear(yearFrom));

                            }, null, null, true, true);
                }
            }
        });

    }


    @Override
    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
        // The two boxes act as a radio pair: checking one unchecks the other.
        switch (b.getId()) {
            case R.id.cbSI:
                if(isChecked){
                    // Unchecking cbNO re-enters this method with isChecked false, which the cbNO
                    // branch ignores, so there is no loop.
                    cb_No.setChecked(false);
                    Ll_gift.setVisibility(View.VISIBLE);
                    forceSelect.setVisibility(View.GONE);

                }else {
                    // Unchecking cbSI by hand hides the gift fields and leaves both boxes
                    // unchecked.
                    Ll_gift.setVisibility(View.GONE);
                }
                break;
            case R.id.cbNO:
                if(isChecked){
                    // This re-enters the cbSI branch with false, which hides Ll_gift again.
                    cb_Si.setChecked(false);
                    Ll_gift.setVisibility(View.GONE);
                    forceSelect.setVisibility(View.GONE);
                }
                // Unchecking cbNO by hand changes nothing else.
                break;
        }

    }


    /**
     * Checks the fields in a fixed order and stops at the first failure: it sets that field's
     * error, focuses it and returns false. Returns true when every check passes, and also without
     * checking anything when the fragment is not attached to an activity.
     */
    public boolean validateGiftCard() {
        if(getActivity() != null) {
            if (nombre.getText().toString().isEmpty()) {
                nombre.setError(getString(R.string.textinput_error_required_value));
                layout_name.setErrorIconDrawable(getActivity().getDrawable(R.drawable.icon_input_error));
                nombre.requestFocus();
                return false;
            } else if (alias.getText().toString().isEmpty()) {
                layout_alias.setError(getString(R.string.textinput_error_required_value));
                alias.requestFocus();
                return false;
            } else if (!MyTools.validateEmail(email.getText().toString())) {
                layout_email.setError(getString(R.string.textinput_error_invalid_email));
                email.requestFocus();
                return false;
            } else if (!conf_mail.getText().toString().equals(email.getText().toString())) {
                layout_conf_mail.setError(getString(R.string.textinput_error_required_value));
                conf_mail.requestFocus();
                return false;
            } else if (msj.getText().toString().isEmpty()) {
                layout_msj.setError(getString(R.string.textinput_error_required_value));
                msj.requestFocus();
                return false;
            } else if (fecha.getText().toString().isEmpty()) {
                layout_fecha.setError(getString(R.string.textinput_error_required_value));
                fecha.requestFocus();
                return false;
            }
        }
        return true;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // c serves as the start of the range and, after the add below, as its end, so the minimum
        // must be read before the add.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog d = new DatePickerDialog(getActivity(),  android.R.style.Widget_Material_DatePicker , new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                view.updateDate(year, monthOfYear, dayOfMonth);
            }
        }, year, month, day);

        // Limit the selectable range from today to 180 days ahead
        d.getDatePicker().setMinDate(c.getTimeInMillis());
        // 180 days from now, rolling over months and years as needed.
        c.add(Calendar.DAY_OF_MONTH, 180);
        d.getDatePicker().setMaxDate(c.getTimeInMillis());
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Any int is returned as its decimal text. A null year fails unboxing with a
     * NullPointerException, which is caught and yields "2000".
     */
    public String changeYear(Integer year) {
        try {
            return Integer.toString(year);
        } catch (Exception e) {
            return "2000";
        }
    }


    /**
     * Turns a zero-based month index, as DatePicker gives it, into two digits: 0 gives "01", 11
     * gives "12", and any index outside 0 to 11 falls to the default "01".
     */
    public String switchMonth(int month) {
        String monthString = "";
        switch (month + 1) {
            case 1:
                monthString = "01";
                break;
            case 2:
                monthString = "02";
                break;
            case 3:
                monthString = "03";
                break;
            case 4:
                monthString = "04";
                break;
            case 5:
                monthString = "05";
                break;
            case 6:
                monthString = "06";
                break;
            case 7:
                monthString = "07";
                break;
            case 8:
                monthString = "08";
                break;
            case 9:
                monthString = "09";
                break;
            case 10:
                monthString = "10";
                break;
            case 11:
                monthString = "11";
                break;
            case 12:
                monthString = "12";
                break;
            default:
                monthString = "01";
                break;
        }
        return monthString;
    }
}
