package unnamed;

import java.util.Set;

/**
 * Each bit of binaryMode forces a default: bit 1 clears source, bit 2 disables, bit 4 drops
 * returnType.
 */
public abstract class Factories {
    // Each set bit of binaryMode marks an argument that is left at its default value.
    public static DeclarationCheckerCallbackImpl create(int mode, boolean source, TypeElement returnType, int binaryMode) {
        if ((binaryMode & 1) != 0) {
            source = false;
        }
        boolean enabled = (binaryMode & 2) == 0;
        if ((binaryMode & 4) != 0) {
            returnType = null;
        }

        // A mode of 0 is rejected with a NullPointerException before anything is built.
        if (mode == 0) {
            throw null;
        }
        Set set;
        // A null returnType, including one cleared by bit 4, gives a null set, not an empty one.
        if (returnType != null) {
            set = SetFactory.of(returnType);
        } else {
            set = null;
        }

        return new DeclarationCheckerCallbackImpl(mode, enabled, source, set, 34);
    }
}
