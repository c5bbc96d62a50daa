package app.passengers.form

import account.AccountView

//todo: rename
interface AccountHolder {
    /**
     * Implementations expose a title string together with an AccountView.
     */
    val title: String
    val account: AccountView
}
