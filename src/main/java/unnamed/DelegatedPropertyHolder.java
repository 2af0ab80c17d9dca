/*
 * Describes a class by its fully qualified name, its supertypes and a type that is computed lazily
 * through the module's storage. A static Accessor array holds a property reference for "type", and
 * getType passes it to LazyValues.getValue together with the stored lazy value. When classData is
 * null, the holder uses an empty supertype list and no type parameter.
 */
package unnamed;

import java.util.Map;

public class DelegatedPropertyHolder implements ClassifierInfo, TypeContainer {
   public static final Accessor[] delegatedProperties;
   public final QueryArgs fqName;
   public final SuperTypeList superTypes;
   public final boolean nullable;
   public final LazyValueHolder typeLazyValue;
   public final TypeParameterData pendingStore;

   static {
      // Reflective handle of the lazily computed "type" property
      ReferenceFactory factory = ClassReferences.FACTORY;
      ClassToken owner = factory.getKotlinClass(DelegatedPropertyHolder.class);
      delegatedProperties = new Accessor[]{factory.property(new PropertyRef(owner, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
   }

   public DelegatedPropertyHolder(ModuleContext context, ClassData classData, QueryArgs fqName) {
      // The context's components must be ModuleComponents, or this cast throws ClassCastException.
      ModuleComponents components = (ModuleComponents)context.components;
      this.fqName = fqName;
      SuperTypeList superTypes;
      if (classData != null) {
         // Supertypes are read from classData lazily rather than copied here.
         superTypes = new LazySuperTypes((ClassDataSource)classData);
      } else {
         superTypes = SuperTypeList.EMPTY;
      }

      this.superTypes = superTypes;
      LazyStorage storage = components.storage;
      // The computation gets this holder and the context, so the type is produced only on the
      // first getType call.
      LazyComputation computation = new LazyComputation(4, context, this);
      this.typeLazyValue = new StoredLazyValue(storage, computation);
      TypeParameterData firstParameter;
      if (classData != null) {
         // firstOrNull gives the first declared type parameter, or null when the class declares
         // none.
         firstParameter = (TypeParameterData)CollectionHelpers.firstOrNull(classData.getTypeParameters());
      } else {
         firstParameter = null;
      }

      this.pendingStore = firstParameter;
      // The constructor always sets nullable to false, so isNullable always reports false.
      this.nullable = false;
   }

   @Override
   public final boolean isNullable() {
      return this.nullable;
   }

   @Override
   public final QueryArgs getFqName() {
      return this.fqName;
   }

   @Override
   public final SuperTypeList getSuperTypes() {
      return this.superTypes;
   }

   @Override
   public final TypeModel getType() {
      Accessor property = delegatedProperties[0];
      return (SimpleTypeModel)LazyValues.getValue(this.typeLazyValue, property);
   }

   @Override
   public Map getValueArguments() {
      // Value arguments are always an empty map.
      return EmptyMaps.INSTANCE;
   }
}
