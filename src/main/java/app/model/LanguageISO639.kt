/*
 * Language code wrapper whose init rejects non-Latin codes with IllegalStateException.
 */
package app.model

import app.locale2.isLatin
import java.io.Serializable

@JvmInline
value class LanguageISO639(
    val code: String,
) : Serializable {
    init {
        check(code.isLatin()) { "Невалидный код языка ($code) " }
    }
}
