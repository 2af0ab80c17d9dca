/*
 * Single-method callback that receives an Exception and returns nothing.
 */
package unnamed;

public interface ErrorCallback{
    void onError(Exception e);
}
