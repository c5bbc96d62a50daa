/*
 * A closed set of singleton checks on a document number string, each answering whether the number
 * breaks one rule. All of them report against the DOC_NUMBER field through the base class. Callers
 * run them in an ordered list and keep the first one that fails, so each check only has to judge
 * its own rule. toString gives each check a fixed label. The format checks delegate to the regex
 * template of the matching DocumentType.
 */
package app.document.validation

import app.locale2.TextValidator
import app.passenger2.PassengerField
import travel.DocumentType

sealed class DocumentNumberCheck : InputFieldBase(field = PassengerField.DOC_NUMBER) {
    /**
     * Returns true when [number] fails this check.
     */
    abstract fun isInvalid(
        number: String,
    ): Boolean
    data object EmptyCheck : DocumentNumberCheck() {
        override fun isInvalid(number: String): Boolean = number.isEmpty()
        override fun toString(): String = "Empty"
    }
    data object SpecialSymbolsCheck : DocumentNumberCheck() {
        /**
         * Because of the \A and \z anchors, the whole string must consist of ASCII digits, Latin
         * letters, whitespace or hyphens. An empty string also fails, since + needs at least one
         * character.
         */
        private val specialSymbolsPattern = """\A[0-9a-zA-Z\s-]+\z""".toRegex()
        override fun isInvalid(number: String): Boolean = specialSymbolsPattern.containsMatchIn(number).not()
        override fun toString(): String = "HasSpecialSymbols"
    }

    data object InvalidBirthCertificateFormatCheck : DocumentNumberCheck() {
        /**
         * Fails when the template finds no match anywhere in the number. Whether the whole number
         * must match depends on the template's own anchors.
         */
        override fun isInvalid(number: String): Boolean = DocumentType.BIRTH_CERTIFICATE_RU.template.containsMatchIn(number).not()
        override fun toString(): String = "InvalidBirthdayCertificateFormat"
    }

    data object InvalidHyphenFormatCheck : DocumentNumberCheck() {
        /**
         * For example, "-123" and "123-" fail. An empty string passes here, because firstOrNull
         * and lastOrNull return null.
         */
        override fun isInvalid(number: String): Boolean = number.firstOrNull() == '-' || number.lastOrNull() == '-'
        override fun toString(): String = "InvalidHyphenFormat"
    }

    data object InvalidPassportRuFormatCheck : DocumentNumberCheck() {
        override fun isInvalid(number: String): Boolean = DocumentType.PASSPORT_RU_DOMESTIC.template.containsMatchIn(number).not()
        override fun toString(): String = "InvalidPassportRuFormat"
    }

    data object InvalidPassportRuInternationalFormatCheck : DocumentNumberCheck() {
        override fun isInvalid(number: String): Boolean = DocumentType.PASSPORT_RU_INTERNATIONAL.template.containsMatchIn(number).not()
        override fun toString(): String = "InvalidPassportRuInternationalFormat"
    }

    data object FewLatinLettersCheck : DocumentNumberCheck() {
        override fun isInvalid(number: String): Boolean {
            // Both conditions must hold: length 4 with isLatinName true fails, while length 5
            // passes whatever isLatinName says.
            val hasLessThanThreeLatinLetters = number.length < 5 && with(TextValidator) { number.isLatinName }
            return hasLessThanThreeLatinLetters
        }

        override fun toString(): String = "PassportHasFewLatinLetters"
    }

    data object MaxLengthCheck : DocumentNumberCheck() {
        /**
         * A number of 16 characters passes and one of 17 fails.
         */
        override fun isInvalid(number: String): Boolean = number.length > 16
        override fun toString(): String = "PassportMaxLengthExceeded"
    }

    data object MinLengthCheck : DocumentNumberCheck() {
        /**
         * Only numbers of 0 or 1 characters fail.
         */
        override fun isInvalid(number: String): Boolean = number.length < 2
        override fun toString(): String = "PassportMinLengthSubceeded"
    }
}
