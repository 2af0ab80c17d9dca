/*
 * Base declaration for a package fragment identified by a name object, with empty annotations and
 * no source info, that sends visitors to visitPackageFragment.
 */
package unnamed;

public abstract class PackageFragmentBase extends DeclarationBase implements PackageFragment {
    public final QueryArgs fqName;
    public final String debugString;

    public PackageFragmentBase(DescriptorSource source, QueryArgs fqName) {
        super(source, AnnotationSet.EMPTY, fqName.shortName(), SourceInfo.NONE);
        this.fqName = fqName;
        // The debug text is built once here from the name and the containing source, and toString
        // returns it unchanged.
        this.debugString = "package " + this.fqName + " of " + source;
    }

    @Override
    public final QueryArgs getFqName() {
        return this.fqName;
    }

    @Override
    public final DescriptorSource getContainingDeclaration() {
        // The inherited container is cast to DescriptorSource.
        DeclarationNode container = super.getContainingDeclaration();
        return (DescriptorSource) container;
    }

    @Override
    public SourceInfo getSource() {
        return SourceInfo.NONE;
    }

    @Override
    public final Object accept(DeclarationVisitor visitor, Object obj) {
        return visitor.visitPackageFragment(this, obj);
    }

    @Override
    public String toString() {
        return this.debugString;
    }
}
