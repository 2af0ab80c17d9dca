/*
 * Empty generic interface whose Item must be a ViewHolderProvider over a subtype of k.
 */
package unnamed

import androidx.recyclerview.widget.k

interface ItemHolder<Item : ViewHolderProvider<out k>>
