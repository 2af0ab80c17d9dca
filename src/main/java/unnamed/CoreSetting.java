/*
 * Storage keys built as "core_" plus the lowercase constant name, e.g. HARDWARE_ID gives
 * "core_hardware_id".
 */
package unnamed;

import java.util.Locale;

public enum CoreSetting implements StorageKey {
    HARDWARE_ID,
    LOG_LEVEL;

    @Override
    public final String getKey() {
        String name = name();

        // Locale.ROOT keeps the lowercasing independent of the device locale.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerName = name.toLowerCase(locale);
        lowerName.getClass();

        return "core_".concat(lowerName);
    }
}
