/*
 * Wraps one JSON primitive (a number, string or boolean) and compares wrapped values by numeric
 * meaning rather than by Java type. The constructors reject null, so value is never null.
 * getNumber, getBigInteger and getAsString convert between forms. equals and hashCode send
 * integral types through long or BigInteger and other numbers through BigDecimal or double, so for
 * example Integer 5 and Long 5 compare equal and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitiveValue extends JsonSerializableObject {
    public final Serializable value;

    public JsonPrimitiveValue(Number value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    public JsonPrimitiveValue(String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    public JsonPrimitiveValue(Boolean value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte. BigDecimal, Double, Float and
     * strings made of digits all give false.
     */
    public static boolean iMybeInteger(JsonPrimitiveValue value) {
        Serializable s = value.value;
        if (s instanceof Number) {
            Number number = (Number) s;
            if (number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte) {
                return true;
            }
        }
        return false;
    }

    /**
     * A string value is wrapped in a LazyNumber instead of being parsed here. A boolean reaches
     * UnsupportedOps.fail, and null comes back only if that call returns normally.
     */
    public final Number getNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            return new LazyNumber((String) value);
        } else {
            UnsupportedOps.fail("Primitive is neither a number nor a string");
            return null;
        }
    }

    public final BigInteger getBigInteger() {
        if (value instanceof BigInteger) return (BigInteger) value;
        // BigInteger was handled above, so only Long, Integer, Short and Byte get here, and
        // longValue is exact for each of them.
        if (iMybeInteger(this)) {
            long l = getNumber().longValue();
            return BigInteger.valueOf(l);
        }

        // Non-integral values are parsed from their text, so a Double 2.5 ("2.5") or a string such
        // as "abc" makes the BigInteger constructor throw NumberFormatException.
        String str = getAsString();
        NumberUtils.checkNotNull(str);
        return new BigInteger(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitiveValue.class != obj.getClass()) {
            return false;
        }

        JsonPrimitiveValue that = (JsonPrimitiveValue) obj;
        Serializable thatValue = that.value;
        // When both sides are integral, a BigInteger on either side forces an exact BigInteger
        // comparison. Otherwise both fit in a long, so Integer 7 and Byte 7 compare as 7L == 7L.
        if (iMybeInteger(this) && iMybeInteger(that)) {
            if ((value instanceof BigInteger) || (thatValue instanceof BigInteger)) {
                BigInteger thisBigInt = getBigInteger();
                BigInteger thatBigInt = that.getBigInteger();
                return thisBigInt.equals(thatBigInt);
            } else {
                long thisLong = getNumber().longValue();
                long thatLong = that.getNumber().longValue();
                return thisLong == thatLong;
            }
        }

        if ((value instanceof Number) && (thatValue instanceof Number)) {
            // Two BigDecimals are compared with compareTo, so 1.0 and 1.00 are equal even though
            // their scales differ. Any other mix of numbers falls back to double, where NaN is
            // counted as equal to NaN.
            if ((value instanceof BigDecimal) && (thatValue instanceof BigDecimal)) {
                BigDecimal thisDecimal = (value instanceof BigDecimal) ? (BigDecimal) value : NumberUtils.parseBigDecimal(getAsString());
                BigDecimal thatDecimal = (thatValue instanceof BigDecimal) ? (BigDecimal) thatValue : NumberUtils.parseBigDecimal(that.getAsString());
                return thisDecimal.compareTo(thatDecimal) == 0;
            } else {
                double thisDouble = (value instanceof Number) ? getNumber().doubleValue() : Double.parseDouble(getAsString());
                double thatDouble = (thatValue instanceof Number) ? that.getNumber().doubleValue() : Double.parseDouble(that.getAsString());
                return thisDouble == thatDouble || (Double.isNaN(thisDouble) && Double.isNaN(thatDouble));
            }
        } else {
            // The remaining cases compare the raw objects, so a number never equals a string
            // holding the same digits, and true only equals true.
            return value.equals(thatValue);
        }
    }

    @Override
    public final int hashCode() {
        // Integral values hash their long folded to an int, which matches the long comparison in
        // equals. Other numbers hash their double bits folded the same way.
        if (iMybeInteger(this)) {
            long longValue = getNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        }
        if (value instanceof Number) {
            long longValue = Double.doubleToLongBits(getNumber().doubleValue());
            return (int) (longValue ^ (longValue >>> 32));
        }
        return value.hashCode();
    }

    public final String getAsString() {
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            return getNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
    }
}
