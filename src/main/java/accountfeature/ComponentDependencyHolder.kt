package accountfeature

import account.AccountView
import account.api.AccountApi2

/**
 * Dependencies of the account feature's component: the account and its API, from the main screen's graph (MainScreenComponent).
 */
interface ComponentDependencyHolder {

    fun getAccount(): AccountView
    fun getAccountApi2(): AccountApi2
}
