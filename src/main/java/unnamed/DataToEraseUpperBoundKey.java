/*
 * A key that pairs a zr8 type parameter with an xd4 attribute, for use in hash-based maps. Two
 * keys are equal when p94.a accepts both pairs of fields, and the getClass() calls in the
 * constructor reject a null for either field.
 */
package unnamed;

public final class DataToEraseUpperBoundKey {
    public final zr8 typeParameter;

    public final xd4 typeAttr;

    public DataToEraseUpperBoundKey(zr8 typeParameter, xd4 typeAttr) {
        typeParameter.getClass();
        typeAttr.getClass();
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataToEraseUpperBoundKey)) {
            return false;
        }
        DataToEraseUpperBoundKey dataToEraseUpperBoundKey = (DataToEraseUpperBoundKey) obj;
        return p94.a(dataToEraseUpperBoundKey.typeParameter, this.typeParameter) && p94.a(dataToEraseUpperBoundKey.typeAttr, this.typeAttr);
    }

    @Override
    public final int hashCode() {
        int parameterHash = this.typeParameter.hashCode();
        // Works out to parameterHash*32 + attrHash; for example, hashes 3 and 5 give 93 + 3 + 5 =
        // 101.
        return this.typeAttr.hashCode() + (parameterHash * 31) + parameterHash;
    }

    @Override
    public final String toString() {
        return "DataToEraseUpperBound(typeParameter=" + this.typeParameter + ", typeAttr=" + this.typeAttr + ')';
    }
}
