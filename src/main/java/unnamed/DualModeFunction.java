/*
 * One-argument function whose behaviour is chosen by kind. Kind 0 casts the argument to
 * ElementMetadata and returns its lookup of target. Any other kind casts it to QueryArgs and
 * returns Boolean.TRUE only when it is not a root and its parent equals target.
 */
package unnamed;

public final class DualModeFunction extends Lambda2 implements OneArgFunction {
    public final int kind;
    public final QueryArgs target;

    public DualModeFunction(QueryArgs queryArgs, int i) {
        super(1);
        this.kind = i;
        this.target = queryArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        QueryArgs queryArgs = this.target;
        switch (i) {
            case 0:
                ElementMetadata metadata = (ElementMetadata) obj;
                metadata.getClass();
                return metadata.lookup(queryArgs);
            default:
                QueryArgs queryArgs2 = (QueryArgs) obj;
                queryArgs2.getClass();
                // isRoot is checked first, so getParent is never called on a root; a root argument
                // gives FALSE at once.
                return (queryArgs2.isRoot() || !queryArgs2.getParent().equals(queryArgs)) ? Boolean.FALSE : Boolean.TRUE;
        }
    }
}
