/*
 * Callback that receives one boxed Boolean result through onResult.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(Boolean value);
}
