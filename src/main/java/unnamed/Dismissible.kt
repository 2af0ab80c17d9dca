/*
 * Contract with a single dismiss() call that takes no arguments and returns nothing; implementers
 * decide its effect.
 */
package unnamed

public interface Dismissible {
    public fun dismiss()
}
