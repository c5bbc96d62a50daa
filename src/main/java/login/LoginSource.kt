package login

/**
 * Where a sign-in was started from, as the auth flow and its analytics name it.
 */
enum class LoginSource(val value: String) {
    OTHER("other"),
}
