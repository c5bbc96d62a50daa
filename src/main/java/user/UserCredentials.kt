package user

/**
 * An e-mail and password pair: typed in the sign-in form or restored from Smart Lock.
 */
data class UserCredentials(
    val email: String,
    val password: String,
)
