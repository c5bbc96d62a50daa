/*
 * Writes the five login-error fields into any params object. The internal logLoginError passes its
 * arguments unchanged to a private helper that makes one put per field.
 */
package app.analytics.login

import app.params.ParamsBase

internal fun ParamsBase.logLoginError(socialNetwork: String?, errorStatus: String?, errorKey: String?, clientError: String?, source: String?) {
    putLoginErrorFields(socialNetwork, errorStatus, errorKey, clientError, source)
}

private fun ParamsBase.putLoginErrorFields(socialNetwork: String?, errorStatus: String?, errorKey: String?, clientError: String?, source: String?) {
    put("social_network", socialNetwork)
    put("error_status", errorStatus)
    // The errorKey argument is stored under the key error, not error_key, so consumers must read
    // it as error.
    put("error", errorKey)
    put("client_error", clientError)
    put("source", source)
}
