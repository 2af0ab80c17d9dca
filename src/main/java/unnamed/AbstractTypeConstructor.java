/*
 * Models a type constructor whose supertypes are computed lazily through a LazyFactory and whose
 * equality depends on its classifier. The constructor builds lazyData from a SupertypeComputation
 * paired with a SupertypeFallback. getParameters2 reads the supertypes field of the
 * SupertypeSnapshot that lazyData yields. Subclasses supply the supertypes, built-ins, declaration
 * and the isSameClassifier test, while equals and hashCode both go through getClassifier.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractTypeConstructor implements TypeNode {
    public final LazyValue lazyData;
    public int cachedHashCode;

    public abstract Collection getSupertypes();

    public abstract TypeBase getBuiltIns();

    @Override
    public final List getParameters2() {
        // Every call goes through lazyData.invoke; when the snapshot is computed or cached is
        // decided by the value the LazyFactory created.
        return ((SupertypeSnapshot) this.lazyData.invoke()).supertypes;
    }

    public Collection getDefaultSupertypes() {
        return Empty.INSTANCE;
    }

    public void refineSupertypes(TypeBase typeBase) {
    }

    public abstract Declaration getDeclarationDescriptor();

    public abstract boolean isSameClassifier(Classifier classifier);

    public List processSupertypes(List list) {
        return list;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object)
            return true;
        else {
            // Two constructors match only when their hash codes and parameter counts agree,
            // neither classifier is an error or special, and isSameClassifier accepts the other's
            // classifier. Error or special classifiers are therefore equal only to themselves.
            return object instanceof TypeNode && object.hashCode() == this.hashCode() &&
                    ((TypeNode) object).getParameters().size() == this.getParameters().size() &&
                    ((TypeNode) object).getClassifier() != null && !ErrorTypes.isError(this.getClassifier()) &&
                    !(DescriptorUtil.isSpecial(this.getClassifier())) && !ErrorTypes.isError(((TypeNode) object).getClassifier()) &&
                    !(DescriptorUtil.isSpecial(((TypeNode) object).getClassifier())) && this.isSameClassifier(((TypeNode) object).getClassifier());
        }
    }

    public AbstractTypeConstructor(LazyFactory storageManager) {
        this.lazyData = storageManager.createLazyValue(new SupertypeComputation(1, this), new SupertypeFallback(this, 1));
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Zero marks an empty cache, so a hash that works out to 0 is recomputed on every call.
        // Error and special classifiers hash by identity, in line with equals; other classifiers
        // hash by fully qualified name, so equal names give equal hashes.
        hash = ErrorTypes.isError(this.getClassifier()) || DescriptorUtil.isSpecial(this.getClassifier())
                ? System.identityHashCode(this)
                : DescriptorUtil.getFqName(this.getClassifier()).value.hashCode();
        this.cachedHashCode = hash;
        return hash;
    }
}
