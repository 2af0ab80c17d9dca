/*
 * Builds child resolver contexts from a parent context. Each result reuses the parent's components
 * and wraps a fresh lazy defaults value whose ContextInitializer is tagged 1 for a container or 2
 * for an annotation set. The type parameter resolver is either kept from the parent or replaced.
 */
package unnamed;

public abstract class FlowFactory {

    /**
     * A non-null owner, when not masked out, gets a LazyTypeParameterResolver over this container
     * and owner. A null owner shares the parent's resolver.
     */
    public static ResolverContext childContext(
            ResolverContext context, ContainerDecl container, TypeParameterOwner owner, int mask) {
        // Bit 2 of the mask means the owner argument was left out.
        if ((mask & 2) != 0) {
            owner = null;
        }
        ContextInitializer initializer = new ContextInitializer(1, context, container);
        LazyValue defaults = Lazies.lazy(LazyMode.NONE, initializer);
        ResolverComponents components = (ResolverComponents) context.components;
        TypeParameterResolver resolver = owner != null
                ? new LazyTypeParameterResolver(context, container, owner, 0)
                : (TypeParameterResolver) context.typeParameterResolver;
        return new ResolverContext(components, resolver, defaults);
    }

    public static final ResolverContext withAnnotations(ResolverContext context, AnnotationSet annotations) {
        // An empty annotation set returns the parent context itself, so no new defaults are built.
        if (annotations.isEmpty()) {
            return context;
        }
        ResolverComponents components = (ResolverComponents) context.components;
        TypeParameterResolver resolver = (TypeParameterResolver) context.typeParameterResolver;
        ContextInitializer initializer = new ContextInitializer(2, context, annotations);
        LazyValue defaults = Lazies.lazy(LazyMode.NONE, initializer);
        return new ResolverContext(components, resolver, defaults);
    }
}
