/*
 * Turns a chosen index into a stored selection for one row of a slider adapter. The index picks an
 * id from ids and a label from titles, which are read as parallel lists. Both are stored under the
 * fixed adapter position, and then only that row is redrawn. The kind value chosen at construction
 * decides which of the two adapter types receives the values, and the adapter must really be of
 * that type or the cast throws.
 */
package unnamed;

import java.util.ArrayList;

public final class AdapterItemUpdater implements ItemClickListener
{
    public final androidx.recyclerview.widget.g adapter;
    public final ArrayList ids;
    public final int position;
    public final ArrayList titles;
    public final int kind;

    public AdapterItemUpdater(androidx.recyclerview.widget.g adapter, final ArrayList ids, final int position, final ArrayList titles, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.ids = ids;
        this.position = position;
        this.titles = titles;
    }

    @Override
    public final void accept(final Integer index) {
        // A kind of 0 targets ProductSliderAdapter3, and any other value falls to the default
        // branch and targets ProductSliderAdapter2. Each branch writes the id and the label into
        // that adapter's two per-position maps.
        switch (this.kind) {
            default: {
                final ProductSliderAdapter2 sliderAdapter = (ProductSliderAdapter2)this.adapter;
                final ArrayList ids = this.ids;
                final ArrayList titles = this.titles;
                final int position = this.position;
                // Only ids bounds the index, so titles must be at least as long as ids or the
                // label lookup throws. A negative or too-large index leaves the adapter unchanged
                // and triggers no redraw.
                if (index >= 0 && index < ids.size()) {
                    sliderAdapter.selectedIndexByPosition.put(position, (Integer)ids.get(index));
                    sliderAdapter.labelByPosition.put(position, (String)titles.get(index));
                    final String label = (String)titles.get(index);
                    // The redraw comes after both map writes, so the row rebinds with the new id
                    // and label together.
                    sliderAdapter.notifyItemChanged(position);
                }
                return;
            }
            case 0: {
                final ProductSliderAdapter3 sliderAdapter = (ProductSliderAdapter3)this.adapter;
                final ArrayList ids2 = this.ids;
                final ArrayList titles2 = this.titles;
                final int position2 = this.position;
                if (index >= 0 && index < ids2.size()) {
                    sliderAdapter.positionIndexes.put(position2, (Integer)ids2.get(index));
                    sliderAdapter.selectedColors.put(position2, (String)titles2.get(index));
                    final String label2 = (String)titles2.get(index);
                    // Same redraw step as the default branch, here for the ProductSliderAdapter3
                    // maps.
                    sliderAdapter.notifyItemChanged(position2);
                }
                return;
            }
        }
    }
}
