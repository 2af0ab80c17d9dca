/*
 * Shows a date picker dialog whose starting date and allowed range come from arguments and
 * setters, and passes the chosen date to the listener. setArguments, isCalendarByGiftcar and
 * setCallBack must all be called before the dialog is created, because onCreateDialog reads the
 * fields only once.
 */
package com.cyvabex.th.Tools;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cyvabex.th.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Calendar;

public class DataPickerFragment extends DialogFragment {

    public DatePickerDialog.OnDateSetListener dateSetListener;
    public boolean limitMaxAge = false,limitPastYears = false,limitFutureDays = false;
    public int year, month, day;
    AVLoadingIndicatorView loading;

    /** Gift-card dates: from today to 180 days ahead. */
    public void isCalendarByGiftcar(boolean giftCard) {
        limitFutureDays = giftCard;
    }

    /** The picked date goes to listener; loading, when given, is hidden once the picker opens. */
    public void setCallBack(DatePickerDialog.OnDateSetListener listener, AVLoadingIndicatorView loading) {
        this.dateSetListener = listener;
        this.loading = loading;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // The bundle must not be null. Missing date keys become 0, and the month is zero-based, as
        // DatePickerDialog expects.
        year = bundle.getInt("year");
        month = bundle.getInt("month");
        day = bundle.getInt("day");
        limitMaxAge = bundle.getBoolean("limit",false);
        limitPastYears = bundle.getBoolean("limitPast",false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.TimePickerTheme,
                dateSetListener, year,
                month, day);
        Calendar calendar = java.util.Calendar.getInstance();
        if (loading != null) {
            loading.hide();
        }
        // Set by isCalendarByGiftcar. The range then runs from today to 180 days ahead.
        if (limitFutureDays) {
            // In the gift-card case, limitMaxAge and limitPastYears are ignored.
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 180);
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            if (limitMaxAge) {
                // The latest date allowed is today minus 18 years.
                calendar.add(Calendar.YEAR, -18);
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            }
            if (limitPastYears) {
                // The calendar is shifted again from wherever it already is. On its own this sets
                // the minimum to 100 years back; with limitMaxAge also set, the minimum becomes
                // 118 years back.
                calendar.add(Calendar.YEAR, -100);
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            }
        }
        return dialog;
    }
}
