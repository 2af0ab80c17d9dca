/*
 * Interface with one no-argument method, onComplete, used to signal completion.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
