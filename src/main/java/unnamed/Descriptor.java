/*
 * Base class whose toString returns describe(), because the constructor fixes mode at 1.
 */
package unnamed;

public abstract class Descriptor {
    public final int mode;

    public Descriptor() {
        mode = 1;
    }

    public abstract String describe();

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                return describe();
            default:
                return super.toString();
        }
    }
}
