/*
 * Singleton error LoginInteractor throws when CredentialValidator rejects a parsed email.
 */
package app.auth.flow

object EmailRejectedException: Throwable()
