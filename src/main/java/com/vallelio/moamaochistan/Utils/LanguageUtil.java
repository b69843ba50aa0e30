package com.vallelio.moamaochistan.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language at run time.
 */
public class LanguageUtil {

    /**
     * Makes lang ("fa" or "en") the default locale and applies it, with its layout direction
     * (right to left for fa), to the resources of the context and of the application. An empty or
     * null lang changes nothing.
     */
    public static void changeLanguage(Context context, String lang) {
        if (context == null || lang == null || lang.isEmpty()) return;

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        updateResources(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext.getResources() != context.getResources())
            updateResources(appContext.getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
