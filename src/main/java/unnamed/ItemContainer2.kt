/*
 * Empty generic interface whose type parameter must be an AdapterItemHolder of a
 * ViewHolderProvider over a subtype of k.
 */
package unnamed

import androidx.recyclerview.widget.k

interface ItemContainer2<T: AdapterItemHolder<out ViewHolderProvider<out k>>>
