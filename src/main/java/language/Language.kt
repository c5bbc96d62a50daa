package language

import java.util.Locale

/**
 * A language of the app's texts, by its ISO 639-1 code.
 */
enum class Language(val code: String) {
    RUSSIAN("ru"),
    ENGLISH("en");

    /**
     * The code that the backend's requests take.
     */
    val requestCode: String
        get() = code

    val value: String
        get() = code

    companion object {
        /**
         * The language of [code] without regard to case, or null when it is not among [supported].
         */
        fun of(code: String, supported: Collection<Language> = entries): Language? =
            supported.firstOrNull { it.code == code.lowercase(Locale.ENGLISH) }
    }
}
