/*
 * Handles taps on the barcode search screen; the int given at construction picks the behaviour.
 * Action 0 goes back, 1 toggles the on-screen keyboard, and any other value turns to the camera
 * scanner, asking for the camera permission first when needed. Keyboard and camera button
 * selection are kept apart: turning one on clears the other.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvabex.app.Main.ui.search.BarCodeActivity;
import com.cyvabex.app.Main.ui.search.BarCodeScannerActivity;

import java.util.regex.Pattern;

public final class BarCodeClickListener implements View.OnClickListener {
    /**
     * For example 2 or -1 both take the camera path.
     */
    public final int action;
    public final BarCodeActivity activity;

    public BarCodeClickListener(BarCodeActivity barCodeActivity, int i) {
        this.action = i;
        this.activity = barCodeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BarCodeActivity barCodeActivity = this.activity;
        int scanMode = BarCodeActivity.DEFAULT_SCAN_MODE;
        switch (i) {
            case 0:
                barCodeActivity.getOnBackPressedDispatcher().c();
                return;
            case 1:
                // Flipped first so the check below reads the new state.
                barCodeActivity.keyboardButton.setSelected(!barCodeActivity.keyboardButton.isSelected());
                if (barCodeActivity.keyboardButton.isSelected()) {
                    View searchInput = barCodeActivity.searchInput;
                    Pattern pattern = MyTools.pattern;
                    if (searchInput.requestFocus() && !((InputMethodManager) barCodeActivity.getSystemService("input_method"))
                            .showSoftInput(searchInput, 1)) {
                        // If the input method declines to show, the window's soft-input mode is
                        // set instead.
                        barCodeActivity.getWindow().setSoftInputMode(4);
                    }
                    barCodeActivity.cameraButton.setSelected(false);
                } else {
                    MyTools.hideKeyboard(barCodeActivity);
                }
                return;
            default:
                barCodeActivity.keyboardButton.setSelected(false);
                MyTools.hideKeyboard(barCodeActivity);
                // Only a result of 0 starts BarCodeScannerActivity through pickLauncher; otherwise
                // scanLauncher gets the camera permission name.
                if (PermissionHelper.checkPermission(barCodeActivity, "android.permission.CAMERA") == 0) {
                    barCodeActivity.cameraButton.setSelected(true);
                    Intent intent = new Intent(barCodeActivity, BarCodeScannerActivity.class);
                    barCodeActivity.pickLauncher.launch(intent);
                    return;
                }
                barCodeActivity.scanLauncher.launch("android.permission.CAMERA");
                return;
        }
    }
}
