/*
 * Separates parse errors from rule breaks, each carrying the cause it came from.
 */
package email.validation

import app.model.EmailValidationRule

public sealed interface ValidationFailure {
    public class RuleViolation(public val cause: EmailCheck) : ValidationFailure

    public class AddressFailure(public val cause: EmailValidationRule) : ValidationFailure
}
