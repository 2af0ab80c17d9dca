/*
 * Immutable triple tying an interface type to an implementation class and its ServiceFactory, all
 * set once in the constructor.
 */
package unnamed;

public final class ServiceBinding {

    public final Class interfaceType;

    public final Class implType;

    public final ServiceFactory factory;

    public ServiceBinding(Class interfaceType, Class implType, ServiceFactory factory) {
        this.interfaceType = interfaceType;
        this.implType = implType;
        this.factory = factory;
    }
}
