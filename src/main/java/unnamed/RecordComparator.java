/*
 * Compares two Records by their type constructors through PathUtils. The comparison factory is
 * built from the default ComparatorOptions, and a new one is created on every call. matches builds
 * the factory with false and uses plain isEqual. matchesStrict builds it with true and also passes
 * the shared PathUtils.FLAGS.
 */
package unnamed;

public final class RecordComparator implements RecordMatcher {
    public final ComparatorOptions options = ComparatorOptions.DEFAULT;
    public final ValueHolder valueHolder = new ValueHolder(ValueHolder.DEFAULT);

    @Override
    public final ValueHolder getValueHolder() {
        return valueHolder;
    }

    @Override
    public final boolean matches(final Record value1, final Record value2) {
        return PathUtils.isEqual(
                JsonValues.createFactory(false, options, 6),
                value1.getTypeConstructor(),
                value2.getTypeConstructor());
    }

    @Override
    public final ParentRef getDefaults() {
        return ParentRef.DEFAULT;
    }

    public final boolean matchesStrict(final Record value1, final Record value2) {
        final TaskState factory = JsonValues.createFactory(true, options, 6);
        return PathUtils.isEqualWithFlags(
                PathUtils.FLAGS,
                factory,
                value1.getTypeConstructor(),
                value2.getTypeConstructor());
    }
}
