/*
 * Shortens Locale.toLanguageTag into a property, the BCP 47 form.
 */
package locale

import java.util.Locale

val Locale.languageTag: String
    get() = toLanguageTag()
