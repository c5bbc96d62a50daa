package app.carriage2

import app.passenger.tariff.RefundStatus
import app.railway.epics.RailwayState
import app.seatmap2.PassengerPlaceChoice
import app.seatmap2.RecordSeatsInfo
import app.segment.ParameterizedSegmentSelection
import app.segment.SegmentSelection
import fare.groups.TariffGroups

/**
 * The seat selections of a railway booking as the reservation request sends them, one entry per
 * record: the seats picked on the carriage map (standard, one choice per passenger with a tariff)
 * and the segments chosen by parameters (by_demand, through [SegmentSelectionMapper]).
 */
class SeatSelectionMapper {

    private val tariffTypeMapper = TariffTypeMapper()
    private val segmentSelectionMapper = SegmentSelectionMapper(tariffTypeMapper)

    fun convertState(railwayState: RailwayState): List<RecordSeatsInfo> =
        railwayState.selections.groupByRecordIndex().map { (recordIndex, selections) ->
            RecordSeatsInfo(
                recordIndex = recordIndex.value,
                seats = TariffGroups(
                    standard = selections.filterIsInstance<SegmentSelection>().flatMap(::mapSeats),
                    byDemand = selections.filterIsInstance<ParameterizedSegmentSelection>()
                        .map { segmentSelectionMapper(it.id, it) },
                ),
                // The request names no car of its own: the seats and demands above name theirs.
                cars = emptyList(),
            )
        }

    /**
     * A passenger's place keeps its seat number and place type; a passenger without a place yet is
     * sent with the carriage alone. A place taken with the non-refundable discount is not
     * refundable.
     */
    private fun mapSeats(selection: SegmentSelection): List<PassengerPlaceChoice> =
        selection.tariffSelections.tariffs.map { (passengerIndex, tariff) ->
            val place = selection.tariffSelections.places[passengerIndex]
            PassengerPlaceChoice(
                segmentIndex = selection.id.segmentIndex.value,
                passengerIndex = passengerIndex.value,
                preferredTariffType = tariffTypeMapper.mapPassengerType(tariff),
                refundable = place?.nonRefundableDiscount !is RefundStatus.NonRefundable,
                adultPassengerIndex = tariffTypeMapper.getAge(tariff),
                carPlaceType = place?.place?.type?.let(::toJsonCompartment),
                serviceClass = selection.carriageId.serviceClass.value,
                carNumber = selection.carriageId.number.value,
                carType = CarTypeMapper.toCarType(selection.carriageType),
                seatNumber = place?.seatNumberAt(passengerIndex),
            )
        }
}
