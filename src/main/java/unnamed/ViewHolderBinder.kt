package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds no members beyond those of ViewHolderProvider.
 */
public interface ViewHolderBinder<VH : RecyclerView.ViewHolder> : ViewHolderProvider<VH> {
}
