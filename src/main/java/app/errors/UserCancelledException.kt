/*
 * Throwable for cancellation that carries a private byUser flag.
 */
package app.errors

class UserCancelledException(private val byUser: Boolean) : Throwable()
