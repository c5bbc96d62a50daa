/*
 * Holds an AccountProvider account that anyone holding the store can replace.
 */
package galvenor.setup

import mindboxapi.AccountProvider
import mindboxmodel.AccountData

internal class GalvenorAccountStore : AccountProvider {
    override var account: AccountData = AccountData("", "")
}
