/*
 * Builds key templates once, in the static initializer, and keeps three of them in fields. Five
 * KeyTemplate builds and two HybridKeyTemplate builds run in sequence. Only the first, fifth and
 * sixth results are stored; the others are built and dropped. A failure is logged, every later
 * build is skipped, and any field not yet reached stays null.
 */
package unnamed;

public abstract class KeyTemplates {
    /**
     * Key size 32, tag size 16, default hash, STANDARD format; null if that first build fails.
     */
    public static final KeyTemplate aeadTemplate;
    /**
     * Key size 64, tag size 64, EXTENDED format; null if any of the first five builds fails.
     */
    public static final KeyTemplate macTemplate;
    /**
     * Key size 32, tag size 16, PRIMARY lookup; null if this build or any earlier one fails.
     */
    public static final HybridKeyTemplate hybridTemplate;

    static {
        KeyFormat keyFormat2 = KeyFormat.EXTENDED;
        Integer num = 64;
        KeyFormat keyFormat = KeyFormat.STANDARD;
        HashType hashType = HashType.DEFAULT;
        Integer num2 = 16;
        Integer num3 = 32;
        KeyTemplate firstTemplate = null;
        KeyTemplate lastTemplate = null;
        HybridKeyTemplate hybrid = null;
        // The first failure stops the remaining templates from being built.
        build:
        {
            try {
                TemplateBuilder builder = KeyTemplate.builder();
                builder.keySize = num3;
                builder.tagSize = num2;
                builder.hashType = hashType;
                builder.keyFormat = keyFormat;
                firstTemplate = builder.build();
            } catch (Exception e) {
                Logger3.logError(e);
                break build;
            }
            try {
                TemplateBuilder builder = KeyTemplate.builder();
                builder.keySize = num3;
                builder.tagSize = num2;
                // Same settings as the first template except for the ALTERNATE hash; the result is
                // not kept.
                builder.hashType = HashType.ALTERNATE;
                builder.keyFormat = keyFormat;
                builder.build();
            } catch (Exception e) {
                Logger3.logError(e);
                break build;
            }
            try {
                // Tag size raised to 32 with the default hash; the built template is discarded.
                TemplateBuilder builder = KeyTemplate.builder();
                builder.keySize = num3;
                builder.tagSize = num3;
                builder.hashType = hashType;
                builder.keyFormat = keyFormat;
                builder.build();
            } catch (Exception e) {
                Logger3.logError(e);
                break build;
            }
            try {
                TemplateBuilder builder = KeyTemplate.builder();
                builder.keySize = num;
                builder.tagSize = num3;
                builder.hashType = hashType;
                builder.keyFormat = keyFormat2;
                builder.build();
            } catch (Exception e) {
                Logger3.logError(e);
                break build;
            }
            try {
                TemplateBuilder builder = KeyTemplate.builder();
                builder.keySize = num;
                builder.tagSize = num;
                builder.hashType = hashType;
                builder.keyFormat = keyFormat2;
                lastTemplate = builder.build();
            } catch (Exception e) {
                Logger3.logError(e);
                break build;
            }
            try {
                ApiClient hybridBuilder = HybridKeyTemplate.builder();
                hybridBuilder.setKeySize(32);
                hybridBuilder.setTagSize(16);
                hybridBuilder.lookupKey = LookupKey.PRIMARY;
                hybrid = hybridBuilder.build();
            } catch (Exception e) {
                Logger3.logError(e);
                break build;
            }
            try {
                // The last build has no break, so its failure only logs; the stored fields are
                // already set by then.
                ApiClient hybridBuilder = HybridKeyTemplate.builder();
                hybridBuilder.setKeySize(32);
                hybridBuilder.setTagSize(16);
                hybridBuilder.lookupKey = LookupKey.SECONDARY;
                hybridBuilder.build();
            } catch (Exception e) {
                Logger3.logError(e);
            }
        }
        // Example: if the third build throws, aeadTemplate keeps its value while macTemplate and
        // hybridTemplate stay null.
        aeadTemplate = firstTemplate;
        macTemplate = lastTemplate;
        hybridTemplate = hybrid;
    }
}
