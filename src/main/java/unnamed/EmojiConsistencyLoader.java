/*
 * Reads the platform's emoji consistency set through reflection, so it also runs where that class
 * is absent.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

public abstract class EmojiConsistencyLoader {

    // Falls back to an empty set when the platform API is missing or returns unexpected entries.
    public static Set loadEmojiConsistencySet() {
        try {
            // Class.forName and getMethod throw when the class or method is missing, which lands
            // in the catch below.
            Method emojiConsistencySetMethod =
                    Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet");
            // invoke gets null because the method is static.
            Set<Object> emojiConsistencySet = (Set<Object>) emojiConsistencySetMethod.invoke(null);
            if (emojiConsistencySet == null) {
                return Collections.emptySet();
            }
            // A single non-int[] entry empties the whole result, so a returned set holds only int
            // arrays.
            for (Object emojiConsistency : emojiConsistencySet) {
                if (!(emojiConsistency instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return emojiConsistencySet;
        } catch (Throwable ignored) {
        }
        return Collections.emptySet();
    }
}
