/*
 * Static helpers over descriptor entities: finding true-valued annotations and substituting types
 * by graph search, resolving safe names, fully qualified names and modules, and unwrapping wrapped
 * types. Most entry points reject a null receiver with NullPointerException; getFqNameOf returns
 * null instead.
 */
package unnamed;

public abstract class DescriptorUtilsKt {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      NameSegment.identifier("value");
   }

   public static final boolean hasTrueValue(TrackNode annotationDescriptor) {
      annotationDescriptor.getClass();
      // Searches from this descriptor along default edges and is true as soon as any reached node
      // passes TrueValueCheck.
      Boolean name = GraphSearch.anyMatch(Lists.of(annotationDescriptor), GraphEdges.DEFAULT, TrueValueCheck.INSTANCE);
      name.getClass();
      return name.booleanValue();
   }

   public final static EventData substituteType(EventData eventData,final UnaryFunction sendTo) {
      eventData.getClass();

      ResultRef resultRef=new ResultRef();
      // Traverses from the given type with a SearchHandler built from a fresh ResultRef and
      // sendTo; whatever the traversal returns is cast to EventData.
      return  (EventData) GraphSearch.traverse(Lists.of(eventData),new EdgeLambda(13),new SearchHandler(resultRef,sendTo));
   }
   public static final QueryArgs getGetterOf(BaseEntity $this$getterOf) {
      UnsafeName unsafeName = Descriptors.unsafeNameOf($this$getterOf);
      unsafeName.getClass();
      // Returns null unless the unsafe name can be turned into a safe one.
      if (!unsafeName.isSafe()) {
         unsafeName = null;
      }
      return unsafeName != null ? unsafeName.toSafe() : null;
   }
   public static final EventContext getContainingClassOf(TypedElement element) {
      element.getClass();
      final ClassifierEntity classifier = element.getType().typeConstructor().declaration();
      return (EventContext) (classifier instanceof EventContext ? (EventContext) classifier : null);
   }
   public static final DataSource getModuleOf(BaseEntity $this$module) {
      $this$module.getClass();
      final DescriptorSource descriptorSource = Descriptors.moduleOf($this$module);
      descriptorSource.getClass();
      return descriptorSource.getDataSource();
   }
   public static final KotlinType getFqNameOf(ClassifierEntity $this$fqNameOf) {
      if($this$fqNameOf!=null) {
         final BaseEntity container =$this$fqNameOf.getContainer();
         if(container!=null) {
            // Builds names recursively: class B nested in A inside package p gives KotlinType(p,
            // A), and then append(B). Any other container, or a parent that resolves to null,
            // gives null.
            if(container instanceof PackageNode)
               return new KotlinType(((PackageNode) container).packageName(),$this$fqNameOf.getName());
            if(container instanceof NestedContainer) {
               final KotlinType parent = getFqNameOf((ClassifierEntity) container);
               if (parent != null)
                  return parent.append($this$fqNameOf.getName());
            }
         }
         return null;
      }
      return null;
   }
   public static final QueryArgs getMemberScopeOf(BaseEntity $this$memberScope) {
      $this$memberScope.getClass();

      final QueryArgs safeName=Descriptors.safeNameOf($this$memberScope);
      if(safeName!=null)
         return safeName;
      // Falls back to the container's name extended by this member's name, then converted to safe
      // form.
      return Descriptors.unsafeNameOf($this$memberScope.getContainer()).child($this$memberScope.getName()).toSafe();
   }
   public static final void checkNotInternal(DescriptorSource $this$checkNotInternal) {
      $this$checkNotInternal.getClass();
      // Returns quietly unless the INVALID capability is present.
      if ($this$checkNotInternal.getCapability(ModuleKeys.INVALID) == null) {
         return;
      }
      Factory2.invalidState();
   }

   public final static EventData unwrapFakeType(EventData eventData) {
      eventData.getClass();
      // Unwraps one level only; a result that is itself wrapped is returned as it is.
      if(eventData instanceof WrappedType) {
         eventData = ((WrappedType) eventData).unwrap();
         eventData.getClass();
      }
      return eventData;
   }
}
