/*
 * Implements LinkValidator by forwarding both checks, external-URL detection and user-string
 * matching, unchanged to the callback repository.
 */
package app.galvenor.inapp

import repositories.CallbackRepository
import app.messaging4.LinkValidator

class DeeplinkCallbackFilter(private val callbackRepository: CallbackRepository) : LinkValidator {
    override fun isExternalUrl(url: String): Boolean = callbackRepository.isExternalUrl(url)

    override fun matchesUserString(userString: String): Boolean = callbackRepository.matchesUserString(userString)
}
