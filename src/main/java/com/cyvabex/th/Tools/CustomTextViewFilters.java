package com.cyvabex.th.Tools;

import android.text.InputFilter;

/**
 * Input filters for the form fields: a length cap per field.
 */
public class CustomTextViewFilters {

    /**
     * With limitLength true the field gets one filter that caps its text at maxLength characters;
     * with false it gets none. setFilters replaces any filters already on the field.
     */
    public static InputFilter[] getFilters(boolean limitLength, int maxLength) {
        if (limitLength) {
            return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }
        return new InputFilter[0];
    }
}
