/*
 * Picks the app's display language from a stored preference and returns a Context whose resources
 * use that locale. setLocale reads the saved language name, maps it to a language code, and then
 * builds a locale-specific configuration from that code. Nothing is cached between calls, but each
 * call also replaces the process-wide default Locale.
 */
package com.example.steptrackerpedometer.utils

import android.content.Context
import android.content.res.Configuration
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.trackerservice.Util
import java.util.Locale

object LocaleHelper {

    /**
     * Callers must use the returned Context; the passed-in Context keeps its old configuration.
     */
    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguageCode(c))
    }


    // An empty or unrecognised preference falls back to "zh"
    private fun getLanguageCode(c: Context): String {
        var lang = "zh"
        // A blank stored value skips the mapping entirely and keeps the initial "zh".
        if (Util.getPref(
                c,
                "preference_selected_language",
                c.getString(R.string.english)
            ) != ""
        ) {
            // The preference is read a second time here with the same key and default, so both
            // reads see the same value unless it changes in between.
            val pref = Util.getPref(
                c,
                "preference_selected_language",
                c.getString(R.string.english)
            )
            // The stored value is a display name, compared against each label as the context's
            // resources resolve it in their current locale; the first equal branch wins. For
            // example, a stored value equal to getString(R.string.german) yields "de", and then
            // Locale("de").
            lang = when (pref) {
                c.getString(R.string.albanian) -> "sq"
                c.getString(R.string.assamese) -> "as"
                c.getString(R.string.arabic) -> "ar"
                c.getString(R.string.azerbaijani) -> "az"
                c.getString(R.string.bengali) -> "bn"
                c.getString(R.string.burmese) -> "my"
                c.getString(R.string.chinese) -> "zh"
                c.getString(R.string.chinese_traditional) -> "zh-rTW"
                c.getString(R.string.croatian) -> "hr"
                c.getString(R.string.czech) -> "cs"
                c.getString(R.string.dutch) -> "nl"
                c.getString(R.string.english_lang) -> "en"
                c.getString(R.string.french) -> "fr"
                c.getString(R.string.german) -> "de"
                c.getString(R.string.greek) -> "el"
                c.getString(R.string.gujarati) -> "gu"
                c.getString(R.string.hausa) -> "ha"
                c.getString(R.string.hindi) -> "hi"
                c.getString(R.string.hungarian) -> "hu"
                c.getString(R.string.indonesian) -> "id"
                c.getString(R.string.italian) -> "it"
                c.getString(R.string.japanese) -> "ja"
                c.getString(R.string.javanese) -> "jv"
                c.getString(R.string.kannada) -> "kn"
                c.getString(R.string.korean) -> "ko"
                c.getString(R.string.latin) -> "la"
                c.getString(R.string.malayalam) -> "ml"
                c.getString(R.string.marathi) -> "mr"
                c.getString(R.string.norwegian) -> "nb"
                c.getString(R.string.odia) -> "or"
                c.getString(R.string.persian) -> "fa"
                c.getString(R.string.polish) -> "pl"
                c.getString(R.string.portuguese) -> "pt"
                c.getString(R.string.punjabi) -> "pa"
                c.getString(R.string.romanian) -> "ro"
                c.getString(R.string.russian) -> "ru"
                c.getString(R.string.spanish) -> "es"
                c.getString(R.string.sundanese) -> "su"
                c.getString(R.string.swedish) -> "sv"
                c.getString(R.string.tamil) -> "ta"
                c.getString(R.string.telugu) -> "te"
                c.getString(R.string.thai) -> "th"
                c.getString(R.string.turkish) -> "tr"
                c.getString(R.string.ukrainian) -> "uk"
                c.getString(R.string.urdu) -> "ur"
                c.getString(R.string.vietnamese) -> "vi"
                c.getString(R.string.yoruba) -> "yo"
                else -> "zh"
            }
        }
        return lang
    }

    @Suppress("DEPRECATION")
    private fun updateResources(contextMain: Context, language: String): Context {
        // "zh-rTW" is not a plain language tag, so it is split into language and region
        val locale = if (language == "zh-rTW") Locale("zh", "TW") else Locale(language)
        // This changes the JVM default for the whole process, so date and number formatting
        // elsewhere follows the chosen language too.
        Locale.setDefault(locale)
        val resources = contextMain.resources
        // The configuration is copied so the existing resources' configuration object is not
        // modified in place.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // createConfigurationContext builds a new Context on the updated configuration instead of
        // changing contextMain.
        return contextMain.createConfigurationContext(configuration)
    }

}
