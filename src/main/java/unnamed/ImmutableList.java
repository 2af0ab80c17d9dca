/*
 * Abstract read-only list built on size and get: every mutator throws
 * UnsupportedOperationException, and search, equality, hashing and iteration are written in terms
 * of those two calls. The static factories reject null elements and then pass the array to
 * fromArray, which returns the shared EMPTY instance for length zero. Serialization goes through
 * writeReplace, and readObject refuses direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
   /**
    * Shared iterator that listIterator hands out for any empty list, so no new iterator is
    * created.
    */
   public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ImmutableObjectArray.EMPTY, 0);

   /**
    * A list from AbstractImmutableCollection is returned as-is unless it is a partial view, which
    * is copied into a new array-backed list; any other collection is copied through toArray and
    * checked for nulls.
    */
   public static ImmutableList copyOf(Collection collection) {
      if (collection instanceof AbstractImmutableCollection) {
         ImmutableList list = ((AbstractImmutableCollection)collection).asImmutableList();
         ImmutableList result = list;
         if (list.isPartialView()) {
            Object[] objects = list.toArray(AbstractImmutableCollection.items);
            result = fromArray(objects.length, objects);
         }

         return result;
      } else {
         Object[] objects = collection.toArray();
         Preconditions.requireNoNulls(objects.length, objects);
         return fromArray(objects.length, objects);
      }
   }

   /**
    * Clones the argument first so later writes to the caller's array cannot reach the list; an
    * empty array returns EMPTY without cloning.
    */
   public static ImmutableObjectArray copyOfArray(Object[] elements) {
      if (elements.length == 0) {
         return ImmutableObjectArray.EMPTY;
      } else {
         Object[] objects = (Object[])elements.clone();
         Preconditions.requireNoNulls(objects.length, objects);
         return fromArray(objects.length, objects);
      }
   }

   /**
    * Does no null check of its own, so each caller in this file either checks first or passes the
    * contents of an immutable collection.
    */
   public static ImmutableObjectArray fromArray(int length, Object[] elements) {
      return (ImmutableObjectArray)(length == 0 ? ImmutableObjectArray.EMPTY : new ImmutableObjectArray(length, elements));
   }

   /**
    * Direct deserialization is refused; instances are written as the SerializedImmutableList from
    * writeReplace and are read back through it.
    */
   private void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Use SerializedForm");
   }

   public static ImmutableObjectArray of(Object element) {
      Object[] objects = new Object[]{element};
      Preconditions.requireNoNulls(1, objects);
      return fromArray(1, objects);
   }

   public static ImmutableObjectArray of(Object first, Object second) {
      Object[] objects = new Object[]{first, second};
      Preconditions.requireNoNulls(2, objects);
      return fromArray(2, objects);
   }

   public static ImmutableObjectArray of(Long first, Long second, Long third, Long fourth, Long fifth) {
      Object[] objects = new Object[]{first, second, third, fourth, fifth};
      Preconditions.requireNoNulls(5, objects);
      return fromArray(5, objects);
   }

   /**
    * getClass forces a NullPointerException on a null ordering before any copying; Arrays.sort on
    * objects is stable, so equal elements keep their collection order.
    */
   public static ImmutableObjectArray sortedCopyOf(ElementOrdering ordering, AbstractCollection collection) {
      ordering.getClass();
      Object[] objects = collection.toArray();
      Preconditions.requireNoNulls(objects.length, objects);
      Arrays.sort(objects, ordering);
      return fromArray(objects.length, objects);
   }

   @Override
   public final ImmutableListIterator listIterator(int index) {
      // The index may equal size, which puts the cursor after the last element; for size 3,
      // indexes 0 to 3 are accepted and 4 throws.
      if (index < 0 || index > this.size()) {
         throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + this.size() + ")");
      }
      ImmutableListIterator iterator;
      if (this.isEmpty()) {
         iterator = EMPTY_ITERATOR;
      } else {
         iterator = new ImmutableListIterator(this, index);
      }

      return iterator;
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      IndexPreconditions.checkRange(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      ImmutableList result;
      // A full-range request returns this and an empty range returns EMPTY; otherwise a view is
      // made, so size 5 with 1 and 3 gives a view of length 2 starting at index 1.
      if (length == this.size()) {
         result = this;
      } else if (length == 0) {
         result = ImmutableObjectArray.EMPTY;
      } else {
         result = new ImmutableSubList(this, fromIndex, length);
      }

      return result;
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean contains(Object element) {
      boolean found;
      if (this.indexOf(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final ImmutableList asImmutableList() {
      return (ImmutableList)this;
   }

   /**
    * Follows the List contract of equal sizes and pairwise equal elements in order; RandomAccess
    * lists are compared by index, and other lists are walked with two iterators.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof List) {
            List otherList = (List)other;
            int size = this.size();
            if (size == otherList.size()) {
               if (otherList instanceof RandomAccess) {
                  for (int index = 0; index < size; ++index) {
                     if (!NullSafeEquals.equalsNullable(this.get(index), otherList.get(index))) {
                        return false;
                     }
                  }

                  return true;
               }

               Iterator iterator = this.iterator();
               Iterator otherIterator = otherList.iterator();

               // The loop stops at the first mismatch or when the other list runs out; once this
               // iterator is done, the lists are equal only if the other iterator is done too.
               do {
                  if (!iterator.hasNext()) {
                     return otherIterator.hasNext() ^ true;
                  }
               } while(otherIterator.hasNext() && NullSafeEquals.equalsNullable(iterator.next(), otherIterator.next()));

               return false;
            }
         }

         return false;
      }
   }

   /**
    * Writes the elements into destination starting at offset and returns the next free slot, so
    * offset 3 and size 2 fill slots 3 and 4 and return 5; destination must have that room.
    */
   @Override
   public int copyInto(int offset, Object[] destination) {
      int size = this.size();

      for(int index = 0; index < size; ++index) {
         destination[offset + index] = this.get(index);
      }

      return offset + size;
   }

   /**
    * Uses the List.hashCode formula, starting at 1 and folding each element as hash * 31 +
    * elementHash, so one element with hash 7 gives 38; the or-zero steps leave the value
    * unchanged.
    */
   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int index = 0; index < size; ++index) {
         hash = (hash * 31 + this.get(index).hashCode() | 0) | 0;
      }

      return hash;
   }

   /**
    * A null argument is never searched for and gives -1 at once; otherwise the first index whose
    * element equals the argument is returned.
    */
   @Override
   public final int indexOf(Object element) {
      int notFound = -1;
      int result = notFound;
      if (element != null) {
         int index = 0;
         int size = this.size();

         while(true) {
            result = notFound;
            if (index >= size) {
               break;
            }

            if (element.equals(this.get(index))) {
               result = index;
               break;
            }

            ++index;
         }
      }

      return result;
   }

   @Override
   public Iterator iterator() {
      return this.listIterator(0);
   }

   /**
    * Scans from the end toward index 0, so the highest matching index wins; null gives -1.
    */
   @Override
   public final int lastIndexOf(Object element) {
      int result;
      if (element == null) {
         result = -1;
      } else {
         for(int index = this.size() - 1; index >= 0; --index) {
            result = index;
            if (element.equals(this.get(index))) {
               return result;
            }
         }

         result = -1;
      }

      return result;
   }

   @Override
   public ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final UnmodifiableListIterator unmodifiableIterator() {
      return this.listIterator(0);
   }

   /**
    * Serialization replaces this list with a SerializedImmutableList that holds the element array
    * from toArray.
    */
   @Override
   public Object writeReplace() {
      return new SerializedImmutableList(this.toArray(AbstractImmutableCollection.items));
   }
}
