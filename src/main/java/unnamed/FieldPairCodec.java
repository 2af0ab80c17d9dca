/*
 * Encodes a key/value pair as two fields, key as field 1 and value as field 2.
 */
package unnamed;

public final class FieldPairCodec {
    public final ApiClient pairInfo;

    public FieldPairCodec(WireFieldType keyCodec, WireFieldType valueCodec, FieldFormat defaultFormat) {
        this.pairInfo = new ApiClient(keyCodec, valueCodec, defaultFormat, 28);
    }

    public static int computeSerializedSize(ApiClient metadata, Object key, Object value) {
        // The pair's size is the sum of both fields' sizes, each counted with its own field
        // number.
        return FieldCodec.computeSize((WireFieldType) metadata.first, 1, key) + FieldCodec.computeSize((WireFieldType) metadata.second, 2, value);
    }

    public static void writeTo(CodedOutput output, ApiClient metadata, Object key, Object value) {
        WireFieldType keyType = (WireFieldType) metadata.first;
        // The key is written before the value.
        FieldCodec.write(output, keyType, 1, key);
        FieldCodec.write(output, (WireFieldType) metadata.second, 2, value);
    }
}
