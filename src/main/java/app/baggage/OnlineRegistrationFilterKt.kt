/*
 * Keeps online-registration offers from the post-sale flow when isPostsale is true, or from the
 * cross-sale flow otherwise. The final step only narrows the element type.
 */
package app.baggage

import ancillary2.AncillaryItem
import ancillary2.OnlineRegistrationAncillary

fun List<AncillaryItem>.filterOnlineRegistrations(isPostsale: Boolean): List<OnlineRegistrationAncillary> {
    return if (isPostsale) {
        filter { it.isPostsaleOnlineRegistration() }
    } else {
        filter { it.isCrossaleOnlineRegistration() }
    }.filterIsInstance<OnlineRegistrationAncillary>()
}
