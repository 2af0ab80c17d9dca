/*
 * Builds source-style name text. It wraps an identifier in backticks when it contains a character
 * other than a letter, digit or underscore, or when it appears in Keywords.ALL. It joins lists of
 * names with dots. It also swaps a shared prefix for a replacement when the remaining suffixes
 * match, either exactly or up to an optional "?" marker.
 */
package unnamed;

import java.util.List;

public abstract class CodeNames {
    public static final String[] EASING_NAMES = new String[] {
        "standard",
        "accelerate",
        "decelerate",
        "linear"
    };

    /**
     * Returns the identifier in backticks if any character falls outside letters, digits and
     * underscore, or if it is a keyword. For example, "my-name" gives "`my-name`" and "count"
     * comes back unchanged. The getClass calls throw NullPointerException on a null name or
     * identifier.
     */
    public static final String escapeName(Name name) {
        name.getClass();
        String value = name.getIdentifier();
        value.getClass();

        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                value = name.getIdentifier();
                value.getClass();
                return "`" + value + "`";
            }
        }

        if (Keywords.ALL.contains(value)) {
            value = name.getIdentifier();
            value.getClass();
            return "`" + value + "`";
        }

        value = name.getIdentifier();
        value.getClass();
        return value;
    }

    /**
     * Each element must be a Name, or the cast throws ClassCastException. An empty list gives "".
     */
    public static final String joinNames(List names) {
        StringBuilder builder = new StringBuilder();
        for (Object nameObj : names) {
            Name name = (Name) nameObj;
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(escapeName(name));
        }
        return builder.toString();
    }

    /**
     * Returns null unless both strings start with their prefixes. The result is replacement plus
     * left's suffix. For example, left "ab", prefixLeft "a", right "cb", prefixRight "c",
     * replacement "X" gives "Xb". With right "c(b)?" the suffix matches only optionally, so the
     * result is "Xb!".
     */
    public static final String rewriteWithSuffix(
        String left,
        String prefixLeft,
        String right,
        String prefixRight,
        String replacement
    ) {
        left.getClass();
        right.getClass();

        if (!left.startsWith(prefixLeft) || !right.startsWith(prefixRight)) {
            return null;
        }

        String suffixLeft = left.substring(prefixLeft.length());
        String suffixRight = right.substring(prefixRight.length());
        String rebuilt = replacement.concat(suffixLeft);

        if (suffixLeft.equals(suffixRight)) {
            return rebuilt;
        }
        if (isOptionalMatch(suffixLeft, suffixRight)) {
            return rebuilt + "!";
        }
        return null;
    }

    /**
     * True when candidate equals base after "?" is removed through the helper, when it is base
     * followed by "?", or when it is base in parentheses followed by "?".
     */
    public static final boolean isOptionalMatch(String base, String candidate) {
        base.getClass();
        candidate.getClass();

        if (base.equals(StringPrefixes.replace(candidate, "?", ""))) {
            return true;
        }
        if (StringPrefixes.endsWith(candidate, "?", false) && base.concat("?").equals(candidate)) {
            return true;
        }
        return ("(" + base + ")?").equals(candidate);
    }
}
