/*
 * Sealed set of account edits: none, a new password, a new login email, or the intersect flag.
 */
package app.account.edit

sealed interface AccountEdit {

    object NoChange : AccountEdit
    data class ChangePassword(val password: String) : AccountEdit
    data class ChangeLogin(val email: String) : AccountEdit
    class ChangeIntersect(val isIntersect: Boolean) : AccountEdit
}
