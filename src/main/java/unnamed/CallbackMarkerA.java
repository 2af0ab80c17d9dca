/*
 * Empty package-private marker interface with no methods.
 */
package unnamed;

interface CallbackMarkerA {
}
