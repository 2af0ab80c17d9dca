/*
 * Interface with one boolean check that tells whether an object is valid.
 */
package unnamed;

public interface Validatable {

    public abstract boolean isValid();
}
