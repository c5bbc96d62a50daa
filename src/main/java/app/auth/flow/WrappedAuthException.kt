/*
 * Error that carries a password-validation failure as its cause; the cause may be null.
 */
package app.auth.flow

class WrappedAuthException(error: Throwable?): Throwable(error)
