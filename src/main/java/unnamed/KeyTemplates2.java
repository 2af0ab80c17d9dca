/*
 * Binds a ChaCha20-Poly1305 AEAD key type. It pairs a builder from the key class to the cipher
 * primitive and a parameter spec with a registration that ties the type URL to symmetric key
 * material and its proto parser.
 */
package unnamed;

public abstract class KeyTemplates2 {
    public static final PrimitiveBuilder RAW_KEY_TYPE = new PrimitiveBuilder(ChaChaPolyKey.class, AeadCipher.class, new Assertions(16));
    public static final ParameterSpec PARAMETERS =  new ParameterSpec(6);
    public static final KeyTypeBinding  CHACHA20_POLY1305_TEMPLATE = new KeyTypeBinding("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", AeadCipher.class, KeyMaterialKind.SYMMETRIC, ChaChaPolyKeyProto.parser());
}
