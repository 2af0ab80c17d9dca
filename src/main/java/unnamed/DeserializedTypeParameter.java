/*
 * Type parameter built from a serialized proto within a TypeContext. The constructor takes the
 * name, reified flag and variance from the proto, and storage and container from the context.
 * getBounds resolves upper bounds on request, from inline bound messages or else from ids in the
 * context's type table. With no bounds at all, it returns the module's default bound. Annotations
 * load lazily through a holder. Cycles are rejected because a deserialized parameter cannot take
 * part in one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeserializedTypeParameter extends AbstractTypeParameter {
    public final TypeContext context;
    public final TypeParameterProto proto;

    public final LazyAnnotationsHolder annotationsImpl;

    public DeserializedTypeParameter(TypeContext outerContext, TypeParameterProto proto, int index) {

        // The storage manager comes from the components bundle; the annotations holder below takes
        // it from the same place.
        StorageHandle storageManager = ((ServiceBundle) outerContext.components).context;
        BaseEntity container = (BaseEntity) outerContext.container;

        SourceInfo state = SourceDefaults.NONE;

        // The name is looked up by the proto's numeric name id in the context's name table.
        DeclarationName name = NameUtil.getName((NameLookup) outerContext.nameLookup, proto.nameId);
        ProtoVariance variance = proto.variance;
        // getClass() is called only to throw NullPointerException early if the proto has no
        // variance.
        variance.getClass();

        int var;
        // Ordinal 0 gives code 2, ordinal 1 gives 3, and ordinal 2 gives 1.
        int variancePosition = variance.ordinal();

        // Maps the proto variance ordinal to the descriptor's variance code
        if (variancePosition != 0) {
            if (variancePosition == 1) {
                var = 3;
            } else if (variancePosition != 2) {
                // Any other ordinal throws; the throw after it lets the compiler treat var as
                // assigned on every path.
                Platform.throwNoBranch();
                throw null;
            } else {
                var = 1;
            }
        } else {
            var = 2;
        }

        super(
                storageManager,
                container,
                state,
                name,
                var,
                proto.reified,
                index
        );

        this.context = outerContext;
        this.proto = proto;

        StorageHandle annotationsStorageManager = ((ServiceBundle) this.context.components).context;
        // The loader is handed to LazyAnnotationsHolder, which runs it only when annotations are
        // needed.
        IndexedLambda annotationsLoader = new IndexedLambda(8, this);
        this.annotationsImpl = new LazyAnnotationsHolder(annotationsStorageManager, annotationsLoader);
    }

    @Override
    public final void reportCycle(TypeBase type) {
        throw new IllegalStateException("There should be no cycles for deserialized type parameters, but found for: " + this);
    }

    @Override
    public final List getBounds() {
        var outerContext = this.context;
        var typeTable = (TypeIdTable) outerContext.typeTable;
        proto.getClass();
        List upperBoundList = proto.upperBounds;
        // An empty inline list counts as absent, so the id list is tried next.
        if (upperBoundList.isEmpty()) {
            upperBoundList = null;
        }

        // Falls back to resolving the upper bounds by their type ids
        if (upperBoundList == null) {
            Iterable upperBoundIdList = proto.upperBoundIds;
            upperBoundIdList.getClass();
            ArrayList idBounds = new ArrayList(CollectionUtil.sizeOrDefault(upperBoundIdList));
            upperBoundList = idBounds;
            // Each id is looked up in the type table and added in order, so bound order matches
            // the proto.
            for (Integer num : (Iterable<Integer>) upperBoundIdList) {
                num.getClass();
                idBounds.add(typeTable.getItem(num.intValue()));
            }
        }

        // Example: a parameter whose proto has no inline bounds and no ids gets a one-element list
        // with the module's default bound.
        if (upperBoundList.isEmpty()) {
            return ListUtil.listOf(DescriptorHelpers.getModuleOf(this).defaultBound());
        }

        TypeResolver typeResolver = (TypeResolver) outerContext.typeResolver;
        ArrayList resolvedBounds = new ArrayList(CollectionUtil.sizeOrDefault(upperBoundList));
        Iterator iterator = upperBoundList.iterator();
        // Each raw bound message is turned into a type by the context's resolver, keeping order.
        while (iterator.hasNext()) {
            resolvedBounds.add(typeResolver.resolve((WireMessage) iterator.next()));
        }
        return resolvedBounds;
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return this.annotationsImpl;
    }
}
