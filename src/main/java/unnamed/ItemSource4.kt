/*
 * Empty marker interface typed by a provider of view holders.
 */
package unnamed

interface ItemSource4<Item: ViewHolderProvider<out androidx.recyclerview.widget.k>> {

}
