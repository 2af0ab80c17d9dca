/*
 * A boolean test on one input; apply accepts any Object, not just T.
 */
package unnamed;

@CompatibilityMarker
public interface ValuePredicate<T> {
    boolean apply(final Object input);
}
