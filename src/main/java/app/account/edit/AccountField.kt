/*
 * Enumerates the two editable account fields: login and password.
 */
package app.account.edit

enum class AccountField {
    LOGIN,
    PASSWORD,
}
