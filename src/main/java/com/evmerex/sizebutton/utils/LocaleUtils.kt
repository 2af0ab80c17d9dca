/*
 * Returns the language code of the first locale in the default locale list.
 */
package com.evmerex.sizebutton.utils

import android.os.LocaleList

class LocaleUtils {
    companion object {
        val currentLanguage: String
            get() = LocaleList.getDefault()[0].language
    }
}
