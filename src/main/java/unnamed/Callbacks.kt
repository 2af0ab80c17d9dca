/*
 * Groups an empty nested Callback marker interface with no members of its own.
 */
package unnamed

interface Callbacks {
    interface Callback
}
