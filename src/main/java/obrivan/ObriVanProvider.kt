/*
 * Exposes a static factory that builds a new MessageRelay for OfferList on each call.
 */
package obrivan

import app.booking.cart.OfferList
import app.messaging.MessageRelay

interface ObriVanProvider {

    companion object {
        @JvmStatic
        fun localeStore(): MessageRelay<OfferList> {
            return MessageRelay()
        }
    }
}
