/*
 * Empty interface that limits its item type to ViewHolderProvider subtypes.
 */
package unnamed

interface ItemContainer<Item : ViewHolderProvider<out androidx.recyclerview.widget.k>> {

}
