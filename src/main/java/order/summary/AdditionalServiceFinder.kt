package order.summary

import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.remote.models.additional.BaseAdditionalService

/**
 * The order's additional service that is summed apart from VIP, guarantee, refund and insurance:
 * its online registration, or null when the order offers none.
 */
fun findAdditionalService(order: BaseTicketResponse): BaseAdditionalService? = order.onlineRegistration
