package app.booking4

import push.deeplink.isShortLinkUrl
import push.deeplink.isSiteUrl

/**
 * A link to one of the app's own sites or to its link shortener; the same prefix tests as the
 * deep-link handler uses.
 */
fun String.isOwnDomainUrl(): Boolean = isSiteUrl() || isShortLinkUrl()
