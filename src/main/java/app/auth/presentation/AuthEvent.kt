/*
 * Events the auth screen sends to AuthViewModel; SignUp carries the entered email and password.
 */
package app.auth.presentation

sealed interface AuthEvent {
    data object SignIn : AuthEvent
    data class SignUp(
        val email: String,
        val password: String,
    ) : AuthEvent
}
