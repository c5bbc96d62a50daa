/*
 * Singleton error LoginInteractor emits when the trimmed email cannot be parsed.
 */
package app.auth.flow

object MalformedEmailException : Throwable()
