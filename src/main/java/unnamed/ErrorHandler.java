/*
 * Implements the ErrorHandler2 callback and keeps the integer given to its constructor in type,
 * where onError reads it.
 */
package unnamed;

public final class ErrorHandler implements ErrorHandler2 {
    public final int type;

    private final void logFailure(Throwable th) {
    }

    private final void reportFailure(Throwable th) {
    }

    public ErrorHandler(int i) {
        this.type = i;
    }

    @Override // unnamed.ErrorHandler2
    public final void onError(Throwable th) {
        int i = this.type;
    }
}
