package com.evmerex.sizebutton.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.evmerex.sizebutton.R

/**
 * The privacy note of the size form: what happens to the measures entered.
 */
class PrivacyDialog {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.sizebutton_privacy_title)
            .setMessage(R.string.sizebutton_privacy_text)
            .setPositiveButton(R.string.sizebutton_ok, null)
            .show()
    }
}
