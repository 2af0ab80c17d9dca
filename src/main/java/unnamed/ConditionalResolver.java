package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Resolves a TypeNode to a TypedEntry in a mode chosen by switching_field. In mode 0, obj is an
 * ArrayList of nodes, and an entry is built from a member's classifier. In any other mode, obj is
 * a Map keyed by node. Mode 1 also reports emptiness from that map and never reports itself as
 * default.
 */
public final class ConditionalResolver extends SubstitutionBase {
    public final Object obj;
    public final int switching_field;

    @Override
    public final TypedEntry resolve(TypeNode node) {

        switch (switching_field) {
            default: {
                return (TypedEntry) ((Map) this.obj).get(node);
            }
            case 0:
                break;
        }
        ArrayList arrayList = (ArrayList) obj;
        // A node not in the list resolves to null. A member's classifier must be a
        // ParameterClassifier, or the cast fails.
        if (arrayList.contains(node)) {
            Classifier classifier = node.getClassifier();
            return EntryFactory.fromClassifier((ParameterClassifier) classifier);
        }
        return null;
    }

    public ConditionalResolver(int switchingField, Object object) {
        this.switching_field = switchingField;
        this.obj = object;
    }

    @Override
    public boolean isEmpty2() {
        switch (switching_field) {
            case 1:
                return ((Map) this.obj).isEmpty();
            default:
                return super.isEmpty2();
        }
    }

    @Override
    public boolean isDefault() {
        switch (switching_field) {
            case 1:
                return false;
            default:
                return super.isDefault();
        }
    }

}
