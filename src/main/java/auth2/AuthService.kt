package auth2

/**
 * Contract for creating an account from an email and password.
 */
internal interface AuthService {

    suspend fun signUp(email: String, password: String)
}
