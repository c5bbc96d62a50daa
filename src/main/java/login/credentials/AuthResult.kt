/*
 * Models a sign-in outcome as either typed success data or an error; the error case fits any
 * result type.
 */
package login.credentials

sealed interface AuthResult<out T : app.auth.AuthResult> {

    data class AuthResultSuccess<out T : app.auth.AuthResult>(val data: T)
        : AuthResult<T>

    data class AuthResultError(val error: Throwable) : AuthResult<Nothing>
}
