/*
 * Singleton error SignUpInteractor throws when the trimmed email fails validation.
 */
package app.auth.flow

object EmailNotAcceptedException : Throwable()
