/*
 * Wraps a reflective WildcardType. hasUpperBound reports whether the first upper bound differs
 * from Object. resolveBound wraps the single lower bound if there is one, or else a non-Object
 * upper bound, and chooses the wrapper by the bound's kind; annotations are always empty.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class WildcardTypeWrapper extends ReflectType implements Annotated {
   public final WildcardType wildcard;

   public WildcardTypeWrapper(WildcardType wildcard) {
      this.wildcard = wildcard;
   }

   @Override
   public final Type getReflectType() {
      return this.wildcard;
   }

   /**
    * The getClass call throws on a null bounds array; ? extends Number gives true, while ? and ?
    * super T, whose upper bound is Object, give false.
    */
   @Override
   public final boolean hasUpperBound() {
      Type[] upperBounds = this.wildcard.getUpperBounds();
      upperBounds.getClass();
      boolean hasBound;
      if (NullSafeEquality.equalsNullable(ArrayUtils.firstOrObject(upperBounds), Object.class)) {
         hasBound = false;
      } else {
         hasBound = true;
      }

      return hasBound;
   }

   @Override
   public final Collection getAnnotations() {
      return Empty.items;
   }

   @Override
   public final ReflectType resolveBound() {
      WildcardType wildcard = this.wildcard;
      Type[] upperBounds = wildcard.getUpperBounds();
      Type[] lowerBounds = wildcard.getLowerBounds();
      // Only wildcards with at most one bound of each kind are handled; any other wildcard goes to
      // Unreachable.fail.
      if (upperBounds.length <= 1 && lowerBounds.length <= 1) {
         // A lower bound takes priority, so ? super Integer resolves to a ClassTypeWrapper for
         // Integer; primitives, generic or class arrays and nested wildcards each get their own
         // wrapper.
         if (lowerBounds.length == 1) {
            Object bound = ArrayUtils.first(lowerBounds);
            bound.getClass();
            Type type = (Type)bound;
            if (type instanceof Class && ((Class)type).isPrimitive()) {
               return new PrimitiveTypeWrapper((Class)type);
            } else if (type instanceof GenericArrayType) {
               return new ArrayTypeWrapper(type);
            } else if (type instanceof Class && ((Class)type).isArray()) {
               return new ArrayTypeWrapper(type);
            } else if (type instanceof WildcardType) {
               return new WildcardTypeWrapper((WildcardType)type);
            } else {
               return new ClassTypeWrapper(type);
            }
         } else {
            // An Object upper bound is skipped, so ? and ? extends Object resolve to null.
            if (upperBounds.length == 1) {
               Type bound = (Type)ArrayUtils.first(upperBounds);
               if (!NullSafeEquality.equalsNullable(bound, Object.class)) {
                  bound.getClass();
                  if (bound instanceof Class && ((Class)bound).isPrimitive()) {
                     return new PrimitiveTypeWrapper((Class)bound);
                  } else if (bound instanceof GenericArrayType) {
                     return new ArrayTypeWrapper(bound);
                  } else if (bound instanceof Class && ((Class)bound).isArray()) {
                     return new ArrayTypeWrapper(bound);
                  } else if (bound instanceof WildcardType) {
                     return new WildcardTypeWrapper((WildcardType)bound);
                  } else {
                     return new ClassTypeWrapper(bound);
                  }
               }
            }

            return null;
         }
      } else {
         Unreachable.fail("Wildcard types with many bounds are not yet supported: ", this.wildcard);
         return null;
      }
   }
}
