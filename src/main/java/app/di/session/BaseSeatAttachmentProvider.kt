/*
 * Builds the passenger list items for one carriage compartment, which is picked by a place
 * selection. The constructor looks up the segment, the carriage and the compartment number once,
 * and derives an attachment key from them. Subclasses combine those fixed values with the
 * protected helpers to implement the three abstract builders. The helpers cover guest hint and
 * title texts, non-refundable discount badges and gender compatibility. Every helper reads
 * tariffs, places and passengers by passenger index from the state and selection given at
 * construction, so a changed selection needs a new instance.
 */
package app.di.session

import train.model.CarriageCarrier as CarCarrier
import app.carriage.CarriageType
import app.compartment.CompartmentNumber
import app.compartment.Gender
import currency.CurrencyTool
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.FreeChild
import app.passenger.tariff.HostedTariff
import app.passenger.tariff.RefundStatus
import app.providers.TariffProvider
import app.railway.epics.RailwayState
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.seatselection2.NegotiationSelection
import railway.PlaceInfo
import app.seatselection2.KupekSelection as SeatSelection
import app.seatselection2.Selection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection
import text.StringResource
import text.UiText
import app.resources.StringRes
import garvivia.DiscountState
import railway.tariff.RailwayTariffResolver
import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import accountlink.di.AccountLinkDependencies
import passenger.adapter.PassengerAdapterItem
import ru.zenvinex.core.main.model.PassengerIndex

