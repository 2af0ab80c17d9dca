/*
 * List view over a ListSource where type selects what get returns: 0 returns the key at the index,
 * 1 returns an IndexedEntry, and any other value returns the value.
 */
package unnamed;

public final class IndexedView extends IndexedBase {
   public final ListSource list;
   public final int type;

   public IndexedView(ListSource list, int type) {
      super(list);
      this.type = type;
      this.list = list;
   }

   @Override
   public final Object get(int index) {
      int type = this.type;
      ListSource list = this.list;
      switch(type) {
      case 0:
         return list.keys()[index];
      case 1:
         // A fresh entry object is built on every call, not cached.
         return new IndexedEntry(list, index);
      default:
         return list.values()[index];
      }
   }
}
