/*
 * TypeDescriptor fixed to the owner's own type, read once in the constructor; getIndex always
 * reports 3, isEnabled is always true, and withParent returns this same instance.
 */
package unnamed;

public final class ConstantTypeValue extends TypeDescriptor {
    public final iu7 type;

    public ConstantTypeValue(ClassModel owner) {
        this.type = owner.getOwnType();
    }

    @Override
    public final TypeBase getType() {
        return this.type;
    }

    @Override
    public final int getIndex() {
        return 3;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final TypedEntry withParent(ParentRef parent) {
        return this;
    }
}
