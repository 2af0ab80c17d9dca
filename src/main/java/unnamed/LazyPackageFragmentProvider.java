/*
 * Supplies package fragments per query through a memoized function created by the components'
 * storage manager. Every lookup goes through getPackageFragment. The list, collecting and
 * sub-package methods only adapt that single, possibly null, fragment, while hasPackage answers
 * false for any query.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LazyPackageFragmentProvider implements FragmentProvider {
    public final MemoCache cache;
    public final ResolverContext packageFragments;

    public LazyPackageFragmentProvider(ResolverComponents components) {
        TypeParameterSource typeParameterResolver = new TypeParameterSource(null);
        // The shared resolver context pairs the components with ResolverDefaults.EMPTY and a
        // type-parameter source built from null; toString reads the module back from it.
        ResolverContext context = new ResolverContext(components, ResolverDefaults.EMPTY, typeParameterResolver);
        this.packageFragments = context;
        this.cache = components.storageManager.createMemoizedFunction();
    }

    @Override
    public final List getPackageFragments(QueryArgs query) {
        return ListHelpers.singletonOrEmpty(getPackageFragment(query));
    }

    @Override
    public final boolean hasPackage(QueryArgs query) {
        return false;
    }

    @Override
    public final void collectPackages(QueryArgs query, ArrayList arrayList) {
        LazyPackageFragment packageFragment = getPackageFragment(query);
        if (packageFragment != null) {
            arrayList.add(packageFragment);
        }
    }

    public final LazyPackageFragment getPackageFragment(QueryArgs query) {
        JavaPackageInfo descriptor = new JavaPackageInfo(query);
        // The cache is keyed by the query itself, while the compute lambda carries this provider
        // and a JavaPackageInfo built from that query.
        TaggedLambda compute = new TaggedLambda(11, this, descriptor);
        return (LazyPackageFragment) this.cache.getOrCompute(query, compute);
    }

    @Override
    public final Collection getSubPackages(QueryArgs query, NameFilter nameFilter) {
        List list;
        LazyPackageFragment packageFragment = getPackageFragment(query);
        if (packageFragment != null) {
            // Sub-packages come from the fragment's own lazy value. A missing fragment or a null
            // list yields Empty.INSTANCE, and nameFilter is never consulted.
            list = (List) packageFragment.subPackages.invoke();
        } else {
            list = null;
        }
        return list == null ? Empty.INSTANCE : list;
    }

    @Override
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ResolverComponents) this.packageFragments.components).module;
    }
}
