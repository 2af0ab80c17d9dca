/*
 * ProviderBase subtype with a covariant type parameter bounded by androidx.recyclerview.widget.k.
 */
package unnamed

interface ViewHolderProvider<out VH : androidx.recyclerview.widget.k> : ProviderBase
