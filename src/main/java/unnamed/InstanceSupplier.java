/*
 * Supplier that returns the object given at construction on every get, and equals another such
 * supplier when both wrap null-safely equal objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements ValueProvider2, Serializable {
    private static final long serialVersionUID = 0;
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return NullSafeEquals.equalsNullable(this.instance, ((InstanceSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Gives 31 plus the object's hash, or 31 for null, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.instance);
        // The 22 extra characters cover the fixed text "Suppliers.ofInstance(" and ")" around the
        // value.
        StringBuilder sb = new StringBuilder(str.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