abstract class BaseSeatAttachmentProvider(
    placeSelection: Selection,
    protected val state: RailwayState,
    protected val selection: SegmentSelection,
    protected val defineAvailableTariffsUseCase: TariffProvider,
    private val railwayComponent: AccountLinkDependencies,
    private val currencyTool: CurrencyTool,
) {

    /**
     * The segment stored under selection.id is cast to PassengerSegment, so a segment of any other
     * type throws ClassCastException while the provider is being constructed.
     */
    protected val seatsState: PassengerSegment = state.segments[selection.id] as PassengerSegment
    protected val compartment = seatsState.getCarriage(placeSelection.place.carriageId)
    protected val priceFormatter: RailwayTariffResolver = railwayComponent.viewDependency
    /**
     * Holds the number of the compartment picked by the place selection, or null when the carriage
     * has no compartment with that number; a null adds nothing to the key below.
     */
    protected val genderName = compartment.getCompartment(placeSelection.place.compartmentNumber)?.number

    protected val attachmentKey: Int
    private val ownAttachmentId: AdapterItemIndex

    val attachmentId: AdapterItemIndex get() = ownAttachmentId

    init {
        // Key is built from the carriage id and the compartment number, if any
        attachmentKey = compartment.id.hashCode() + (genderName?.hashCode() ?: 0)
        // The two hash codes are added with ordinary Int wrap-around, so for a null compartment
        // number the key is just the carriage id hash; Int.MIN_VALUE as the second part marks this
        // as the group-level index that subclass headers reuse.
        ownAttachmentId = AdapterItemIndex(attachmentKey, Int.MIN_VALUE)
    }

    /**
     * Collects the passengers who hold a UsualPlaceSelection in the same segment, carriage and
     * compartment as the given place, skipping every other selection kind; each match is looked up
     * in state.passengers by its index, so an index outside that list throws.
     */
    private fun passengersAt(place: PlaceInfo): Sequence<RailwayPassenger> {
        return selection.tariffSelections.places.values
            .asSequence()
            .filter { it is UsualPlaceSelection }
            .map { it as UsualPlaceSelection }
            .filter {
                it.place.segmentId == place.segmentId &&
                    it.place.carriageId == place.carriageId &&
                    it.place.compartmentNumber == place.compartmentNumber
            }
            .map { state.passengers[it.passengerIndex.value] }
    }

    /**
     * Null and NonRefundable give no badge at all, HasNonRefundable shows the discount text with
     * its availability flag, Refundable gives an explicit no-discount state and Unavailable hides
     * the discount.
     */
    private fun buildDiscountBadge(refundStatus: RefundStatus?, discountText: UiText): DiscountState? {
        return when (refundStatus) {
            null,
            is RefundStatus.NonRefundable,
            -> null
            is RefundStatus.HasNonRefundable,
            -> DiscountState.DiscountWithText(discountText, refundStatus.isAvailable)
            is RefundStatus.Refundable -> DiscountState.NoDiscount
            is RefundStatus.Unavailable -> DiscountState.DiscountHidden
        }
    }

    /**
     * For a seat-less guest: AdditionalFreeChild always gets Z0, and FreeChild gets Z0 only when
     * the carriage of selection.carriageId has a Grand carrier and this provider's compartment
     * carriage is LUXURY, otherwise f1; a missing tariff or any other tariff throws
     * IllegalStateException.
     */
    protected fun attachmentHint(guestPassenger: RailwayPassenger): UiText {
        return when (val guestTariff = selection.tariffSelections.tariffs[guestPassenger.index] as? HostedTariff) {
            is AdditionalFreeChild -> UiText.res(StringRes.Z0)
            is FreeChild
            -> {
                val isTrainOfLuxuryPlaces =
                    seatsState.getCarriage(selection.carriageId).carCarrier is CarCarrier.Grand &&
                        compartment.type == CarriageType.LUXURY
                if (isTrainOfLuxuryPlaces) {
                    UiText.res(StringRes.Z0)
                } else {
                    UiText.res(StringRes.f1)
                }
            }
            else -> error("Достуно только для тарифа без места")
        }
    }

    /**
     * Both accepted tariffs share the Y0 template and differ only in the inserted resource; any
     * other tariff throws as in attachmentHint.
     */
    protected fun attachmentTitle(guestPassenger: RailwayPassenger): UiText {
        return when (val guestTariff = selection.tariffSelections.tariffs[guestPassenger.index] as? HostedTariff) {
            is AdditionalFreeChild -> UiText.res(StringRes.Y0, StringResource.fromRes(StringRes.X0))
            is FreeChild
            -> UiText.res(StringRes.Y0, StringResource.fromRes(StringRes.o1))
            else -> error("Достуно только для тарифа без места")
        }
    }

    protected fun buildPassengerDiscount(
        placeSelection: Selection,
        passengerIndex: PassengerIndex,
    ): DiscountState? {

        // The amount is the price spread, taken from the selection for KupekSelection and
        // SingleSelection and from the place otherwise; for example max 5000 and min 4200 format
        // 800.
        val discountSumString = currencyTool.format(
            when (placeSelection) {
                is SeatSelection -> placeSelection.maxSelectionPrice - placeSelection.minSelectionPrice
                is SingleSelection -> placeSelection.maxSelectionPrice - placeSelection.minSelectionPrice
                else -> placeSelection.place.maxPrice - placeSelection.place.minPrice
            },
        )

        val discountText = UiText.res(StringRes.L, StringResource.fromString(discountSumString))

        // The when has no else branch, so these four branches are the complete set of Selection
        // cases the compiler accepts here.
        return when (placeSelection) {
            is SingleSelection -> buildDiscountBadge(placeSelection.nonRefundableDiscount, discountText)

            is UsualPlaceSelection -> buildDiscountBadge(placeSelection.nonRefundableDiscount, discountText)

            is SeatSelection -> {
                // Only the first reserved passenger gets the discount, and only if the place is reserved
                val hasDiscount = placeSelection.reservedPlaces.values.contains(placeSelection.place) &&
                    placeSelection.reservedPlaces
                        .toSortedMap()
                        .firstKey() == passengerIndex

                // Sorting by passenger index means that with reserved keys 3 and 1 only passenger
                // 1 gets the badge; the contains check runs first, so an empty map never reaches
                // firstKey.
                val discountState = if (hasDiscount) {
                    placeSelection.nonRefundableDiscount
                } else {
                    null
                }

                buildDiscountBadge(discountState, discountText)
            }

            is NegotiationSelection -> {
                // Unlike the branch above, no reservation check guards this call, and an empty
                // reservedSeats map makes firstKey throw NoSuchElementException.
                val hasDiscount = placeSelection.reservedSeats
                    .toSortedMap()
                    .firstKey() == passengerIndex

                val discountState = if (hasDiscount) {
                    placeSelection.nonRefundableDiscount
                } else {
                    null
                }

                buildDiscountBadge(discountState, discountText)
            }
        }
    }

    /**
     * A null compartmentGender always gives false; otherwise that argument is not read, and the
     * result needs a Gender.ANY compartment whose passengers, split into adults and children by
     * seatsState.isChild, meet the single-gender rule.
     */
    protected fun isGenderCompatible(
        place: PlaceInfo,
        compartmentGender: Gender?,
    ): Boolean {
        return if (compartmentGender == null) {
            false
        } else {
            compartment.getCompartment(place.compartmentNumber)?.gender == Gender.ANY &&
                passengersAt(place).toList()
                    .partition { !seatsState.isChild(it.birthdate) }
                    .let { (adults, children) ->
                        val numberOfAdultGenders = adults.distinctBy { it.gender }.count()
                        val numberOfChildGenders = children.distinctBy { it.gender }.count()

                        // Compatible when the passengers in the compartment share a single gender
                        when {
                            // An empty compartment gives zero for both counts and so false, while
                            // two male adults with a girl give one adult gender and so true,
                            // because children are ignored once adults are present.
                            numberOfChildGenders == 0 -> numberOfAdultGenders == 1
                            numberOfAdultGenders == 0 -> numberOfChildGenders == 1
                            else -> numberOfAdultGenders == 1
                        }
                    }
        }
    }

    /**
     * Subclasses build the group header, the item for a passenger holding a seat, and the item for
     * a seat-less guest linked to a host passenger.
     */
    abstract fun buildGuestHeader(): PassengerAdapterItem
    abstract fun buildAttachmentPassenger(
        attachmentId: AdapterItemIndex,
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerAdapterItem

    abstract fun buildGuestAttachment(
        guestId: AdapterItemIndex,
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerAdapterItem
}
