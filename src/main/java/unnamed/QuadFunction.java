/*
 * Generic type with four input parameters and one result; it declares no methods.
 */
package unnamed;

public interface QuadFunction<V1, V2, V3, V4, U> {
}
