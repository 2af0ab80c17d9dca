package unnamed;

import java.io.Serializable;

/**
 * Each field also deserialises from its capitalised alternate name.
 */
public class ProductInfo implements Serializable {
    @FieldName(value="store",alternate="Store")
    String store;
    @FieldName(value="upc",alternate="Upc")
    String upc;

    public final String getStore() {
        return this.store;
    }
}
