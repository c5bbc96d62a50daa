/*
 * Wraps a Locale whose equality, hash and string form all use its language tag. The string
 * constructor parses through the shared provider held in LocaleProviderHolder.
 */
package locale

import java.util.Locale

class LocaleItem(
    val locale: Locale
) {

    companion object {

    }

    constructor(languageTag: String) : this(
        locale = LocaleProviderHolder.provider.forLanguageTag(languageTag),
    )

    val languageTag: String
        get() = locale.languageTag

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is LocaleItem) return false
        if (this === other) return true

        // Items wrapping different Locale objects with the same tag count as equal, which keeps
        // equals consistent with hashCode.
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
