/*
 * Callback that receives swipe-direction data and integer status changes, with a shared default
 * ValueKind.
 */
package unnamed;

public interface ResultCallback3 {
    ValueKind DEFAULT_INSTANCE = new ValueKind(12);

    void onDataReceived(SwipeDirection swipeDirection);

    void onStatusChanged(int i);
}
