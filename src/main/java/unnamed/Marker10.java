/*
 * Package-private marker interface that declares no methods.
 */
package unnamed;

interface Marker10 {}
