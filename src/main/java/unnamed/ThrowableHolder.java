/*
 * Holds one Throwable and prints as it; a null one makes toString throw.
 */
package unnamed;

public final class ThrowableHolder {
    public final Throwable throwable;

    public ThrowableHolder(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return throwable.toString();
    }
}
