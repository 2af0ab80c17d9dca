package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no members.
 */
public interface ViewHolderBinder<VH : RecyclerView.ViewHolder> {
}
