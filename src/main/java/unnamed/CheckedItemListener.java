/*
 * Keeps an adapter's set of selected positions and each item's selected flag in step when a row's
 * check box toggles, capping the set at the adapter's maxSelected. Checking adds this position,
 * first dropping one earlier selection if the cap is already met. Unchecking clears the flag and
 * removes the position.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.Iterator;
import java.util.Set;

public final class CheckedItemListener implements CompoundButton.OnCheckedChangeListener {
   public final ItemAdapter adapter;
   public final int position;
   public final ItemData model;

   public CheckedItemListener(ItemAdapter adapter, int position, ItemData model) {
      this.adapter = adapter;
      this.position = position;
      this.model = model;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      ItemAdapter adapter = this.adapter;
      Set<Integer> selected = adapter.selected;
      ItemData item = this.model;
      int position = this.position;
      if (isChecked) {
         // When the limit is reached, the oldest selection is unchecked first.
         if (selected.size() >= adapter.maxSelected && !selected.contains(position)) {
            // The first position the set's iterator yields is evicted: with maxSelected 3 and
            // selected {0, 4, 7}, checking row 9 removes the first yielded entry, say 0, and
            // leaves {4, 7, 9}.
            Iterator<Integer> iterator = selected.iterator();
            if (iterator.hasNext()) {
               int evicted = (Integer)iterator.next();
               iterator.remove();
               ((ItemData)adapter.items.get(evicted)).setSelected(Boolean.FALSE);
               // Only the evicted row is refreshed here, since its flag changed without its own
               // button being touched.
               adapter.notifyItemChanged(evicted);
            }
         }

         item.setSelected(Boolean.TRUE);
         selected.add(position);
      } else {
         item.setSelected(Boolean.FALSE);
         selected.remove(position);
      }
   }

}
