/*
 * Interface that returns item models by index and accepts a fractional setting, extending
 * ProtoFieldList.
 */
package unnamed;

public interface ItemHost extends ProtoFieldList {
    ItemModel getItemAt(int i);

    void setFraction(float f);
}
