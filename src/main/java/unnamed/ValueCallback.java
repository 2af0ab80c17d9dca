/*
 * Callback that receives a sender and a result, both BaseEntity objects, through its one onValue
 * method.
 */
package unnamed;

public interface ValueCallback {

    void onValue(BaseEntity sender, BaseEntity result);

}
