/*
 * Moves locale lists between the platform Configuration and LocaleListWrapper, with language-tag
 * strings as the common format in both directions.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils2 {
    public static void setLocales(Configuration configuration, LocaleListWrapper localeList) {
        configuration.setLocales(LocaleList.forLanguageTags(localeList.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListWrapper localeList) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.toLanguageTags()));
    }

    public static LocaleListWrapper getLocales(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        String languageTags = locales.toLanguageTags();
        return LocaleListWrapper.forLanguageTags(languageTags);
    }

    public static void updateLocales(Configuration oldConfig, Configuration newConfig, Configuration result) {
        LocaleList oldLocales = oldConfig.getLocales();
        LocaleList newLocales = newConfig.getLocales();
        // The result is written only when the lists differ. Its legacy locale field is then copied
        // as well, so both forms of the setting agree.
        if (!oldLocales.equals(newLocales)) {
            result.setLocales(newLocales);
            result.locale = newConfig.locale;
        }
    }
}
