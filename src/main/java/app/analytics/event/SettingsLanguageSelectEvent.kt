/*
 * Records a language change from general settings, building on SearchParams and carrying only the
 * before and after values under fixed keys.
 */
package app.analytics.event

import app.params.SearchParams

class SettingsLanguageSelectEvent(languageBefore: String, languageAfter: String) : SearchParams() {

    override val label: String
        get() = "settings.language_select"

    init {
        put("language_before", languageBefore)
        put("language_after", languageAfter)
    }

}
