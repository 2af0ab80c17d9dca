/*
 * Routes two kinds of result back into a BarCodeActivity, chosen by the kind fixed at
 * construction. Kind 0 receives the camera-permission outcome as a Boolean. If permission is
 * granted, it opens BarCodeScannerActivity through the activity's pickLauncher. If it is denied,
 * it deselects the camera button and either shows a dialog pointing to settings or shows a short
 * toast. Any other kind receives the scanner's ActivityResult. If that result succeeded and
 * carries text, it fills the search box and returns the text to whoever started the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.cyvabex.app.Main.ui.search.BarCodeActivity;
import com.cyvabex.app.Main.ui.search.BarCodeScannerActivity;

public final class BarCodeActivityCallback implements Callback3 {
    
    public final int kind;
    public final BarCodeActivity activity;

    public BarCodeActivityCallback(BarCodeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 0:
                Boolean isGranted = (Boolean) value;
                int i = BarCodeActivity.DEFAULT_SCAN_MODE;
                if (isGranted) {
                    Intent scanIntent = new Intent(activity, BarCodeScannerActivity.class);
                    activity.pickLauncher.launch(scanIntent);
                } else {
                    activity.cameraButton.setSelected(false);
                    // shouldShowRequestPermissionRationale returns false after the user refused
                    // and chose not to be asked again, so this branch offers the settings dialog.
                    // When it returns true, a short toast is shown instead.
                    if (!activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Permiso requerido");
                        AlertParams params = builder.params;
                        params.message = "Has bloqueado el acceso a la cámara. Debes habilitarlo manualmente en ajustes para usar el escáner.";
                        DialogClickListener settingsListener = new DialogClickListener(0, activity);
                        params.positiveButtonText = "Ir a Ajustes";
                        params.positiveButtonListener = settingsListener;
                        params.negativeButtonText = "Cancelar";
                        params.negativeButtonListener = null;
                        builder.create().show();
                    } else {
                        Toast.makeText(activity, "Permiso de cámara necesario", 0).show();
                    }
                }
                break;
            default:
                ActivityResult result = (ActivityResult) value;
                int scanMode = BarCodeActivity.DEFAULT_SCAN_MODE;
                if (activity.cameraButton != null) {
                    activity.cameraButton.setSelected(false);
                }
                // -1 is Activity.RESULT_OK. A cancelled scan, missing data or a null "text" extra
                // leaves the activity open, with only the button deselected.
                if (result.resultCode == -1 && result.data != null) {
                    String scannedText = result.data.getStringExtra("text");
                    if (scannedText != null) {
                        activity.searchInput.setText(scannedText);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("text", scannedText);
                        // The scanned text goes back under the same "text" extra the scanner used,
                        // and the activity then closes.
                        activity.setResult(-1, resultIntent);
                        activity.finish();
                    }
                }
                break;
        }
    }
}
