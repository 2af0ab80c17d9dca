/*
 * Holds a singleton and a LazyRef created in PUBLICATION mode from SharedLambdas.holderInit.
 */
package unnamed;

public final class LazyHolder3 {

    public static final LazyRef lazyValue;
    public static final LazyHolder3 instance;

    static {
        instance = new LazyHolder3();
        lazyValue = Lazies.create(LazyMode.PUBLICATION, SharedLambdas.holderInit);
    }
}
