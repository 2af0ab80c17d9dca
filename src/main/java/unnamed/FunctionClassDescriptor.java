/*
 * Describes a function type of a given arity as a class. The constructor passes
 * functionKind.g(arity) to the superclass, keeps the module and package fragment, and builds the
 * type parameters P1 to Pn followed by R, which w() returns. The remaining overrides give fixed
 * answers: every boolean override returns false, W() and G() return Empty.s, and i0, l0 and p1
 * return null. toString prints the name from getName().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FunctionClassDescriptor extends j0 {
    public static final sx0 FUNCTION_CLASS_ID = new sx0(z18.k, xq5.m("Function"));
    public static final sx0 K_FUNCTION_CLASS_ID = new sx0(z18.h, xq5.m("KFunction"));
    public final j25 moduleDescriptor;
    public final BufferedItems memberScope;
    public final le3 typeParameterOwner;

    public final int arity;
    public final List declaredParameters;
    public final z56 container;
    public final ie3 typeConstructor;

    public FunctionClassDescriptor(j25 moduleDescriptor, yc0 packageFragment, le3 functionKind, int arity) {
        super(moduleDescriptor, functionKind.g(arity));
        this.moduleDescriptor = moduleDescriptor;
        this.container = packageFragment;
        this.typeParameterOwner = functionKind;
        this.arity = arity;
        // ie3 and BufferedItems receive this before declaredParameters is assigned at the end of
        // the constructor, so anything they read from w() during their construction is still null.
        this.typeConstructor = new ie3(this);
        this.memberScope = new BufferedItems(moduleDescriptor, this);

        ArrayList arguments = new ArrayList();

        k64 range = new m64(1, arity, 1);
        ArrayList arr = new ArrayList(z21.k(range));
        Iterator iterator = range.iterator();
        // The loop casts the range's iterator to l64 and uses its Y field as the has-next test,
        // calling nextInt once per pass.
        while (true) {
            l64 progression = (l64) iterator;
            if (!progression.Y) {
                break;
            }
            int index = progression.nextInt();
            String name = "P" + index;
            // Each input parameter takes the current list size as its index, so for arity 2 P1
            // gets index 0 and P2 gets index 1.
            arguments.add(as8.c2(this, 2, xq5.m(name), arguments.size(), this.moduleDescriptor));
            arr.add(uu8.a);
        }

        // R is always added last and passes 3 where the inputs passed 2, so its index equals the
        // arity; arity 2 gives R index 2.
        arguments.add(as8.c2(this, 3, xq5.m("R"), arguments.size(), this.moduleDescriptor));

        this.declaredParameters = CollectionUtils.R(arguments);
    }

    @Override
    public dz7 g() {
        return dz7.M;
    }

    @Override
    public int k() {
        return 4;
    }

    @Override
    public List w() {
        return this.declaredParameters;
    }

    @Override
    public yq8 j() {
        return this.typeConstructor;
    }

    @Override
    public fi getAnnotations() {
        return x64.y0;
    }

    @Override
    public pq1 f_2() {
        return this.container;
    }

    @Override
    public int E0() {
        return 2;
    }

    @Override
    public Collection W() {
        return Empty.s;
    }

    @Override
    public boolean D() {
        return false;
    }

    @Override
    public boolean Z() {
        return false;
    }

    @Override
    public boolean K() {
        return false;
    }

    @Override
    public boolean I1() {
        return false;
    }

    @Override
    public boolean z1() {
        return false;
    }

    @Override
    public boolean Y() {
        return false;
    }

    @Override
    public boolean b0() {
        return false;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    /**
     * The same member scope is returned whatever argument is passed.
     */
    @Override
    public jf5 l(ParentRef ignoreUnsuccessfulTracks) {
        return this.memberScope;
    }

    @Override
    public Collection G() {
        return Empty.s;
    }

    @Override
    public ex0 i0() {
        return null;
    }

    @Override
    public jx0 l0() {
        return null;
    }

    @Override
    public p09 p1() {
        return null;
    }

    @Override
    public jf5 j0() {
        return EmptySetProvider.INSTANCE;
    }

    @Override
    public d52 getVisibility() {
        d52 visibility = e52.e;

        return visibility;
    }

    @Override
    public String toString() {
        String name = this.getName().i();
        return name;
    }
}
