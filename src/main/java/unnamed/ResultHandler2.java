/*
 * Callback that receives one StoreLocation through handle.
 */
package unnamed;

public interface ResultHandler2 {
    void handle(StoreLocation storeLocation);
}
