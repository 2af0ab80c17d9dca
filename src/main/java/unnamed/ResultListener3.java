/*
 * Callback interface that receives one Outcome through onResult.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(Outcome outcome);
}
