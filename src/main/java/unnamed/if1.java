/*
 * Generic interface with type parameters F and T whose single method t takes an Object and returns
 * an Object.
 */
package unnamed;

public interface if1<F, T> {

   Object t(Object input);

}
