/*
 * Fixes OptionHolder's type argument to Object and adds no members.
 */
package unnamed;

public interface ObjectCallback2 extends OptionHolder<java.lang.Object> {

}
