/*
 * Builds descriptors from serialized bytes in a cache store, keyed by name, with classId choosing
 * the kind. In branches 0 and 1, every message decoded from the stored bytes is converted through
 * the context's registry; the list is recorded on the context and returned wrapped. A name with no
 * stored bytes goes through the same steps with the shared Empty list. Any other classId parses
 * one type-alias message, converts its annotations, variance, type parameters, underlying type and
 * expanded type, and returns the finished descriptor or null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DeserializeLambda extends Lambda2 implements UnaryFunction {
    /**
     * Branch selector: 0 means functions, 1 means properties, and any other value means a type
     * alias.
     */
    public final int classId;
    public final CacheStore store;

    public DeserializeLambda(CacheStore store, int n) {
        super(1);
        this.classId = n;
        this.store = store;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.classId;
        // Used as-is when no bytes are stored for the name, so the loops below then add nothing.
        List items = Empty.items;
        CacheStore store = this.store;
        TypeAliasDescriptor result = null;
        switch (n) {
            case 0: {
                Name name = (Name) object;
                name.getClass();
                LinkedHashMap functionBytes = store.functionBytes;
                ExtensionType parser = FunctionProto.PARSER;
                parser.getClass();
                CacheContext context = store.context;
                byte[] byArray = (byte[]) functionBytes.get(name);
                if (byArray != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(byArray);
                    // toList reads the whole stream into a list before conversion starts, so
                    // items.size() can presize the result.
                    items = Sequences.toList(Sequences.asSequence(new ProtoDecoder(parser, stream, context, 0)));
                }
                ArrayList list = new ArrayList<>(items.size());
                for (FunctionProto proto : (List<FunctionProto>) items) {
                    Registry2 registry = (Registry2) context.holder.registry;
                    proto.getClass();
                    Entry entry = registry.loadFunction(proto);
                    // Entries the context rejects are dropped, so the returned list can be shorter
                    // than the number of decoded messages.
                    if (!context.accepts(entry)) {
                        entry = null;
                    }
                    if (entry != null) {
                        list.add(entry);
                    }
                }
                // Recorded on the context before the list is wrapped and returned.
                context.recordFunctions(name, list);
                return ListWrapper.wrap(list);
            }
            case 1: {
                Name name = (Name) object;
                name.getClass();
                LinkedHashMap propertyBytes = store.propertyBytes;
                ExtensionType parser = PropertyProto.PARSER;
                parser.getClass();
                CacheContext context = store.context;
                byte[] byArray = (byte[]) propertyBytes.get(name);
                if (byArray != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(byArray);
                    items = Sequences.toList(Sequences.asSequence(new ProtoDecoder(parser, stream, context, 0)));
                }
                ArrayList list = new ArrayList<>(items.size());
                for (PropertyProto proto : (List<PropertyProto>) items) {
                    Registry2 registry = (Registry2) context.holder.registry;
                    proto.getClass();
                    // Unlike the function branch, there is no acceptance filter here: every
                    // decoded property is added.
                    list.add(registry.loadProperty(proto));
                }
                context.recordProperties(name, list);
                return ListWrapper.wrap(list);
            }
            default: {
                Name name = (Name) object;
                name.getClass();
                Holder holder = store.context.holder;
                byte[] byArray = (byte[]) store.typeAliasBytes.get(name);
                if (byArray != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(byArray);
                    ExtensionLookup extensions = ((ServiceBundle) holder.bundle).extensions;
                    // Parsed with the extension lookup from the holder's service bundle; a name
                    // with no bytes skips all of this and returns null.
                    TypeAliasProto proto = (TypeAliasProto) TypeAliasProto.PARSER.parse(stream, extensions);
                    if (proto != null) {
                        Registry2 registry = (Registry2) holder.registry;
                        Holder parent = registry.holder;
                        TypeTable typeTable = (TypeTable) parent.typeTable;
                        Holder3 indexTable = (Holder3) parent.indexTable;
                        proto.getClass();
                        Iterable annotationProtos = proto.annotations;
                        annotationProtos.getClass();
                        // Presized to the number of annotation messages, one converted annotation
                        // each.
                        ArrayList list = new ArrayList<>(CollectionSizes.sizeOf(annotationProtos));
                        for (ProtoItem item : (Iterable<ProtoItem>) annotationProtos) {
                            ActivityLauncher loader = registry.annotationLoader;
                            item.getClass();
                            list.add(loader.convert(item, typeTable));
                        }
                        // An empty list maps to the shared EMPTY_ANNOTATIONS instead of a new
                        // wrapper object.
                        Annotations annotations = list.isEmpty() ? Defaults.EMPTY_ANNOTATIONS : new ListAnnotations(0, list);
                        // Variance is a bit field decoded from the proto's flags.
                        Variance variance = (Variance) VarianceMap.VARIANCE_FIELD.decode(proto.flags);
                        VarianceKind kind;
                        // A null variance becomes -1 and falls to the default, which picks KIND_2,
                        // the same kind as case 2.
                        switch (variance == null ? -1 : VarianceSwitch.$SwitchMap$unnamed$Variance[variance.ordinal()]) {
                            case 1: {
                                kind = VarianceKinds.KIND_1;
                                kind.getClass();
                                break;
                            }
                            case 2: {
                                kind = VarianceKinds.KIND_2;
                                kind.getClass();
                                break;
                            }
                            case 3: {
                                kind = VarianceKinds.KIND_3;
                                kind.getClass();
                                break;
                            }
                            case 4: {
                                kind = VarianceKinds.KIND_4;
                                kind.getClass();
                                break;
                            }
                            case 5: {
                                kind = VarianceKinds.KIND_5;
                                kind.getClass();
                                break;
                            }
                            case 6: {
                                kind = VarianceKinds.KIND_6;
                                kind.getClass();
                                break;
                            }
                            default: {
                                kind = VarianceKinds.KIND_2;
                                kind.getClass();
                                break;
                            }
                        }
                        // The descriptor is created before its types are known, because
                        // Holder.forDescriptor needs it to build the resolver for its type
                        // parameters; initialize completes it later.
                        TypeAliasDescriptor descriptor = new TypeAliasDescriptor(((ServiceBundle) parent.bundle).storage,
                                (BaseEntity) parent.container, annotations, Nullability.of(typeTable, proto.nullableFlags),
                                kind, proto, (TypeTable) parent.typeTable, indexTable, (Flags) parent.flags,
                                (Lookup) parent.lookup);
                        List typeParameterProtos = proto.typeParameters;
                        typeParameterProtos.getClass();
                        TypeResolver resolver = (TypeResolver) Holder.forDescriptor(parent, descriptor, typeParameterProtos).typeResolver;
                        // Copies the resolver's parameter values into a list for initialize.
                        List typeParameters = IterableCopies.toList(resolver.parameters.values());
                        int bits = proto.bitField0;
                        WireMessage underlying;
                        // Flag 4 means the underlying type is stored inline. Flag 8 means only an
                        // index into indexTable is stored; for example, bits 0b1000 read item
                        // underlyingTypeId. With neither flag, the error is reported and null is
                        // returned.
                        if ((bits & 4) == 4) {
                            underlying = proto.underlyingType;
                            underlying.getClass();
                        } else {
                            if ((bits & 8) != 8) {
                                Errors.wtf("No underlyingType in ProtoBuf.TypeAlias");
                                return result;
                            }
                            underlying = indexTable.getItem(proto.underlyingTypeId);
                        }
                        SimpleType underlyingType = resolver.resolve(underlying, false);
                        int expandedBits = proto.bitField0;
                        WireMessage expanded;
                        // Same scheme for the expanded type: 0x10 means inline, 0x20 means an
                        // index into indexTable, and neither means an error and null.
                        if ((expandedBits & 0x10) == 16) {
                            expanded = proto.expandedType;
                            expanded.getClass();
                        } else {
                            if ((expandedBits & 0x20) != 32) {
                                Errors.wtf("No expandedType in ProtoBuf.TypeAlias");
                                return result;
                            }
                            expanded = indexTable.getItem(proto.expandedTypeId);
                        }
                        // result is set only after initialize, so every early return above yields
                        // null.
                        descriptor.initialize(typeParameters, underlyingType, resolver.resolve(expanded, false));
                        result = descriptor;
                    }
                }
                return result;
            }
        }
    }
}
