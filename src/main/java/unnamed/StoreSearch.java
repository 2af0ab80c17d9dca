/*
 * Sends a keyword search for stores through the shared API client, using the session's API version
 * and login type. The getStores result goes to the result adapter as its callback.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
public final class StoreSearch extends SearchController {
    public ResultAdapter resultAdapter;

    public final void searchStores(String search) {
        ResultAdapter adapter = this.resultAdapter;
        // getClass throws NullPointerException at once when no result adapter has been set, before
        // any request is queued.
        adapter.getClass();
        JsonPayload payload = new JsonPayload();
        payload.putString("keyword", search);
        ApiCaller.enqueue(((API) ApiClient.getInstance().service).searchStores(SessionManager2.getInstance2().apiVersion, SessionManager2.getInstance2().loginType, "vtex", payload), "mainAPI", "getStores", adapter);
    }
}
