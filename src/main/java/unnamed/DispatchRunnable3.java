/*
 * Runs one of three deferred calls on the owner, chosen by the index fixed at construction. Each
 * call gets the animation's count, its value cast to ie5, the tracked map and the request.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {

    public final int dispatchIndex;

    public final SwipeAnimation state;

    public final le5 owner;

    public final TrackedMap listener;

    public final qd5 request;

    public DispatchRunnable3(SwipeAnimation state, le5 owner, TrackedMap listener, qd5 request, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.state = state;
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        int dispatchIndex = this.dispatchIndex;
        qd5 requestedProduct = this.request;
        TrackedMap metrics = this.listener;
        le5 owner = this.owner;
        SwipeAnimation state = this.state;
        // Index 0 calls k and index 1 calls q. Every other value, negatives included, falls to o,
        // so out-of-range indexes are never rejected. The cast throws ClassCastException if
        // state.value is not an ie5.
        switch(dispatchIndex) {
            case 0:
                owner.k(state.count, (ie5) state.value, metrics, requestedProduct);
                return;
            case 1:
                owner.q(state.count, (ie5) state.value, metrics, requestedProduct);
                return;
            default:
                owner.o(state.count, (ie5) state.value, metrics, requestedProduct);
        }
    }
}
