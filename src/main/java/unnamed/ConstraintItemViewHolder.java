/*
 * Row holder that passes the binding's root, cast to ConstraintLayout, to the superclass
 * constructor and keeps references to the owning adapter and the binding.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemViewHolder extends androidx.recyclerview.widget.k {
    public final ShopItemsAdapter adapter;
    public final ItemBinding binding;

    public ConstraintItemViewHolder(ShopItemsAdapter adapter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
