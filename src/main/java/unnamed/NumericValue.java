/*
 * Wraps a Double as a script value: null becomes NaN, text uses script-style number formatting,
 * truth holds only for non-zero non-NaN values, and toString is the only callable method.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumericValue implements ScriptValue {
    public final Double value;

    public NumericValue(Double value) {
        // Mapping null to NaN keeps value non-null, which equals and hashCode depend on.
        this.value = value == null ? Double.valueOf(Double.NaN) : value;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public String asString() {
        Double d = this.value;
        if (Double.isNaN(d.doubleValue())) {
            return "NaN";
        } else if (!Double.isInfinite(d.doubleValue())) {
            // Stripping trailing zeros makes precision count only significant digits, and
            // scientific formatting with precision - 1 fraction digits exposes the exact decimal
            // exponent; 1.5E21 has precision 2, formats as 1.5E21 with exponent 21 and becomes
            // "1.5e+21".
            BigDecimal d2 = BigDecimal.valueOf(d.doubleValue()).stripTrailingZeros();
            DecimalFormat df = new DecimalFormat("0E0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            df.setMinimumFractionDigits(d2.precision() - 1);
            String formattedValue = df.format(d2);
            int ePos = formattedValue.indexOf("E");

            if (ePos > 0) {
                int exponent = Integer.parseInt(formattedValue.substring(ePos + 1));

                // Exponents from -6 to 20 print as plain decimals: 0.000001 has exponent -6 and
                // prints "0.000001", while 1e-7 formats as 1E-7 and prints "1e-7".
                if (exponent < 0 && exponent > -7 || exponent >= 0 && exponent < 21)
                    formattedValue = d2.toPlainString();
                else
                    formattedValue = formattedValue.replace("E-", "e-").replace("E", "e+");
            }

            return formattedValue;
        } else if (d > 0) {
            return "Infinity";
        } else {
            return "-Infinity";
        }
    }

    @Override
    public Double asNumber() {
        return this.value;
    }

    @Override
    public Boolean asBoolean() {
        // Zero, including -0.0, and NaN are false; every other value, infinities included, is
        // true.
        return !Double.isNaN(this.value.doubleValue()) && (this.value.doubleValue() != 0.0);
    }

    @Override
    public ScriptValue copy() {
        return new NumericValue(value);
    }

    @Override
    public boolean equals(Object o) {
        // Double.equals makes NaN equal NaN and keeps 0.0 apart from -0.0, unlike ==.
        return this == o || o instanceof NumericValue && value.equals(((NumericValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }

    @Override
    public ScriptValue invokeMethod(String methodName, ViewModelProvider eval, ArrayList<Object> args) {
        // Any name other than toString throws, with a message naming the value and the method.
        if ("toString".equals(methodName)) {
            return new StringValue(asString());
        } else {
            throw new IllegalArgumentException(asString() + "." + methodName + " is not a function.");
        }
    }
}
