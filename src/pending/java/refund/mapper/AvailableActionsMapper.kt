package refund.mapper

import refund.ExchangeAvailability
import refund.OptionType
import refund.OtherOptionsAvailability
import refund.RefundAvailability
import refund.RefundData
import refund.VoidAvailability
import ru.zenvinex.refund.data.network.model.ActionsJson
import ru.zenvinex.refund.data.network.model.AvailableActionsJsonResponse
import ru.zenvinex.refund.data.network.model.ExchangeActionJson
import ru.zenvinex.refund.data.network.model.RefundActionJson
import ru.zenvinex.refund.data.network.model.SimpleTicketJson
import ru.zenvinex.refund.data.network.model.TicketsJsonResponse
import ru.zenvinex.refund.data.network.model.VoidActionJson

/**
 * Builds RefundData from the actions tree and the ticket history. Every missing node in the
 * actions tree maps to false or 0, so a null actions object means nothing is available.
 */
internal class AvailableActionsMapper(
    private val ticketsMapper: TicketsResponseMapper,
) {

    /**
     * Unlike refunds, exchange has no automatic branch. The ticket-level flag and both passenger
     * options each default to false on their own.
     */
    private fun mapExchangeAction(
        action: ExchangeActionJson?
    ): ExchangeAvailability {
        return ExchangeAvailability(
            isAvailable = action?.ticket?.isAvailable ?: false,
            isCompelledAvailable = action?.ticket?.options?.isCompelledAvailable ?: false,
            isVoluntaryAvailable = action?.ticket?.options?.isVoluntaryAvailable ?: false,
        )
    }

    /**
     * The order of the checks fixes the order of the options: special service, child ticket,
     * passenger data, then animal transfer. The list is empty when nothing is available or actions
     * is null.
     */
    private fun mapAdditionalServices(actions: ActionsJson?): OtherOptionsAvailability {

        return buildList {
            if (actions?.additionalServices.isTicketAvailable()) {
                add(OptionType.SPECIAL_SERVICE)
            }

            if (actions?.additionalTicket.isTicketAvailable()) {
                add(OptionType.CHILD_TICKET)
            }

            if (actions?.passengerInfoChange.isTicketAvailable()) {
                add(OptionType.PASSENGER_DATA_CORRECTION)

            }

            if (actions?.pets.isTicketAvailable()) {
                add(OptionType.ANIMAL_TRANSFER)

            }
        }.let(::OtherOptionsAvailability)
    }

    private fun mapRefundAction(
        action: RefundActionJson?
    ): RefundAvailability {
        return RefundAvailability(
            isAvailable = action?.ticket?.isAvailable ?: false,
            isCompelledAvailable = action?.ticket?.options?.isCompelledAvailable ?: false,
            isVoluntaryAvailable = action?.ticket?.options?.isVoluntaryAvailable ?: false,
            isAutoRefundAvailable = action?.automatic?.isAvailable ?: false,
            isAutoCompelledAvailable = action?.automatic?.options?.isCompelledAvailable ?: false,
            isAutoVoluntaryAvailable = action?.automatic?.options?.isVoluntaryAvailable ?: false,
        )
    }

    private fun mapVoidAction(
        action: VoidActionJson?,
    ): VoidAvailability {
        return VoidAvailability(
            isAvailable = action?.automatic?.isAvailable ?: false,
            voidRefundedTotal = action?.automatic?.refundedTotalAmount ?: 0L,
        )
    }

    /**
     * A null ticket or a null status counts as unavailable.
     */
    private fun SimpleTicketJson?.isTicketAvailable(): Boolean {
        return this
            ?.status
            ?.isAvailable ?: false
    }

    fun mapAvailableActions(
        availableActions: AvailableActionsJsonResponse,
        ticketsJsonResponse: TicketsJsonResponse
    ): RefundData {
        val actions = availableActions.actions

        // Tickets are mapped from their own response, so ticket history is filled even when
        // actions is null.
        val tickets = ticketsMapper.mapTickets(ticketsJsonResponse)

        return RefundData(
            refundAvailability = mapRefundAction(actions?.refund),
            exchangeAvailability = mapExchangeAction(actions?.exchange),
            voidAvailability = mapVoidAction(actions?.void),
            otherOptionsAvailability = mapAdditionalServices(actions),
            ticketsData = tickets
        )
    }
}
