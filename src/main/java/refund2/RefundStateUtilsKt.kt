/*
 * Provides two helpers: one reads a price out of a RefundViewState, and one checks ticket fares
 * for a fixed departure option marked unavailable.
 */
package refund2

import fares.AvailabilityState
import fares.DepartureState
import ru.zenvinex.core.main.model.Price
import app.checkout.TicketStateHolder

/**
 * Only the two ready states carry a price. Loading and Unavailable give null, which the analytics
 * calls pass on as is.
 */
internal fun RefundViewState.toPrice(): Price? = when (this) {
    is RefundViewState.ReadyWithBooster -> price
    is RefundViewState.Ready            -> price
    else                                -> null
}

/**
 * Returns false when there is no ticket state. Otherwise it returns true as soon as any option of
 * any resolved fare is a FixedDepartureState whose availability is UNAVAILABLE.
 */
internal fun TicketStateHolder.checkUnavailableServices(): Boolean {
    val ticketState = this.ticketState ?: return false

    return ticketState.getResolvedFares().values.any { priceOptionStates ->
        priceOptionStates.options.any { baggageParamState ->
            baggageParamState is DepartureState.FixedDepartureState
                    && baggageParamState.state == AvailabilityState.UNAVAILABLE
        }
    }
}
