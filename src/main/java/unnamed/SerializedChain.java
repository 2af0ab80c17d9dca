/*
 * Serializable holder of node parts that deserializes into the single node they combine into.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedChain implements Serializable {
    public final Node[] functions;

    public SerializedChain(Node[] functions) {
        this.functions = functions;
    }

    // Rebuilds the combined node from its parts when deserialized.
    private final Object readResolve() {
        // Parts [a, b] give IDENTITY.combine(a).combine(b), and an empty array gives IDENTITY
        // itself.
        Node result = Nodes.IDENTITY;
        for (Node function : functions) {
            result = result.combine(function);
        }
        return result;
    }

    private static final long serialVersionUID = 0;
}
