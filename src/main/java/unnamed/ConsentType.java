/*
 * Groups consent keys: STORAGE covers ad and analytics storage, and DMA covers ad user data.
 */
package unnamed;

public enum ConsentType {
    STORAGE(new ConsentKey[]{ConsentKey.AD_STORAGE, ConsentKey.ANALYTICS_STORAGE}),
    DMA(new ConsentKey[]{ConsentKey.AD_USER_DATA});

    public final ConsentKey[] consentTypes;

    ConsentType(ConsentKey... consentKeys) {
        this.consentTypes = consentKeys;
    }
}
