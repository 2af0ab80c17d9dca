/*
 * Narrows another scope to classifiers: names come straight from the delegate, but lookups keep
 * only EventContext or ConfigProvider2 classifiers and descriptor listings keep only
 * ClassifierDeclaration items. Descriptor queries are first masked to the kinds in
 * KindFilter.ALLOWED_MASK, and an empty mask skips the delegate entirely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class FilteredDelegateRegistry extends ScopeBase {
    public final ScopeSource delegate;

    public FilteredDelegateRegistry(ScopeSource scopeSource) {
        // getClass() fails fast with NullPointerException on a null source.
        scopeSource.getClass();
        this.delegate = scopeSource;
    }

    @Override
    public final Set getFunctionNames() {
        return this.delegate.getFunctionNames();
    }

    @Override
    public final Set getVariableNames() {
        return this.delegate.getVariableNames();
    }

    @Override
    public final Classifier getContributedClassifier(SymbolName symbolName, LookupOrigin lookupOrigin) {
        symbolName.getClass();
        lookupOrigin.getClass();
        Classifier classifier = this.delegate.getContributedClassifier(symbolName, lookupOrigin);
        if (classifier == null) {
            return null;
        }
        // Any other classifier kind, like a null one, is reported as absent.
        if (classifier instanceof EventContext) {
            return (EventContext) classifier;
        }
        if (classifier instanceof ConfigProvider2) {
            return (ConfigProvider2) classifier;
        }
        return null;
    }

    @Override
    public final Collection getContributedDescriptors(KindFilter kindFilter, NameFilter nameFilter) {
        kindFilter.getClass();
        // For example a mask sharing no bit with ALLOWED_MASK yields 0 and an empty result.
        int mask = KindFilter.ALLOWED_MASK & kindFilter.mask;
        KindFilter restricted = null;
        if (mask != 0) {
            restricted = new KindFilter(mask, kindFilter.extraFilter);
        }
        if (restricted == null) {
            return Empty.INSTANCE;
        }
        Iterable contributed = this.delegate.getContributedDescriptors(restricted, nameFilter);
        ArrayList arrayList = new ArrayList();
        // Only ClassifierDeclaration items survive, collected into a new list on each call.
        for (Object descriptor : contributed) {
            if (descriptor instanceof ClassifierDeclaration) {
                arrayList.add(descriptor);
            }
        }
        return arrayList;
    }

    @Override
    public final Set getClassifierNames() {
        return this.delegate.getClassifierNames();
    }

    public final String toString() {
        return "Classes from " + this.delegate;
    }
}
