/*
 * Callback for integer progress updates and a separate completion notification.
 */
package unnamed;

public interface ProgressListener {
    void setProgress(int progress);

    void finish();
}
