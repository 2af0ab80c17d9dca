/*
 * Gathers event contexts from a scope whose supertypes refer to a given context's original and
 * adds them to a set the caller owns. It can also walk each candidate's inner scope the same way.
 * Separately, it supplies zigzag decoders for 32- and 64-bit integers.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class DescriptorCollector {
    public static final void collectMatchingDescriptors(EventContext eventContext, LinkedHashSet linkedHashSet, DeclarationScope scope, boolean recursive) {
        for (Declaration declaration : (Collection<Declaration>) ScopeQueries.getContributedDescriptors(scope, DescriptorFilters.KIND_FILTER, 2)) {
            if (declaration instanceof EventContext) {
                EventContext candidate = (EventContext) declaration;
                // resolve the declaration again by name before matching it
                if (candidate.needsLookup()) {
                    SymbolName name = candidate.getName();
                    // A type alias stands in for the class it expands to; any other lookup result,
                    // including null, drops the candidate.
                    Classifier classifier = scope.findClassifier(name, LookupReason.WHEN_GET_ALL_DESCRIPTORS);
                    if (classifier instanceof EventContext) {
                        candidate = (EventContext) classifier;
                    } else if (classifier instanceof TypeAlias) {
                        candidate = ((TypeAlias) classifier).getExpandedClass();
                    } else {
                        candidate = null;
                    }
                }
                if (candidate == null) {
                    continue;
                }
                for (TypeBase type : (Collection<TypeBase>) candidate.getTypeInfo().getSupertypes()) {
                    if (DescriptorChecks.refersTo(type, eventContext.getOriginal())) {
                        // The break stops after the first matching supertype; the LinkedHashSet
                        // also ignores a candidate already added and keeps first-found order.
                        linkedHashSet.add(candidate);
                        break;
                    }
                }
                // Descent happens for every resolved candidate, whether it matched or not.
                if (recursive) {
                    DeclarationScope innerScope = candidate.getInnerScope();
                    collectMatchingDescriptors(eventContext, linkedHashSet, innerScope, recursive);
                }
            }
        }
    }

    public static int decodeZigZag32(int i) {
        // Undoes zigzag encoding: 4 gives 0 ^ 2 = 2, while 3 gives -1 ^ 1 = -2; the unsigned shift
        // keeps the sign bit from spreading.
        return (-(i & 1)) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        return (-(1 & j)) ^ (j >>> 1);
    }
}
