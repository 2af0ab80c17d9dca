/*
 * Parcelable entry exposing index, enabled flag, type and a withParent operation.
 */
package unnamed;

public interface TypedEntry extends ParcelableBase {
    int getIndex();

    boolean isEnabled();

    ValueType getType();

    TypedEntry withParent(ParentRef parent);
}
