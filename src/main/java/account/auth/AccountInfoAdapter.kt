/*
 * Adapts an AccountView to the AccountInfo interface, reading each value from the wrapped account
 * on every call.
 */
package account.auth

import account.AccountView
import accountinfo.AccountInfo

class AccountInfoAdapter(private val account: AccountView) : AccountInfo {

    override fun accountId(): String {
        return account.accountId
    }

    override fun countryCode(): String? {
        return account.countryCode
    }

    override fun birthDate(): String? {
        return account.birthDate
    }

}
