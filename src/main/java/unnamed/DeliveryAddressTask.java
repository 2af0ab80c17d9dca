/*
 * A Runnable for a DeliveryFragment whose mode picks one of two actions. Mode 0 has the fragment
 * reload user addresses; any other mode requests addresses from the API. Both branches return
 * silently when the session, its user or the user's document id is missing or empty.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import com.cyvabex.app.Bag.DeliveryFragment;

import java.util.List;

public final class DeliveryAddressTask implements Runnable {

    public final int mode;

    public final DeliveryFragment fragment;

    public DeliveryAddressTask(DeliveryFragment deliveryFragment, int i) {
        this.mode = i;
        this.fragment = deliveryFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DeliveryFragment deliveryFragment = this.fragment;
        switch (i) {
            case 0:
                SessionManager2 sessionManager2 = deliveryFragment.session;
                if (sessionManager2 == null) return;
                UserProfile2 userProfile2 = sessionManager2.userObject;
                if (userProfile2 == null || TextUtils2.isNullOrEmpty(userProfile2.getDocumentId())) return;

                deliveryFragment.loadUserAddresses();
                break;
            default:
                SessionManager2 sessionManager22 = deliveryFragment.session;
                if (sessionManager22 == null) return;
                UserProfile2 userProfile22 = sessionManager22.userObject;
                if (userProfile22 == null || TextUtils2.isNullOrEmpty(userProfile22.getDocumentId())) return;

                // Reads apiVersion, loginType and the document id from the same session that was
                // checked above.
                API storeApi = (API) ApiClient.getInstance().context;
                SessionManager2 ses = deliveryFragment.session;
                ApiCall<List<Address>> call = storeApi.getAddresses(ses.apiVersion, ses.loginType, "vtex", new EncodedPayload(ses.userObject.getDocumentId()));

                deliveryFragment.getContext();

                // The fragment goes in with the call and the "mainAPI"/"getAddressByUserId"
                // labels.
                ApiCallCaller.execute(call, "mainAPI", "getAddressByUserId", deliveryFragment);

                break;
        }
    }
}
