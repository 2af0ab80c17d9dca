/*
 * Receives the outcome of a Dexter permission request for BarCodeScannerActivity. A grant starts
 * the camera, and a denial finishes the activity. When Dexter asks for a rationale, the request
 * just continues without showing one.
 */
package unnamed;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cyvabex.app.Main.ui.search.BarCodeScannerActivity;

public final class ScannerPermissionListener implements PermissionListener {
    public final BarCodeScannerActivity activity;

    public ScannerPermissionListener(BarCodeScannerActivity barCodeScannerActivity) {
        this.activity = barCodeScannerActivity;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Denial closes the activity, so the scanner never runs without the permission.
        this.activity.finish();
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.activity.startCamera();
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // No rationale is shown; the token resumes the request straight away.
        permissionToken.continuePermissionRequest();
    }
}
