/*
 * Forwards campaign ids from event-service responses to two callbacks, one for viewed and one for
 * clicked campaigns. The b method decides whether a response applies and a extracts the ids, both
 * switching on kind. Kind 0 reads an oldCampaigns JSON array from the body and reports every id to
 * both callbacks. Any other kind reads the clicks and viewedMessages lists from the map in vb7.g.X
 * and reports each to its own callback. The a method does not repeat b's filter, flag or null-body
 * checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignStateHandler extends q2 {
    public final int kind;
    public final p57 viewedCallback;
    public final p57 clickedCallback;
    public final i77 filter;

    public CampaignStateHandler(final p57 viewedCallback, final p57 clickedCallback, final i77 filter, final int kind) {
        this.kind = kind;
        this.viewedCallback = viewedCallback;
        this.clickedCallback = clickedCallback;
        this.filter = filter;
    }

    /**
     * Collects the campaignId value of each map, in list order; a map without that key contributes
     * null, and an element that is not a Map, or a value that is not a String, throws
     * ClassCastException.
     */
    public static String[] campaignIds(final List list) {
        final ArrayList list2 = new ArrayList<String>(z21.k(list));
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object value = ((Map) iterator.next()).get("campaignId");
            list2.add((String)value);
        }
        return (String[]) list2.toArray(new String[0]);
    }

    @Override
    public final void a(final vb7 vb7) {
        switch (this.kind) {
            case 0: {
                final JSONObject b = vb7.b();
                final JSONArray optJSONArray = b.optJSONArray("oldCampaigns");
                if (optJSONArray != null) {
                    final int length = optJSONArray.length();
                    final String[] ids = new String[length];
                    // Entries are read with optString, so a number such as 12 becomes "12" instead
                    // of failing.
                    for (int length2 = optJSONArray.length(), i = 0; i < length2; ++i) {
                        ids[i] = optJSONArray.optString(i);
                    }
                    // Each callback gets its own copy of the array, so neither can change what the
                    // other one receives.
                    this.viewedCallback.b(new z03(Arrays.copyOf(ids, length)));
                    this.clickedCallback.b(new z03(Arrays.copyOf(ids, length)));
                    break;
                }
                break;
            }
            default: {
                final Map x = vb7.g.X;
                if (x != null && x.containsKey("clicks")) {
                    final Object value = x.get("clicks");
                    final String[] a = campaignIds((List) value);
                    // An empty clicks list sends nothing, so the callback never receives an empty
                    // array.
                    if (a.length != 0) {
                        this.clickedCallback.b(new z03(Arrays.copyOf(a, a.length)));
                    }
                }
                if (x != null && x.containsKey("viewedMessages")) {
                    final Object value2 = x.get("viewedMessages");
                    final String[] a2 = campaignIds((List) value2);
                    if (a2.length != 0) {
                        this.viewedCallback.b(new z03(Arrays.copyOf(a2, a2.length)));
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final boolean b(final vb7 vb7) {
        switch (this.kind) {
            case 0: {
                // Kind 0 declines whenever qx2.b reports EVENT_SERVICE_V4, while the other kind
                // below declines unless qx2.a contains that value's g().
                if (qx2.b(h44.EVENT_SERVICE_V4)) {
                    return false;
                }
                final JSONObject b = vb7.b();
                // Needs a body with oldCampaigns that also passes the filter; if the value under
                // that key is not an array, optJSONArray gives null and the response is declined.
                if (b != null && b.has("oldCampaigns") && this.filter.a(vb7.g)) {
                    final JSONArray oldCampaigns = b.optJSONArray("oldCampaigns");
                    return oldCampaigns != null && oldCampaigns.length() > 0;
                }
                return false;
            }
            default: {
                final h77 g = vb7.g;
                if (!qx2.a.contains(h44.EVENT_SERVICE_V4.g())) {
                    return false;
                }
                final boolean a = this.filter.a(g);
                final Map x = g.X;
                if (a) {
                    final int a2 = vb7.a;
                    // Accepts only when vb7.a lies in 200..299 and the map is non-empty with a
                    // viewedMessages or clicks key; for example 204 with clicks is accepted and
                    // 304 is declined.
                    if (200 <= a2 && a2 < 300 && ((x != null && !x.isEmpty() && x.containsKey("viewedMessages")) || (x != null && !x.isEmpty() && x.containsKey("clicks")))) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
