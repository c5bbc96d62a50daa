/*
 * Declares checks for matching a user string and for external URLs.
 */
package app.messaging4

interface LinkValidator {
    fun matchesUserString(userString: String): Boolean
    fun isExternalUrl(url: String): Boolean
}
