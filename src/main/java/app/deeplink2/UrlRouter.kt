/*
 * Sorts a URL string into one UrlState so callers can choose how to open it. resolve tests, in
 * order, blank input, an own-domain URL with a known first path segment, a network URL, then any
 * other scheme, and the first match wins.
 */
package app.deeplink2

import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toUri
import app.booking4.isOwnDomainUrl

internal object UrlRouter {
    // a list with navigation routes we are able to handle
    private val ROUTE_SEGMENTS = arrayOf(
        "routes", "search", "mbooking", "booking", "user", "order", "chat", "oblavo",
        "order_list", "settings", "sign_in"
    )

    /**
     * True only for own-domain URLs whose path is empty or starts with a listed segment, so a path
     * of /search/x matches.
     */
    private fun isInternalUrl(url: String?): Boolean {
        val uri = url?.toUri() ?: return false
        return with(uri) {
            url.isOwnDomainUrl() && (
                    pathSegments.isEmpty()
                            || ROUTE_SEGMENTS.contains(pathSegments[0]))
        }
    }

    fun resolve(uri: String?): UrlState {
        return when {
            uri.isNullOrBlank() -> {
                UrlState.EmptyUrlState
            }

            isInternalUrl(uri) -> {
                UrlState.InternalRouteState
            }

            URLUtil.isNetworkUrl(uri) -> {
                UrlState.NetworkUrlState(uri)
            }

            // Reached by non-network URLs that still carry a scheme, such as mailto: or tel:
            // links; a bare word has no scheme and falls through to UnknownUrlState.
            !uri.toUri().scheme.isNullOrEmpty() -> {
                UrlState.CanBeHandledExternally(uri.toUri())
            }

            else -> {
                UrlState.UnknownUrlState
            }
        }
    }

    sealed interface UrlState {
        object InternalRouteState : UrlState
        object EmptyUrlState : UrlState
        object UnknownUrlState : UrlState
        data class NetworkUrlState(private val url: String) : UrlState
        data class CanBeHandledExternally(val uri: Uri) : UrlState
    }
}
