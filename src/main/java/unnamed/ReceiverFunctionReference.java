/*
 * Passes function-reference metadata to its base class, with or without a bound receiver object.
 */
package unnamed;

public abstract class ReceiverFunctionReference extends FunctionReferenceBase {
    public ReceiverFunctionReference(int i, Class cls, String str, String str2, int i2) {
        // This constructor binds no receiver, so it supplies the NO_RECEIVER marker in its place.
        super(i, ReceiverHolder.NO_RECEIVER, cls, str, str2, i2);
    }

    public ReceiverFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
