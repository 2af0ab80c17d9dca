/*
 * Abstract ValueWrapper subtype that passes the wrapped object straight to its parent constructor.
 */
package unnamed;

public abstract class AbstractHolder extends ValueWrapper {

    public AbstractHolder(Object object) {
        super(object);
    }
}
