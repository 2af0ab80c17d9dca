/*
 * A single no-argument callback that signals some work has finished.
 */
package unnamed;

public interface CompletionListener {

    void onComplete();
}
