/*
 * Provides one shared ThrowingBiConsumer5 whose accept raises the throwable that
 * ErrorFactory.forValue builds from its first argument, ignoring the second. Loading the class
 * first creates INSTANCE and then runs the static block, which registers a single deeply nested
 * ClassChains structure.
 */
package unnamed;

public final class ThrowingHandler5 implements ThrowingBiConsumer5 {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    // Registers the nested chain of target classes once the class is loaded
    static {
        // The structure is built inside out. ChainSeed(1) is attached to ChainTarget, then
        // thirteen wrap calls numbered 2 to 14 each enclose the previous attach result, and each
        // result is attached again, giving fourteen attach calls in all.
        ClassChains.register(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, ClassChains.wrap(
                ClassChains.attach(ChainTarget.class, new ChainSeed(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
