package email.validation

import app.model.EmailAddress
import place.AirlineCode

internal fun findViolatedRule(
    email: EmailAddress,
    airlines: Collection<AirlineCode>,
): EmailRule? {
    // Returns null when no airline is restricted, even if the address would match a rule.
    return findRule(email = email, airlines = airlines)
}

/**
 * First rule broken by [email]; rules are checked only when a restricted airline is involved.
 */
private fun findRule(
    email: EmailAddress,
    airlines: Collection<AirlineCode>,
): EmailRule? {
    val checkers = sequenceOf(
        AirlineCodeChecker(airlineCodes = airlines),
    )

    // The sequence is lazy: an unrestricted checker is dropped before any rule is evaluated.
    return checkers
        .filter(predicate = AirlineCodeChecker::isRestricted)
        .mapNotNull { checker -> checker.findViolation(email = email) }
        .firstOrNull()
}
