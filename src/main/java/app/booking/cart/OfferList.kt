/*
 * Domain event that carries a list of subscription channels under unsubscribe.
 */
package app.booking.cart

import app.domain.entity.DomainEvent
import app.subscription4.SubscriptionChannel

class OfferList(
    val unsubscribe: List<SubscriptionChannel>,
) : DomainEvent
