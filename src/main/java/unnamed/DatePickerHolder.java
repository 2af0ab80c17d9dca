/*
 * Wraps a single MaterialDatePicker in a final field set once by the constructor.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerHolder {
    public final MaterialDatePicker picker;

    public DatePickerHolder(MaterialDatePicker materialDatePicker) {
        this.picker = materialDatePicker;
    }
}
