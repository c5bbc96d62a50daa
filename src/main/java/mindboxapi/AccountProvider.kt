package mindboxapi

import mindboxmodel.AccountData

/**
 * The account that the marketing platform's customer is bound to.
 */
interface AccountProvider {
    var account: AccountData
}
