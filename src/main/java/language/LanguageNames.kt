package language

import androidx.annotation.StringRes
import app.ids.R

/**
 * The name of each app language as the settings and dialogs show it.
 */
object LanguageNames {

    @StringRes
    fun getNameResId(language: Language): Int = when (language) {
        Language.RUSSIAN -> R.string.language_name_russian
        Language.ENGLISH -> R.string.language_name_english
    }
}
