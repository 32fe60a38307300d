/*
 * Subclasses call setLanguage with a language code such as "bn" to switch the process default
 * locale and this activity's resources.
 */
package com.evlavia.internetaccess.base

import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * An activity whose texts follow the language the user picked.
 */
open class LocalizedActivity : AppCompatActivity() {

    @Suppress("DEPRECATION")
    fun setLanguage(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Only resources loaded afterwards change; views already showing text keep it until they
        // are recreated.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
