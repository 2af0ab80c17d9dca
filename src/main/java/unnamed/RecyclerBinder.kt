package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Combines Adapter and ViewHolderBinder for one ViewHolder type VH.
 */
interface RecyclerBinder<VH : RecyclerView.ViewHolder>:Adapter<VH>,ViewHolderBinder<VH>
