/*
 * Subtype of Observer2 that adds no members of its own.
 */
package unnamed

interface Observer3 : Observer2
