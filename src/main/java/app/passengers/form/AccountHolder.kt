/*
 * Interface exposing a country-code title and an account view.
 */
package app.passengers.form

import account.AccountView

//todo: rename
interface AccountHolder {
    val title: app.locale.codes.CountryCode
    val account: AccountView
}
