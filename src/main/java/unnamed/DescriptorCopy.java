/*
 * Descriptor that keeps a LazyValue built from a caller-supplied thunk beside the base fields;
 * substitute makes a fresh copy of this descriptor under a new owner, name and index.
 */
package unnamed;

import java.util.Objects;

public final class DescriptorCopy extends DescriptorBase {
   public final LazyValue wrapper;

   public DescriptorCopy(Selector owner, TrackNode original, int index, Annotations annotations, NameSegment name, TypeBase type, boolean reified, boolean usesContextReceivers, boolean scriptedProperty, TypeBase directMembers, Visibility visibility, Thunk thunk) {
      super(owner, original, index, annotations, name, type, reified, usesContextReceivers, scriptedProperty, directMembers, visibility);
      this.wrapper = new LazyValue(thunk);
   }

   /**
    * Builds the copy with a null original and PUBLIC visibility and carries over the type,
    * annotations and flags; it passes a ValueSupplier over this descriptor as the thunk.
    * requireNonNull makes a missing annotations or type fail at once with a NullPointerException.
    */
   @Override
   public final TrackNode substitute(Substitutor substitutor, NameSegment name, int index) {
      Annotations annotations = (Annotations)Objects.requireNonNull(this.getAnnotations());
      TypeBase type = (TypeBase)Objects.requireNonNull(this.getType());
      return new DescriptorCopy(substitutor, (TrackNode)null, index, annotations, name, type, this.isReified(), this.usesContextReceivers, this.isScriptedProperty, this.directMembers, Visibility.PUBLIC, new ValueSupplier(0, this));
   }
}
