/*
 * Abstract base whose only constructor passes the superclass a zero, three nulls and defaultValue,
 * which is also zero.
 */
package unnamed;

public abstract class BaseSpec extends ReceiverFunctionReference implements QuadFunction2 {
    public static final int defaultValue = 0;

    protected BaseSpec() {
        super(0, null, null, null, defaultValue);
    }
}
