/*
 * Runnable with two modes, chosen by the constructor that built it. Mode 0 delivers a finished
 * request's result (response code, exception, body bytes and map) to the request's
 * responseHandler. Mode 1 walks four parallel lists and gives transition names to two groups of
 * views. The generic fields first to fourth hold different things in each mode, and run casts them
 * back according to type.
 */
package unnamed;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Serializable second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the response code in mode 0 and the number of list entries to process in mode 1.
     */
    public final int count;

    public DispatchRunnable2(PendingRequest request, int responseCode, Exception e, byte[] bytes, Map map) {
        this.type = 0;
        this.first = request;
        this.count = responseCode;
        this.second = e;
        this.third = bytes;
        this.fourth = map;
    }

    public DispatchRunnable2(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.type = 1;
        this.count = i;
        this.first = arrayList;
        this.second = arrayList2;
        this.third = arrayList3;
        this.fourth = arrayList4;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object fourth = this.fourth;
        Object third = this.third;
        Serializable serializable = this.second;
        Object obj = this.first;
        switch (type) {
            case 0:
                PendingRequest request = (PendingRequest) obj;
                Exception e = (Exception) serializable;
                byte[] bytes = (byte[]) third;
                Map map = (Map) fourth;
                ((ResponseDeliveryListener) request.responseHandler).deliver(request.requestId, this.count, e, bytes, map);
                return;
            default:
                // Each of the four lists must hold at least count items, or get throws
                // IndexOutOfBoundsException; with count 2, views first[0] and first[1] get names
                // second[0] and second[1], and third[0] and third[1] get fourth[0] and fourth[1].
                for (int i = 0; i < this.count; i++) {
                    View view = (View) ((ArrayList) obj).get(i);
                    String str = (String) ((ArrayList) serializable).get(i);
                    WeakHashMap weakHashMap = p49.a;
                    ViewCompatHelper.setTransitionName(view, str);
                    View view2 = (View) ((ArrayList) third).get(i);
                    ViewCompatHelper.setTransitionName(view2, (String) ((ArrayList) fourth).get(i));
                }
                return;
        }
    }
}
