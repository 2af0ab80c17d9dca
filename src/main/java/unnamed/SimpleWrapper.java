/*
 * Final BaseWrapper subtype that only forwards its WrapperSource to the parent constructor.
 */
package unnamed;

public final class SimpleWrapper extends BaseWrapper {

    public SimpleWrapper(WrapperSource source) {
        super(source);
    }
}
