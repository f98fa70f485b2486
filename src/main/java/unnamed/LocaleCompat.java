/*
 * Thin static wrappers that read and write a Configuration's LocaleList. setLocales unwraps the
 * platform list held inside the wrapper's impl.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class LocaleCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListWrapper localeList) {
        configuration.setLocales(localeList.impl.localeList);
    }
}
