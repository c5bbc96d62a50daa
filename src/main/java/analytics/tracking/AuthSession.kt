/*
 * Holds an account's id, token, email, source and an optional date.
 */
package analytics.tracking

import java.util.Date

class AuthSession(
    val accountId: String?,
    val token: String?,
    val email: String?,
    val source: String,
    val dateTill: Date?
)
