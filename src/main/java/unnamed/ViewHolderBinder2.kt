package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds no members to ViewHolderProvider; Model pairs a model type with VH.
 */
interface ViewHolderBinder2<Model, VH : RecyclerView.ViewHolder> : ViewHolderProvider<VH> {}
