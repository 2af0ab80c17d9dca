/*
 * Rewrites a Name that starts with a given prefix followed by a character that is not lowercase a
 * to z. With a replacement, the replacement is joined to the stripped remainder. Without one, the
 * name is either returned unchanged or, when flag bit 4 is set, its remainder is decapitalized and
 * kept only if it is a valid identifier. Flag bit 8 discards any replacement, and every failed
 * check yields null.
 */
package unnamed;

import java.util.Iterator;

public abstract class UriNormalizer {
    public static final Sentinel2 resumeToken = new Sentinel2("RESUME_TOKEN", 4);

    public static Name normalize(Name name, String prefix, String replacement, int flags) {
        boolean decapitalize = (flags & 4) != 0;
        if ((flags & 8) != 0) {
            replacement = null;
        }
        // A name with the listener flag set is never rewritten and gives null.
        if (!name.listener) {
            String text = name.asString();
            // A name equal to the prefix gives null, since no character follows it.
            if (text.startsWith(prefix) && text.length() != prefix.length()) {
                char charAt = text.charAt(prefix.length());
                // The prefix must not be followed by a lowercase letter.
                if ('a' > charAt || charAt >= '{') {
                    // A replacement is concatenated with StringUtils.stripPrefix's result and
                    // returned without any case or validity check.
                    if (replacement != null) {
                        return Name.identifier(replacement.concat(StringUtils.stripPrefix(prefix, text)));
                    }
                    if (!decapitalize) {
                        return name;
                    }
                    String suffix = StringUtils.stripPrefix(prefix, text);
                    if (suffix.length() != 0 && CaseUtils.isUpperCaseAt(0, suffix)) {
                        if (suffix.length() != 1 && CaseUtils.isUpperCaseAt(1, suffix)) {
                            // Lowercase the leading run of capitals, keeping the last one before a lowercase letter.
                            Iterator it = new IndexRange(0, suffix.length() - 1, 1).iterator();
                            Object next;
                            while (true) {
                                if (!((IntProgressionIterator) it).hasRemaining) {
                                    next = null;
                                    break;
                                }
                                next = ((IntProgressionIterator) it).next();
                                if (!CaseUtils.isUpperCaseAt(((Number) next).intValue(), suffix)) {
                                    break;
                                }
                            }
                            // For "URLValue" the scan stops at index 4 ('a'), so end is 3 and
                            // "URL" becomes "url", giving "urlValue". If no lowercase character is
                            // found, the whole suffix is lowercased.
                            Integer firstLower = (Integer) next;
                            if (firstLower != null) {
                                int end = firstLower.intValue() - 1;
                                String head = suffix.substring(0, end);
                                suffix = CaseUtils.toLowerCase(head).concat(suffix.substring(end));
                            } else {
                                suffix = CaseUtils.toLowerCase(suffix);
                            }
                        } else if (suffix.length() != 0) {
                            char first = suffix.charAt(0);
                            // Reached for a one-character suffix or one whose second character is
                            // not uppercase. Only ASCII A to Z is lowered, since '[' follows 'Z',
                            // so "Value" becomes "value".
                            if ('A' <= first && first < '[') {
                                first = Character.toLowerCase(first);
                                String rest = suffix.substring(1);
                                suffix = first + rest;
                            }
                        }
                    }
                    // A decapitalized or untouched suffix that Name.isValidIdentifier rejects
                    // makes the method fall through to null.
                    if (Name.isValidIdentifier(suffix)) {
                        return Name.identifier(suffix);
                    }
                }
            }
        }
        return null;
    }
}
