/*
 * Result callback whose onResult ignores every MessageEvent it receives.
 */
package unnamed;

public final class NoOpListener implements ResultCallback2 {
    @Override
    public final void onResult(MessageEvent messageEvent) {
    }
}
