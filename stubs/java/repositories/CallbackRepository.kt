// Stand-in for the marketing/push platform SDK's in-app link rules interface.
package repositories

interface CallbackRepository {
    fun isExternalUrl(url: String): Boolean

    fun matchesUserString(userString: String): Boolean
}
