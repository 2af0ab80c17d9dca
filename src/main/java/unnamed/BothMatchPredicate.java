/*
 * A two-argument predicate that returns Boolean true only when the first entity equals the first
 * selector and the second entity equals the second, both compared with NullSafeEquality.equal.
 */
package unnamed;

public final class BothMatchPredicate extends LambdaBase implements SuspendBiFunction {
    public final Selector first;
    public final Selector second;

    public BothMatchPredicate(Selector first, Selector second) {
        super(2);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseEntity left = (BaseEntity) obj;
        BaseEntity right = (BaseEntity) obj2;
        return Boolean.valueOf(NullSafeEquality.equal(left, this.first) && NullSafeEquality.equal(right, this.second));
    }
}
