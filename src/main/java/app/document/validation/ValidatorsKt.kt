/*
 * Validates passenger first, last and middle names. Each validate function calls buildRuleFor with
 * a length limit and a railway flag, runs the returned function on the input, and wraps the first
 * failing rule in the matching field error. The rules are built anew on every call and hold no
 * shared state.
 */
package app.document.validation

import app.locale.codes.CountryCode
import app.locale2.TextValidator
import app.locale2.isRussia
import passenger.Passenger2
import passenger.ValidationType
import travel.DocumentType

fun String.isDash(): Boolean = this.isDashCheck()

/**
 * True only when the flag is set and the country is Russia; a null country gives false.
 */
internal fun CountryCode?.isRzdCountry(rzdWithoutLastNameCheck: Boolean) = this.hasRzdCountry(rzdWithoutLastNameCheck)

/**
 * Characters that, when they make up the whole input, count as a single dash for RZD last names.
 */
private const val LAST_NAME_RZD_ALTERNATIVES = "\u2212\u2014\u2013-"

/**
 * Captures the settings in a function from a name to its first failing rule.
 */
private fun buildRuleFor(
        documentType: DocumentType,
        originCountry: CountryCode?,
        maxCharacters: Int,
        rzdWithoutLastNameCheck: Boolean
): (String) -> ValidationRule? = { name ->
    findFailingRule(
            originCountry,
            rzdWithoutLastNameCheck,
            maxCharacters,
            documentType,
            name,
    )
}

// Returns the first rule the input violates, or null if none does.
private fun findFailingRule(
        originCountry: CountryCode?,
        rzdOnly: Boolean,
        maxCharacters: Int,
        documentType: DocumentType,
        input: String
): ValidationRule? {

    val hyphenRule = ValidationRule.InvalidHyphenFormat(originCountry, rzdOnly)
    val dashesRule = ValidationRule.InvalidCharacters(originCountry, rzdOnly)
    val maxLengthRule = ValidationRule.MaxLengthExceeded(maxCharacters)
    val russianOnlyRule = ValidationRule.OnlyRussianAlphabetAllowed(documentType)
    val latinOnlyRule = ValidationRule.OnlyLatinAllowed(documentType, originCountry)

    // Order matters: the sequence stops at the first failure, so an empty input reports EmptyRule
    // before any other rule.
    val consideredRules = sequenceOf(
        ValidationRule.EmptyRule,
        ValidationRule.SpecialSymbols,
        hyphenRule,
        dashesRule,
        maxLengthRule,
        russianOnlyRule,
        latinOnlyRule
    )

    return consideredRules.firstOrNull { rule -> rule.validate(input)}

}
/**
 * True only for a one-character string drawn from LAST_NAME_RZD_ALTERNATIVES; "-" is true, "--" is
 * false.
 */
fun String.isSingleDash(): Boolean = this.length == 1 && LAST_NAME_RZD_ALTERNATIVES.contains(this.single())

private fun String.isDashCheck(): Boolean {
    return TextValidator.containsCyrillicName(this)
}

private fun CountryCode?.hasRzdCountry(rzdOnly: Boolean): Boolean = rzdOnly && this?.isRussia == true

/**
 * Limit 20; the RZD flag is always false, so the hyphen and dash rules never use their RZD
 * branches.
 */
fun validateFirstName(
        input: String,
        documentType: DocumentType,
        issuingCountry: CountryCode?,
): FirstNameError? = buildRuleFor(documentType, issuingCountry, maxCharacters = 20, false)(input)
        ?.let(::FirstNameError)

/**
 * Limit 40; RAILWAY validation enables the RZD flag, which still needs a Russia-issued document to
 * take effect.
 */
fun validateLastName(
        input: String,
        documentType: DocumentType,
        issuingCountry: CountryCode?,
        validationType: ValidationType
): LastNameError? = buildRuleFor(
        documentType = documentType,
        originCountry = issuingCountry,
        maxCharacters = 40,
        rzdWithoutLastNameCheck = validationType == ValidationType.RAILWAY) (input)
        ?.let(::LastNameError)

fun validateMiddleName(
    input: String?,
    requiredParams: Collection<Passenger2.PassengerField>,
    type: DocumentType,
    documentCountry: CountryCode?,
    hasMiddleName: Boolean,
): MiddleNameError? {
    // Checks only when the middle name is required and the passenger has one; otherwise returns
    // null.
    val invalid = requiredParams
            .contains(Passenger2.PassengerField.MIDDLE_NAME) &&
            hasMiddleName
    // A null input is treated as empty, so it fails EmptyRule.
    return if (invalid) buildRuleFor(type, documentCountry, maxCharacters = 20, false)(input.orEmpty())?.let(::MiddleNameError)
    else null
}
