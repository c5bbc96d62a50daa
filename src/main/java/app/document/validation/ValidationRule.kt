/*
 * Defines the name checks; validate returns true when the input breaks the rule, so true means
 * failure. Some rules depend on document type and issuing country.
 */
package app.document.validation

import app.locale.codes.CountryCode
import app.currency.isUkraine
import app.locale2.TextValidator
import travel.DocumentType

sealed class ValidationRule {

    private companion object{
        /**
         * Russian domestic passport and Russian birth certificate; they turn on the Cyrillic check
         * and turn off the Latin check.
         */
        val documentTypes = arrayOf(DocumentType.PASSPORT_RU_DOMESTIC, DocumentType.BIRTH_CERTIFICATE_RU)
    }
    abstract fun validate(input: String): Boolean

    /**
     * Fails only for a zero-length string; whitespace alone passes this rule.
     */
    data object EmptyRule: ValidationRule(){
        override fun validate(input: String): Boolean {
            return input.isEmpty()
        }
        override fun toString() = "Empty"
    }

    data object SpecialSymbols: ValidationRule() {
        override fun validate(input: String): Boolean = with(TextValidator) { input.containsSpecialChar() }
        override fun toString() = "HasSpecialSymbols"
    }

    data class InvalidHyphenFormat(private val originCountry: CountryCode?, private val rzdOnly: Boolean): ValidationRule(){
        override fun validate(input: String): Boolean {
            // Skipped for RZD countries; otherwise a leading or trailing hyphen fails, e.g.
            // "-Anna" or "Anna-".
            return !originCountry.isRzdCountry(rzdOnly) &&
                    (input.firstOrNull() == '-' || input.lastOrNull() == '-')
        }
    }
    
    data class InvalidCharacters(private val originCountry: CountryCode?, private val rzdOnly: Boolean): ValidationRule(){

        override fun validate(input: String): Boolean {
            // For an RZD country a lone dash character also avoids failure; elsewhere only isDash
            // decides.
            return if (originCountry.isRzdCountry(rzdOnly))
                    !input.isSingleDash() && !input.isDash()
            else !input.isDash()
        }

        override fun toString() = "HasInvalidCharacters(originCountry=$originCountry, rzdOnly=$rzdOnly)"
    }

    data class MaxLengthExceeded(private val maxLength: Int): ValidationRule(){
        override fun validate(input: String): Boolean {
            // Strictly greater fails, so a 20-character input passes a limit of 20.
            return input.length > maxLength
        }
    }

    data class OnlyRussianAlphabetAllowed(private val documentType: DocumentType): ValidationRule(){

        override fun validate(input: String): Boolean {
            // Applies only to the two Russian documents in documentTypes.
            return documentType in documentTypes &&
                    !TextValidator.areCyrillicNames(input)
        }
    }

    data class OnlyLatinAllowed(private val documentType: DocumentType, private val originCountry: CountryCode?): ValidationRule(){
        override fun validate(input: String): Boolean {
            // Skipped for those documents and for a Ukraine-issued document; a null country still
            // applies the check.
            return documentType !in documentTypes && originCountry?.isUkraine != true && !TextValidator.areLatinNames(input)
        }
    }
}
