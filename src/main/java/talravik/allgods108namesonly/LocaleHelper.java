/*
 * Stores the user's chosen language code in the default shared preferences and applies it to a
 * Context. setLocale both saves and applies the language. wrap reads the saved value and reapplies
 * it, so an activity that wraps its base context starts in the last chosen language. When nothing
 * is saved, the language of the current default locale is used. Applying a language also changes
 * that default, so the fallback follows the last applied language. Localized resources must be
 * read from the Context that setLocale returns, not from its argument.
 */
package talravik.allgods108namesonly;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

        /**
         * Returns a context whose resources use the given code, for example "mr". API 24 and up
         * take the configuration-context path, and older releases update the resources in place.
         */
        public static Context setLocale(Context context, String language) {
            persistLanguage(context, language);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return updateResourcesApi24(context, language);
            }
            return updateResourcesLegacy(context, language);
        }

        /**
         * Returns the saved code or, when none is saved, the default locale's language code, such
         * as "en".
         */
        public static String getLanguage(Context context) {
            String curLng = Locale.getDefault().getLanguage();
            String persistedLng = readPersistedLanguage(context, curLng);
            return persistedLng;
        }

        public static Context wrap(Context context) {
            String curLng = Locale.getDefault().getLanguage();
            String persistedLng = readPersistedLanguage(context, curLng);
            // Going through setLocale writes the value back to preferences, so each wrap also
            // performs a preference write.
            return setLocale(context, persistedLng);
        }

        //------------ Functions to save the language in SharedPreferences and read it back ---------------------
        private static String readPersistedLanguage(Context context, String curLanguage) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The reader and the writer share this key. The second argument is returned only when
            // the key is absent.
            return preferences.getString("Locale.Helper.Selected.Language", curLanguage);
        }

        private static void persistLanguage(Context context, String language) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Locale.Helper.Selected.Language", language);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }

        @TargetApi(Build.VERSION_CODES.N)
        private static Context updateResourcesApi24(Context context, String language) {
            Locale locale = new Locale(language);
            // This changes the process-wide default, so later Locale.getDefault calls, including
            // those in getLanguage, return the new language.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            // Only the returned context is built from the modified configuration, so callers must
            // read strings from it.
            return context.createConfigurationContext(configuration);
        }

        private static Context updateResourcesLegacy(Context context, String language) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // Before API 24 the locale field is set directly and the resources are updated in
            // place, which is why the same context is returned.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context;
        }
    }
