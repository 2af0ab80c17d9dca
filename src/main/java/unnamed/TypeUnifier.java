/*
 * Merges a list of simple types into one SimpleType. join first flattens compound inputs into
 * their supertypes, folds a nullability verdict over the flattened parts, and collects them into
 * an ordered set, made not-null when that verdict is NOT_NULL. It then keeps only the attributes
 * every input agrees on and prunes the set with removeSubsumed. Next it tries to reduce the
 * survivors pairwise, with special handling for literal constructors. If that fails, it prunes
 * again or builds a compound type.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeUnifier {
    public static final TypeUnifier INSTANCE = new TypeUnifier();

    // Drops every type for which another type in the collection satisfies the predicate.
    public static ArrayList<SimpleType> removeSubsumed(AbstractCollection<? extends SimpleType> abstractCollection, SuspendBiFunction suspendBiFunction) {
        // Works on a copy, and removal is immediate, so a type already dropped can no longer knock
        // out others. The predicate is called as invoke(other, candidate): for [A, B] with
        // invoke(B, A) true, the result is [B]. If the predicate holds both ways, the earlier type
        // is dropped and the later one kept.
        ArrayList<SimpleType> arrayList = new ArrayList<>(abstractCollection);
        Iterator<? extends SimpleType> it = arrayList.iterator();
        it.getClass();
        while (it.hasNext()) {
            SimpleType next = it.next();
            if (!arrayList.isEmpty()) {
                Iterator<SimpleType> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    SimpleType next2 = it2.next();
                    if (next2 != next) {
                        next2.getClass();
                        next.getClass();
                        if (((Boolean) suspendBiFunction.invoke(next2, next)).booleanValue()) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public final SimpleType join(ArrayList arrayList) {
        arrayList.size();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TypeBase typeBase = (SimpleType) it.next();
            TypeConstructor classifier = typeBase.getClassifier();
            // A compound input is replaced by its unwrapped supertypes, each marked nullable if
            // the input was; a nullable compound of X and Y contributes nullable X and nullable Y.
            if (classifier instanceof CompoundTypeConstructor) {
                Iterable supertypes = classifier.getSupertypes();
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(supertypes));
                Iterator it2 = supertypes.iterator();
                while (it2.hasNext()) {
                    SimpleType s = ContinuationUnwrapKt.unwrapEnd((TypeBase) it2.next());
                    if (typeBase.isMarkedNullable()) {
                        s = s.withMarkedNullable(true);
                    }
                    arrayList3.add(s);
                }
                arrayList2.addAll(arrayList3);
            } else {
                arrayList2.add(typeBase);
            }
        }
        Iterator it3 = arrayList2.iterator();
        // Folds the nullability of every flattened part, starting from START; the outcome decides
        // whether the set below is made not-null.
        NullabilityResult nullability = NullabilityResult.START;
        while (it3.hasNext()) {
            nullability = nullability.combine((AbstractType) it3.next());
        }
        // LinkedHashSet drops equal duplicates while keeping first-seen order, which fixes the
        // order that removeSubsumed and the pairwise reduction walk in.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            SimpleType simpleType = (SimpleType) it4.next();
            if (nullability == NullabilityResult.NOT_NULL) {
                if (simpleType instanceof ProjectedTypeImpl) {
                    ProjectedTypeImpl very = (ProjectedTypeImpl) simpleType;
                    // Rebuilds the projected type with the same fields except the last constructor
                    // argument, which is set to true.
                    simpleType = new ProjectedTypeImpl(very.mode, very.spec, very.outer, very.annotations, very.markedNullable, true);
                }
                simpleType.getClass();
                SimpleType notNullType = TypeContext.toLazyType(simpleType, false);
                // Uses the type from TypeContext if there is one, otherwise the factory's not-null
                // type. Only when both are null does it fall back to clearing the nullable mark.
                if (notNullType == null && (notNullType = NotNullTypeFactory.makeNotNull(simpleType)) == null) {
                    simpleType = simpleType.withMarkedNullable(false);
                } else {
                    simpleType = notNullType;
                }
            }
            linkedHashSet.add(simpleType);
        }
        // Attributes come from the original inputs, not the flattened parts; an empty input list
        // reaches throwUnsupported here.
        Iterator it5 = arrayList.iterator();
        ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
        while (it5.hasNext()) {
            arrayList4.add(((SimpleType) it5.next()).getAnnotations());
        }
        Iterator it6 = arrayList4.iterator();
        if (!it6.hasNext()) {
            ErrorHelper.throwUnsupported("Empty collection can't be reduced.");
            return null;
        }
        Object next = it6.next();
        while (it6.hasNext()) {
            TypeAttributes other = (TypeAttributes) it6.next();
            TypeAttributes current = (TypeAttributes) next;
            AttributeRegistry registry = TypeAttributes.REGISTRY;
            if (current.isEmpty() && other.isEmpty()) {
                continue;
            }
            // Keep only the attributes that both sides agree on
            ArrayList common = new ArrayList();
            Collection indices = ((ConcurrentHashMap) registry.indices).values();
            for (Number number : (Collection<Number>) indices) {
                int index = number.intValue();
                TypeAttribute own = (TypeAttribute) current.attributeArray.get(index);
                TypeAttribute foreign = (TypeAttribute) other.attributeArray.get(index);
                // An attribute survives only if both sides hold equal values at the same registry
                // index; for example, A and B set against A and C keeps just A.
                if (own == null) {
                    if (foreign == null || !ObjectEquality.areEqual(own, foreign)) {
                        foreign = null;
                    }
                } else {
                    if (!ObjectEquality.areEqual(foreign, own)) {
                        own = null;
                    }
                    foreign = own;
                }
                if (foreign != null) {
                    common.add(foreign);
                }
            }
            next = AttributeRegistry.create(common);
        }
        TypeAttributes attributes = (TypeAttributes) next;
        SimpleType intersect = null;
        // A single distinct type is returned directly; otherwise the set is first pruned with
        // SubsumptionCheck(2, 0, this).
        if (linkedHashSet.size() != 1) {
            ArrayList removeSubsumed = removeSubsumed(linkedHashSet, new SubsumptionCheck(2, 0, this));
            removeSubsumed.isEmpty();
            if (!removeSubsumed.isEmpty()) {
                Iterator it7 = removeSubsumed.iterator();
                if (!it7.hasNext()) {
                    ErrorHelper.throwUnsupported("Empty collection can't be reduced.");
                    return null;
                }
                Object next2 = it7.next();
                // In the pairwise reduction, two literal constructors give a new literal type over
                // their shared possible types. A literal whose possible types contain the other
                // side yields that side. Any other pair gives null, and once the value is null it
                // stays null for the rest of the walk.
                while (it7.hasNext()) {
                    TypeBase candidate = (SimpleType) it7.next();
                    SimpleType currentType = (SimpleType) next2;
                    next2 = currentType;
                    if (next2 != null && candidate != null) {
                        TypeConstructor constructor = currentType.getClassifier();
                        TypeConstructor candidateConstructor = candidate.getClassifier();
                        boolean isLiteral = constructor instanceof LiteralTypeConstructor;
                        if (isLiteral && candidateConstructor instanceof LiteralTypeConstructor) {
                            Set set = ((LiteralTypeConstructor) constructor).possibleTypes;
                            Set set2 = ((LiteralTypeConstructor) candidateConstructor).possibleTypes;
                            Set sharedTypes = CollectionExtensions.toMutableSet(set);
                            MutableCollections.retainAll(sharedTypes, set2);
                            LiteralTypeConstructor literalConstructor = new LiteralTypeConstructor(sharedTypes);
                            TypeAttributes emptyAttributes = TypeAttributes.EMPTY;
                            // The merged literal type gets empty attributes and no type arguments,
                            // is not marked nullable, and carries an error scope labelled unknown
                            // integer literal type.
                            next2 = TypeFactory.createSimpleType(ErrorScopes.createErrorScope(2, true, "unknown integer literal type"), emptyAttributes, literalConstructor, EmptyTypeArguments.INSTANCE, false);
                            continue;
                        }
                        if (isLiteral) {
                            if (((LiteralTypeConstructor) constructor).possibleTypes.contains(candidate)) {
                                next2 = candidate;
                                continue;
                            }
                        } else if (candidateConstructor instanceof LiteralTypeConstructor && ((LiteralTypeConstructor) candidateConstructor).possibleTypes.contains(next2)) {
                            continue;
                        }
                    }
                    next2 = null;
                }
                intersect = (SimpleType) next2;
            }
            // When the reduction yields nothing, a second prune uses the default type checker.
            // Fewer than two survivors give the single remaining type; two or more lead to a
            // compound type built over the whole normalized set.
            if (intersect == null) {
                DefaultTypeChecker checker = TypeCheckers.DEFAULT;
                ArrayList remaining = removeSubsumed(removeSubsumed, new SubsumptionCheck(2, 1, checker));
                remaining.isEmpty();
                if (remaining.size() < 2) {
                    intersect = (SimpleType) CollectionExtensions.single(remaining);
                } else {
                    CompoundTypeConstructor unionTypeConstructor = new CompoundTypeConstructor(linkedHashSet);
                    intersect = unionTypeConstructor.createType();
                }
            }
        } else {
            intersect = (SimpleType) CollectionExtensions.single(linkedHashSet);
        }
        return intersect.withAnnotations(attributes);
    }
}
