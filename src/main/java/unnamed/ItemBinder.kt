/*
 * Binds an item holder after the binder is given an index.
 */
package unnamed

interface ItemBinder {
    fun setIndex(index: Int)
    fun bind(holder: ItemHolder?)
}
