/*
 * Marker interface with no members whose Item parameter must be a ViewHolderProvider.
 */
package unnamed

interface AdapterItemHolder<Item : ViewHolderProvider<out androidx.recyclerview.widget.k>>
