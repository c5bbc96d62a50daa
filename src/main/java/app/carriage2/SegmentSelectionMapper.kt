/*
 * Converts one segment's parameterized seat selection into a PassengerSegment request. The class
 * is itself a function of segment id and selection: invoke pairs the per-passenger choices from
 * mapTariffs with the car requirements from mapSegment. mapSegment reads the allocation parameters
 * through three parallel when expressions that give a placement rule, a first count and a second
 * count. Zero counts become null. InvalidAllocationParams makes each of those expressions throw,
 * so such a selection never produces a segment.
 */
package app.carriage2

import allocation.AllocationParams
import allocation.CommonAllocationParams
import allocation.CompartmentAllocationParams
import allocation.InvalidAllocationParams
import allocation.ReservedSeatAllocationParams
import allocation.SedentaryAllocationParams
import app.passenger.tariff.PassengerTariff
import app.seatmap2.CabinPlacementRule
import app.seatmap2.CarRequirements
import app.seatmap2.PassengerPlaceChoice
import app.seatmap2.PassengerSegment
import app.segment.ParameterizedSegmentSelection
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

class SegmentSelectionMapper(
    private val preferredTariffTypeMapper: TariffTypeMapper
) : (
    SegmentId, ParameterizedSegmentSelection
) -> PassengerSegment {

    private val placeTypeMapper = CabinDomainMapper()
    private val compartmentMapper = CabinGenderMapper()

    /**
     * Only single-compartment and single-row selections yield a rule directly. Reserved-seat
     * params delegate to placeTypeMapper, and common params give null.
     */
    private fun toPlacementOption(
        params: AllocationParams
    ): CabinPlacementRule? =
        when (params) {
            is CommonAllocationParams ->
                null

            is CompartmentAllocationParams ->
                if (params.isSingleCompartment) {
                    CabinPlacementRule.IN_ONE_COMPARTMENT
                } else {
                    null
                }

            is ReservedSeatAllocationParams ->
                placeTypeMapper.toCabinType(params.placeAllocationType)

            is SedentaryAllocationParams ->
                if (params.isSingleRow) {
                    CabinPlacementRule.IN_ONE_CABIN
                } else {
                    null
                }

            is InvalidAllocationParams ->
                error("Некорректное состояние выбора мест по параметрам")
        }

    /**
     * Gives the count sent as nLowerPlaces: lower places for compartment and reserved-seat params,
     * window places for sedentary params, and 0 for common params.
     */
    private fun countPlaces(
        params: AllocationParams
    ) : Int =
        when (params) {
            is CommonAllocationParams ->
                0

            is CompartmentAllocationParams ->
                params.lowerPlacesCount

            is ReservedSeatAllocationParams ->
                params.lowerPlacesCount

            is SedentaryAllocationParams ->
                params.windowPlacesCount

            is InvalidAllocationParams ->
                error("Некорректное состояние выбора мест по параметрам")
        }

    /**
     * Gives the counterpart count sent as nUpperPlaces: upper places for compartment and
     * reserved-seat params, aisle places for sedentary params, and 0 for common params.
     */
    private fun countFreePlaces(
        params: AllocationParams
    ) : Int =
        when (params) {
            is CommonAllocationParams ->
                0

            is CompartmentAllocationParams ->
                params.upperPlacesCount

            is ReservedSeatAllocationParams ->
                params.upperPlacesCount

            is SedentaryAllocationParams ->
                params.aislePlacesCount

            is InvalidAllocationParams ->
                error("Некорректное состояние выбора мест по параметрам")
        }

    /**
     * Produces one choice per tariff entry. refundable is always true, and adultPassengerIndex
     * carries the host index for hosted tariffs and null for all others.
     */
    private fun mapTariffs(
        segmentId: SegmentId,
        tariffs: Map<PassengerIndex, PassengerTariff>
    ): Collection<PassengerPlaceChoice> =
        tariffs.map { (passengerIndex, tariff) ->
            PassengerPlaceChoice(
                segmentIndex = segmentId.segmentIndex.value,
                passengerIndex = passengerIndex.value,
                preferredTariffType = preferredTariffTypeMapper.mapPassengerType(tariff),
                refundable = true,
                adultPassengerIndex = preferredTariffTypeMapper.getAge(tariff)
            )
        }

    private fun mapSegment(
        segmentSelection: ParameterizedSegmentSelection
    ): CarRequirements {
        val carType = CarTypeMapper.toCarType(segmentSelection.carriageType)
        val carNumber = segmentSelection.carriageId.number.value
        val serviceClass = segmentSelection.carriageId.serviceClass.value

        val params = segmentSelection.params
        // Only compartment params carry a compartment type; other kinds pass null to the gender
        // mapper.
        val compartmentType =
            (params as? CompartmentAllocationParams)?.compartmentType
        val compartmentMode = compartmentMapper.toCabinGender(compartmentType)

        // The storey name is lowercased and sent only for two-storey carriages; otherwise
        // carStorey is null.
        val twoStoreys =
            if (segmentSelection.isTwoStoreys) {
                segmentSelection.storey.name.lowercase()
            } else {
                null
            }

        // The limits are sent as strings with the lower limit first; for example, limits 1 and 36
        // give the list 1, 36 as text.
        val seatRange = listOf(
            params.lowerRangeLimit.toString(),
            params.upperRangeLimit.toString()
        )

        // takeIf turns a zero count into null, so common params send no lower or upper count
        // rather than 0.
        val nLowerPlaces = countPlaces(params).takeIf { it != 0 }

        val nUpperPlaces = countFreePlaces(params).takeIf { it != 0 }

        val placeOptions = toPlacementOption(params)

        return CarRequirements(
            carType = carType,
            carNumber = carNumber,
            serviceClass = serviceClass,
            cabinGender = compartmentMode,
            seatRange = seatRange,
            nLowerPlaces = nLowerPlaces,
            nUpperPlaces = nUpperPlaces,
            carStorey = twoStoreys,
            cabinPlaceDemands = placeOptions
        )
    }

    /**
     * Passengers come from the selection's tariff seats map and requirements from mapSegment; a
     * selection with InvalidAllocationParams throws instead of returning.
     */
    override fun invoke(
        segmentId: SegmentId,
        segmentSelection: ParameterizedSegmentSelection
    ): PassengerSegment =
        PassengerSegment(
            segmentIndex = segmentId.segmentIndex.value,
            passengers = mapTariffs(
                segmentId = segmentId,
                tariffs = segmentSelection.tariffSelections.seats
            ),
            requirements = mapSegment(segmentSelection)
        )
}
