/*
 * A package fragment provider whose fragments come from a memoized function built over
 * FragmentFactory. That provider is wrapped in a ServiceBundle, which receives this loader along
 * with the storage, module and lookup components. Lookups go through the cache, except isEmpty.
 * isEmpty reads the cache only when a value is already computed; otherwise it builds a fragment
 * from a built-ins resource without storing it.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResourceLoader implements FragmentProvider {
    public final ServiceBundle delegate;
    public final Storage env;
    public final ModuleScope scope;
    public final MemoizedFunction cache;

    public ResourceLoader(final Storage storage, final ClassFinder classFinder, final ModuleScope module, final DeserializationConfig config, final PlatformFilter primaryFilter, final PlatformFilter secondaryFilter, final LookupTracker lookupTracker, final TypeChecker typeChecker) {
        // Null checks: these arguments fail fast with NullPointerException before anything is
        // built.
        primaryFilter.getClass();
        secondaryFilter.getClass();
        lookupTracker.getClass();
        this.env = storage;
        this.scope = module;
        this.cache = storage.createMemoizedFunction(new FragmentFactory(1, this));
        final ClassListRes classListRes = new ClassListRes(19, this);
        final AppEventLogger appEventLogger = new AppEventLogger(module, config, BuiltInsPaths.INSTANCE);
        final ErrorReporter errorReporter = ErrorReporter.DEFAULT;
        final List vector = Lists.listOf(new DescriptorFactory[] { new BuiltInDescriptorFactory(storage, module), new SecondaryDescriptorFactory(storage, module) });
        final EntryIndex entryIndex = BuiltInsPaths.INSTANCE.entryIndex;
        final Factory receiverFactory = EventReceiver.FACTORY;
        this.delegate = new ServiceBundle(storage, module, classListRes, appEventLogger, this, receiverFactory, errorReporter, vector, config, primaryFilter, secondaryFilter, entryIndex, lookupTracker, typeChecker, null, 786432);
    }

    @Override
    public final List getPackageFragments(final QueryArgs fqName) {
        fqName.getClass();
        // Gives an empty list when the cache yields null and a one-element list otherwise.
        return Lists.listOfNotNull(this.cache.invoke(fqName));
    }

    @Override
    public final boolean isEmpty(final QueryArgs fqName) {
        fqName.getClass();
        final MemoizedFunction cache = this.cache;
        PackageFragment fragment;
        // Checking isComputed first keeps isEmpty from filling the cache for names that were never
        // requested.
        if (cache.isComputed(fqName)) {
            fragment = (PackageFragment) cache.invoke(fqName);
        }
        else {
            InputStream stream;
            // Only names under BUILT_INS_PACKAGE can have a resource; any other uncached name
            // counts as empty.
            if (!fqName.isUnder(BuiltInNames.BUILT_INS_PACKAGE)) {
                stream = null;
            }
            else {
                BuiltInsPaths.INSTANCE.getClass();
                final String builtinsFilePath = BuiltInsPaths.getBuiltinsFilePath(fqName);
                stream = ResourceStreams.open(builtinsFilePath);
            }
            if (stream != null) {
                // The fragment built here serves only the null test below and is not stored in
                // cache.
                fragment = WindowInsetsHelper.create(fqName, this.env, this.scope, stream);
            }
            else {
                fragment = null;
            }
        }
        return fragment == null;
    }

    @Override
    public final void collectPackageFragments(final QueryArgs fqName, final ArrayList list) {
        fqName.getClass();
        final Object invoke = this.cache.invoke(fqName);
        if (invoke != null) {
            list.add(invoke);
        }
    }

    @Override
    public final Collection getSubPackagesOf(final QueryArgs fqName, final Function1 nameFilter) {
        fqName.getClass();
        // Always returns the empty collection; nameFilter is ignored.
        return EmptyCollection.INSTANCE;
    }
}
