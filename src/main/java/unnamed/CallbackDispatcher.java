/*
 * Single-method callback that receives a finished Result.
 */
package unnamed;

public interface CallbackDispatcher {
    void deliver(Result result);
}
