/*
 * Converts a grouped-tickets response into domain records. Each record's transport type is
 * resolved, its ticket blocks are mapped ticket by ticket, and city codes are resolved through the
 * response's shared code table. A block whose tickets are all explicitly non-refundable marks
 * every ticket with the non-refundable group reason. An unknown transport type or city code
 * throws, aborting the whole mapping.
 */
package refund.mapper

import refund.GroupReason
import refund.PassengerTicket
import refund.TicketRecord
import refund.TicketRecords
import refund.TicketStatus
import refund.TransportType
import refund.TicketsBlock
import ru.zenvinex.booking.data.network.model.itinerary.CodesJson
import ru.zenvinex.refund.data.network.model.GroupedTicketsJsonResponse
import ru.zenvinex.refund.data.network.model.RecordTicketJson
import ru.zenvinex.refund.data.network.model.RecordsJson

object GroupedTicketsMapper {

    fun map(response: GroupedTicketsJsonResponse): TicketRecords {
        return TicketRecords(
            records = mapRecords(response.records, response.codes),
        )
    }

    private fun mapRecords(list: List<RecordsJson>, codes: CodesJson): List<TicketRecord> {
        return list.map { record ->
            TicketRecord(
                type = TransportType.entries
                    .find { it.value == record.type } ?: error("В TicketTransportType нет типа: ${record.type}"),
                recordIndex = record.recordIndex,
                ticketsBlock = mapTickets(record.tickets, codes),
            )
        }
    }

    private fun mapTickets(list: List<List<RecordTicketJson>>, codes: CodesJson): List<TicketsBlock> {
        return list.map { block ->
            val allRecordsNotRefundable = block.all { it.refundable == false }

            val tickets = block.map { ticket ->
                PassengerTicket(
                    passenger = ticket.passenger,
                    passengerIndex = ticket.passengerIndex,
                    ageType = ticket.birthday,
                    segmentIndex = ticket.segmentIndex,
                    status = TicketStatus.fromStatus(ticket.status),
                    fareKey = ticket.fareKey,
                    departureCity = resolveCityName(ticket.departureCity, codes),
                    arrivalCity = resolveCityName(ticket.arrivalCity, codes),
                    departureTime = ticket.departureTime,
                    arrivalTime = ticket.arrivalTime,
                    tripIndex = ticket.tripIndex,
                    adultPassengerIndex = ticket.adultPassengerIndex,
                    recordLocator = ticket.recordLocator,
                    groupReason = mapGroupReason(allRecordsNotRefundable, ticket),
                    expired = ticket.expired,
                    refundable = ticket.refundable
                )
            }
            TicketsBlock(tickets = tickets)
        }
    }

    private fun mapGroupReason(
        allRecordsNotRefundable: Boolean,
        ticket: RecordTicketJson
    ): GroupReason {
        return when {
            // This override wins over whatever reason the ticket carries.
            allRecordsNotRefundable -> {
                GroupReason.NonRefundable
            }
            else -> {
                // A null or unrecognized reason falls back to Empty instead of failing.
                GroupReason.entries.find {it.value == ticket.groupReason
                } ?: GroupReason.Empty
            }
        }
    }

    private fun resolveCityName(code: String, codes: CodesJson): String {
        val cities = codes.cities

        // Unlike the group reason, an unknown city code is not tolerated and throws.
        return cities[code]?.cityName ?: error("Нет города с кодом $code в списке городов")
    }
}
