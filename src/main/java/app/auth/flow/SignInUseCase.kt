/*
 * Suspends while passing the email and password to the repository's signUp call.
 */
package app.auth.flow

import auth2.AuthService as AuthRepository

class SignInUseCase(
    private val authRepository: AuthRepository,
) {
    suspend fun signIn(email: String, password: String) {
        authRepository.signUp(email, password)
    }
}
