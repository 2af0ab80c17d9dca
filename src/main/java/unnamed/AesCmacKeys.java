/*
 * Holds shared AES-CMAC key wiring, built once when the class loads. It provides a default
 * parameter object and two converters from CmacKey: one to a prefix-map key and one to a proto
 * key, each backed by a CryptoFunctions instance with a different code. It also provides a type
 * entry that records the key type URL as symmetric material, along with its parser.
 */
package unnamed;

public abstract class AesCmacKeys {
    public static final AesCmacParams defaultInstance = new AesCmacParams(0);
    public static final KeyConverter toPrimitiveConverter;
    public static final KeyConverter toKeysetConverter;
    public static final KeyTypeEntry keyTypeTemplate;

    static {
        CryptoFunctions toPrimitiveFunction = new CryptoFunctions(2);
        toPrimitiveConverter = new KeyConverter(CmacKey.class, PrefixMapKey.class, toPrimitiveFunction);
        toKeysetConverter = new KeyConverter(CmacKey.class, ProtoKey.class, new CryptoFunctions(3));
        keyTypeTemplate = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.AesCmacKey", ProtoKey.class, KeyMaterialType.SYMMETRIC, VersionedKeyValue.parser());
    }
}
