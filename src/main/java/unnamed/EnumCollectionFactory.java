/*
 * Creates an empty enum collection for a reflected generic type. Kind 0 yields an EnumSet, and any
 * other kind yields an EnumMap; the enum class comes from the first type argument. When the type
 * is not parameterized, or its first argument is not a Class, the method reports through
 * Assertions.failWithType and returns null.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements CollectionCreator {
   public final int kind;
   public final Type type;

   public EnumCollectionFactory(int kind, Type type) {
      this.kind = kind;
      this.type = type;
   }

   @Override
   public final Object createCollection() {
      int kind = this.kind;
      Type type = this.type;
      Object collection;
      switch (kind) {
         case 0:
            if (type instanceof ParameterizedType) {
               // For EnumSet<Color>, argument zero is Color.class, so the result is
               // EnumSet.noneOf(Color.class).
               Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
               if (elementType instanceof Class) {
                  return EnumSet.noneOf((Class)elementType);
               }

               Assertions.failWithType("Invalid EnumSet type: ", type);
               collection = null;
            } else {
               Assertions.failWithType("Invalid EnumSet type: ", type);
               collection = null;
            }
            break;
         default:
            if (type instanceof ParameterizedType) {
               // Only the key class matters, because an EnumMap is built from its key enum alone;
               // the value type argument is ignored.
               Type keyType = ((ParameterizedType)type).getActualTypeArguments()[0];
               if (keyType instanceof Class) {
                  collection = new EnumMap((Class)keyType);
               } else {
                  Assertions.failWithType("Invalid EnumMap type: ", type);
                  collection = null;
               }
            } else {
               Assertions.failWithType("Invalid EnumMap type: ", type);
               collection = null;
            }
      }

      return collection;
   }
}
