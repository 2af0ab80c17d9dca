/*
 * Dialog button listener that captures a token, a NewsBinding request, a code and two dates, and
 * on any click passes all five to the dialog's u method in a single call.
 */
package unnamed;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public final class DeviceAuthConfirmListener implements DialogInterface.OnClickListener {

    public final String token;

    public final NewsBinding request;

    public final Date refreshDate;

    public final String code;

    public final DeviceAuthDialog dialog;

    public final Date expirationDate;

    /**
     * The fifth argument becomes expirationDate and the sixth becomes refreshDate; onClick passes
     * them back to u in that same order.
     */
    public DeviceAuthConfirmListener(DeviceAuthDialog deviceauthdialog, String s, NewsBinding newsbinding, String s1, Date date, Date date1) {
        dialog = deviceauthdialog;
        token = s;
        request = newsbinding;
        code = s1;
        expirationDate = date;
        refreshDate = date1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Date date = expirationDate;
        Date date1 = refreshDate;
        dialog.u(token, request, code, date, date1);
    }
}
