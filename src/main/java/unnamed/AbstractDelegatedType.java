/*
 * Bases a type on a delegate simple type chosen by subclasses: arguments, nullability, attributes,
 * head and scope are read from getDelegate() on each call, and toString renders through the debug
 * renderer. The final accessors leave getDelegate() and render() as the points where subclasses
 * differ.
 */
package unnamed;

import java.util.List;

public abstract class AbstractDelegatedType extends AbstractType implements TypeDelegate
{
    public final SimpleType lowerBound;
    public final SimpleType upperBound;
    
    public AbstractDelegatedType(final SimpleType lowerBound, final SimpleType upperBound) {
        // Calling getClass() on each bound makes a null bound throw NullPointerException before
        // any field is set.
        lowerBound.getClass();
        upperBound.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
    
    public abstract SimpleType getDelegate();
    
    @Override
    public TypeScope getScope() {
        return this.getDelegate().getScope();
    }
    
    public abstract String render(final Renderer renderer, final Renderer otherRenderer);
    
    @Override
    public String toString() {
        return Renderer.DEBUG.renderType(this);
    }
    
    @Override
    public final List getArguments() {
        return this.getDelegate().getArguments();
    }
    
    @Override
    public final boolean isNullable() {
        return this.getDelegate().isNullable();
    }
    
    @Override
    public final TypeAttributeSet getAttributes() {
        return this.getDelegate().getAttributes();
    }
    
    @Override
    public final TypeHead getHead() {
        return this.getDelegate().getHead();
    }
}
