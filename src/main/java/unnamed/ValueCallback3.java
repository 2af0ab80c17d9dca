/*
 * Callback contract that receives one CallbackValue result through onResult.
 */
package unnamed;

public interface ValueCallback3 {
    void onResult(CallbackValue value);
}
