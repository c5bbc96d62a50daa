/*
 * Maps email, phone-number and email-check validation results to LargeResIds message ids, one
 * `when` per type except the phone mapping, which is constant.
 */
package app.passenger3

import app.mainflow.LargeResIds
import app.model.EmailValidationRule
import app.model.PhoneNumberValidationRule
import email.validation.EmailCheck as NameValidationError
import email.validation.EmailRule as NameValidationRule

fun EmailValidationRule.getSyntaxErrorRes() = when (this) {
    EmailValidationRule.EMPTY -> LargeResIds.emailEmptyError
    EmailValidationRule.SYNTAX -> LargeResIds.emailSyntaxError
}

/**
 * Ignores the receiver's value: every phone rule yields phoneNumberError.
 */
fun PhoneNumberValidationRule.getSimpleErrorRes() = LargeResIds.phoneNumberError

/**
 * The receiver is the aliased EmailCheck, and the branches compare it against EmailRule constants
 * imported under the NameValidationRule alias; each rule has its own message.
 */
fun NameValidationError.getNameRuleErrorRes() = when (this) {
    NameValidationRule.MORE_THAN_2_CONSECUTIVE_CHARACTERS -> LargeResIds.moreThanTwoConsecutiveCharactersError
    NameValidationRule.NO_VOWELS -> LargeResIds.noVowelsError
    NameValidationRule.MORE_THAN_1_DASH -> LargeResIds.moreThanOneDashError
    NameValidationRule.MORE_THAN_1_UNDERSCORE -> LargeResIds.moreThanOneUnderscoreError
    NameValidationRule.ONLY_DIGITS -> LargeResIds.onlyDigitsError
    NameValidationRule.MORE_THAN_4_CONSECUTIVE_DIGITS -> LargeResIds.moreThanFourConsecutiveDigitsError
}
