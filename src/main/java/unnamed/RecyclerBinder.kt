package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolderBinder for one ViewHolder type VH.
 */
interface RecyclerBinder<VH : RecyclerView.ViewHolder>:ViewHolderBinder<VH>
