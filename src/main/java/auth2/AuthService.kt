/*
 * Contract for registering an account with an email and a password, as a suspending call.
 */
package auth2

interface AuthService {

    suspend fun signUp(email: String, password: String)
}
