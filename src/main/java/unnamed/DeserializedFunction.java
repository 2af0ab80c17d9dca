/*
 * Describes a deserialized function whose visibility, source, contract, extension receiver and
 * containing declaration are fixed at construction and carried unchanged into every copy. Both
 * copy hooks end in newCopy, which builds a fresh instance from the caller's entity, container, n,
 * annotations and config plus this object's stored parts, then carries over
 * hasStableParameterNames. The inline, suspend, tailrec and external flags report false for every
 * instance.
 */
package unnamed;

public final class DeserializedFunction extends DeserializedDescriptor implements CompositeListener
{
    public final Contract contract;
    
    public final SourceElement source;
    
    public final TaggedHolder3 extensionReceiver;
    
    public final Visibility visibility;
    
    public final DeclarationDescriptor containingDeclaration;
    
    public DeserializedFunction(final EventContext eventContext, final ContainerImpl containerImpl, final Annotations annotations, final boolean isPrimary, final int n,
            final DeclarationDescriptor containingDeclaration, final Visibility visibility, final TaggedHolder3 extensionReceiver, final SourceElement source,
            final Contract contract, final CopyConfig options) {
        // Rejects a null event context, annotations, visibility or source, and an n of zero, each
        // with NullPointerException; the containing declaration, extension receiver and contract
        // are not checked and may be null.
        if (eventContext == null) {
            throw new NullPointerException();
        }
    	if (annotations == null) {
            throw new NullPointerException();
        }
        if (n == 0) {
            throw new NullPointerException();
        }
        if (visibility == null) {
            throw new NullPointerException();
        }
        if (source == null) {
            throw new NullPointerException();
        }
    	// A null options argument falls back to CopyConfig.DEFAULT, so the superclass never
    	// receives a null config.
    	super(eventContext, containerImpl, annotations, isPrimary, n, (options == null) ? CopyConfig.DEFAULT : options);
        this.containingDeclaration = containingDeclaration;
        this.visibility = visibility;
        this.extensionReceiver = extensionReceiver;
        this.source = source;
        this.contract = contract;
    }


    @Override
    public final boolean isTailrec() {
        return false;
    }


    @Override
    public final TaggedHolder3 getExtensionReceiver() {
        return this.extensionReceiver;
    }
    
    @Override
    public final Contract getContract() {
        return this.contract;
    }
    
    @Override
    public final boolean isInline() {
        return false;
    }
    
    @Override
    public final boolean isSuspend() {
        return false;
    }
    
    @Override
    public final boolean isExternal() {
        return false;
    }
    
    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }
    
    @Override
    public final DeclarationElement getContainingDeclaration() {
        return this.containingDeclaration;
    }
    
    /**
     * The name argument is dropped; both copy hooks produce the same result through newCopy.
     */
    @Override
    public final FunctionDescriptor createFunctionCopy(final int n, final Annotations annotations, final BaseEntity baseEntity, final Container container, final Name name, final CopyConfig copyConfig) {
        return this.newCopy(baseEntity, container, n, annotations, copyConfig);
    }

    @Override
    public final DeserializedDescriptor createDescriptorCopy(final int n, final Annotations annotations, final BaseEntity baseEntity, final Container container, final Name name, final CopyConfig copyConfig) {
        return this.newCopy(baseEntity, container, n, annotations, copyConfig);
    }

    /**
     * Casts baseEntity to EventContext and container to ContainerImpl, so other implementations
     * fail with ClassCastException; isPrimary comes from this instance, not from the caller.
     */
    public final DeserializedFunction newCopy(final BaseEntity baseEntity, final Container container, final int n, final Annotations annotations, final CopyConfig copyConfig) {
        if (baseEntity == null) {
            throw new NullPointerException();
        }
    	if (n == 0) {
            throw new NullPointerException();
        }
    	if (annotations == null) {
            throw new NullPointerException();
        }
        final DeserializedFunction deserializedFunction = new DeserializedFunction((EventContext)baseEntity, (ContainerImpl)container, annotations, this.isPrimary, n, this.containingDeclaration, this.visibility, this.extensionReceiver, this.source, this.contract, copyConfig);
        // The constructor has no parameter for this flag, so without this assignment a copy would
        // not inherit this instance's value.
        deserializedFunction.hasStableParameterNames = this.hasStableParameterNames;
        return deserializedFunction;
    }

}
