package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no members; Model pairs a model type with VH.
 */
interface ViewHolderBinder2<Model, VH : RecyclerView.ViewHolder> {}
