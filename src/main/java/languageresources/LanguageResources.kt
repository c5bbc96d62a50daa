package languageresources

import com.kupi.R
import language.Language

/** The language's name, as a string resource. */
fun Language.titleRes(): Int = when (this) {
    Language.RUSSIAN -> R.string.language_russian
    Language.ENGLISH -> R.string.language_english
}

/** The language's flag, as a drawable resource. */
fun Language.iconRes(): Int = when (this) {
    Language.RUSSIAN -> R.drawable.ic_flag_ru
    Language.ENGLISH -> R.drawable.ic_flag_en
}
