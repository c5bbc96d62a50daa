package email.validation

import app.model.EmailAddress

/**
 * A rule that an e-mail address can break (EmailRule); ValidationFailure.RuleViolation names it.
 */
public sealed interface EmailCheck {
    public fun matches(email: EmailAddress): Boolean
}
