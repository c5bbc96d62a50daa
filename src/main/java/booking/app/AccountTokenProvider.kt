/*
 * Exposes the account's token as auth info, or null when the account has no token.
 */
package booking.app

import account.AccountView
import app.tracking.AuthInfo
import app.tracking.AuthProvider
import app.tracking.AuthToken

internal class AccountTokenProvider(
    private val account: AccountView,
) : AuthProvider {
    override val authInfo: AuthInfo?
        get() = account.token.let {
            if (it == null) return null
            AuthInfo(AuthToken(it))
        }
}
