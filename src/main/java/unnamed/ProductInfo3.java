package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfo3 implements Serializable {
    /**
     * Alternate keys accept other spellings of each field, e.g. "Brand" for "brand".
     */
    @JsonField(alternate = {"Brand"}, value = "brand")
    String brand;
    @JsonField(alternate = {"Class", "classa"}, value = "class")
    String class_a;
    @JsonField(alternate = {"Color"}, value = "color")
    String color;
    @JsonField(alternate = {"Department"}, value = "department")
    String department;
    @JsonField(alternate = {"Stores"}, value = "stores")
    ArrayList<StoreInfo> ksStores;
    @JsonField(alternate = {"sizeCode", "SizeCode"}, value = "size_code")
    String sizeCode;

    /**
     * Returns the held list itself, null until set.
     */
    public final ArrayList getStores() {
        return this.ksStores;
    }
}
