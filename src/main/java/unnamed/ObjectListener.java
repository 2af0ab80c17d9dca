/*
 * Fixes the option holder's type argument to Object.
 */
package unnamed;

public interface ObjectListener extends OptionHolder<Object> {}
