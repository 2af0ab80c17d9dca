/*
 * Empty generic interface whose type parameter must be an xv3 over a subtype of k.
 */
package unnamed

import androidx.recyclerview.widget.k

interface ItemFactoryHolder<ItemVHFactory : xv3<out k>>
