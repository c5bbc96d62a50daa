package language

import androidx.annotation.DrawableRes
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

    /** The flag beside each language in the language picker; the app ships one placeholder flag. */
    @DrawableRes
    fun getFlagResId(language: Language): Int = R.drawable.flag_placeholder
}
