/*
 * Static builders for ExtensionInfo values, each pairing the given types and class with a new
 * ExtensionDescriptor; the two builders differ only in the default value and the descriptor flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;

public abstract class CallFactory extends AbstractMessageBase implements Serializable {

    public CallFactory() {
        super(0);
    }

    public static ExtensionInfo create(MessageType shape, Object asJsonPropertyCounted, MessageType firstJsonPropertyCounted, int getCountByEndOfIndexToWrite, FieldKind predProperty, Class arrayWrapper) {
        return new ExtensionInfo(shape, asJsonPropertyCounted, firstJsonPropertyCounted,
                new ExtensionDescriptor(getCountByEndOfIndexToWrite, predProperty, false), arrayWrapper);
    }

    /**
     * Uses an empty list as the default and sets the descriptor flag to true, where create passes
     * the caller's default and false.
     */
    public static ExtensionInfo createEmptyList(MessageType shape, MessageType mapForJsonEntry, int predCount, FieldKind getCount, Class boudMap) {
        return new ExtensionInfo(shape, Collections.emptyList(), mapForJsonEntry,
                new ExtensionDescriptor(predCount, getCount, true), boudMap);
    }
}
