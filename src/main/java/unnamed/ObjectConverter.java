/*
 * Converter fixed to Object input and output, adding no methods of its own.
 */
package unnamed;

public interface ObjectConverter extends Converter<Object, Object> {

}
