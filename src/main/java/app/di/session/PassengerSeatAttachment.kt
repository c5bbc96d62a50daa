/*
 * Builds the adapter items for one seat attachment in a railway seat selection: a group header for
 * the carriage and compartment, a row for the passenger who holds the place, and rows for guest
 * passengers without a place. It extends BaseSeatAttachmentProvider and relies on inherited
 * members such as compartment, genderName, seatsState, priceFormatter and attachmentKey,
 * overriding three of its build methods. The header's discount state comes from compartment
 * discounts and the current selection count. Passenger rows read tariffs and place selections from
 * the segment selection, keyed by passenger index.
 */
package app.di.session

import accountlink.di.AccountLinkDependencies
import app.vallerix.ExtraServicesMapper
import app.carriage.CarriageType
import app.compartment.CompartmentNumber
import app.compartment.PassengerType
import app.passenger.railway.RailwayPassenger
import app.providers.TariffProvider
import app.railway.epics.RailwayState
import app.railway.genderpicker.ColorRes
import app.resources.StringRes
import app.seatselection2.Selection
import app.seatselection2.UsualPlaceSelection
import app.segment.SegmentSelection
import currency.CurrencyTool
import passenger.adapter.DeselectedDiscountState
import passenger.adapter.DiscountState
import passenger.adapter.PassengerStandardAdapterItem
import passenger.adapter.PassengerStandardWithoutPlaceAdapterItem
import passenger.adapter.PassengersGroupStandardAdapterItem
import passenger.adapter.SelectedDiscountState
import passenger.adapter.SelectedState
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.utils.toCapitalized
import ru.zenvinex.core.main.utils.toTitleCase
import ui.adapter.delegate.AdapterItem
import text.StringResource
import text.UiText

class PassengerSeatAttachment(
    private val placeSelection: UsualPlaceSelection,
    private val hostPassenger: RailwayPassenger,
    state: RailwayState,
    selection: SegmentSelection,
    defineAvailableTariffsUseCase: TariffProvider,
    railwayComponent: AccountLinkDependencies,
    currencyTool: CurrencyTool
) : BaseSeatAttachmentProvider(
    placeSelection = placeSelection,
    state = state,
    selection = selection,
    defineAvailableTariffsUseCase = defineAvailableTariffsUseCase,
    railwayComponent = railwayComponent,
    currencyTool = currencyTool
) {

    /**
     * Maps a place selection entry to its compartment number. In buildGuestHeader only the count
     * of mapped items is used, so the result depends solely on how many entries pass the filter.
     */
    private object PassengerIdExtractor : Function1<Map.Entry<PassengerIndex, Selection>, CompartmentNumber> {
        override fun invoke(it: Map.Entry<PassengerIndex, Selection>): CompartmentNumber =
            it.value.place.compartmentNumber
    }

    /**
     * Property initializers run after the base constructor, so the inherited compartment is
     * already set here. The mapper supplies each passenger's bedding options in
     * buildAttachmentPassenger.
     */
    private val extraServicesMapper = ExtraServicesMapper(
        products = state.products,
        selection = selection,
        currencyTool = currencyTool,
        carriage = compartment
    )

    companion object {
        // Service classes for which the single-seat offer is not shown
        private val blockedSeatCodes =
            setOf("1\u0420", "1\u0412", "2\u0415")

        // True when the selected place lies in this attachment's carriage and its compartment
        // number equals genderName.
        private fun matchesHostSegment(attachment: PassengerSeatAttachment, entry: Map.Entry<PassengerIndex, Selection>): Boolean {
            val placeInfo = entry.value.place

            return placeInfo.carriageId == attachment.compartment.id &&
                    attachment.genderName == placeInfo.compartmentNumber
        }
    }

    /**
     * The order of the when branches matters. A compartment offering the KUPEK discount with
     * exactly 4 places always yields SelectedState, even if the single-seat condition also holds.
     * Otherwise a single-seat discount needs three things: a service class outside
     * blockedSeatCodes, SINGLE among the compartment discounts, and exactly one selection in this
     * carriage and compartment. That discount maps to SelectedDiscountState for LUXURY and
     * DeselectedDiscountState for SEDENTARY. Any other carriage type, or a genderName missing from
     * compartments, gives null, because the == true checks turn a null lookup into false.
     */
    private fun resolveTariffAttachment(): DiscountState? {
        val hasAllFourFreeSeatsDiscount = compartment
            .compartments[genderName]
            ?.discounts?.contains(PassengerType.KUPEK) == true &&
                compartment.getPlacesInCompartment(genderName?.value).size == 4

        val hasFreeSeatInClass = compartment.serviceClass !in blockedSeatCodes &&
                compartment
                    .compartments[genderName]
                    ?.discounts?.contains(PassengerType.SINGLE) == true &&
                selection
                    .selectionFor(compartment.id, genderName).size == 1

        return when {
            hasAllFourFreeSeatsDiscount -> SelectedState(false)
            hasFreeSeatInClass && compartment.type == CarriageType.LUXURY -> SelectedDiscountState(false)
            hasFreeSeatInClass && compartment.type == CarriageType.SEDENTARY -> DeselectedDiscountState(false)
            else -> null
        }
    }

    /**
     * Asks the tariff provider for the tariffs allowed to this passenger in the current segment
     * and selection. The tariff selector is editable only when more than one is returned.
     */
    private fun hasSeveralAlternatives(passenger: RailwayPassenger): Boolean {
        val availableTariffs = defineAvailableTariffsUseCase.defineTariffs(
            passenger = passenger,
            segment = seatsState,
            selection = selection,
            placeSelection = placeSelection,
            isSameCarrierInAllSegments = state.isSinglePassenger
        )

        return availableTariffs.size > 1
    }

    /**
     * Inside this method the hostPassenger parameter shadows the class property, so the host name
     * shown is the one the caller passes in.
     */
    override fun buildGuestAttachment(
        guestId: AdapterItem.AdapterItemIndex,
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean
    ): PassengerStandardWithoutPlaceAdapterItem {
        return PassengerStandardWithoutPlaceAdapterItem(
            id = guestId,
            groupColorRes = ColorRes.defaultGroupColor,
            segmentId = selection.id,
            passengerIndex = guestPassenger.index,
            nameAndLastName = guestPassenger.fullName,
            middleName = guestPassenger.middleName?.toCapitalized(),
            isCardSelected = selection.selectedPassengerIndex == guestPassenger.index,
            tariffTitle = attachmentTitle(guestPassenger),
            tariffDescription = attachmentHint(guestPassenger),
            hostPassengerName = hostPassenger.displayName,
            isHostSelectorEditable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(guestPassenger.birthdate)
        )
    }

    override fun buildGuestHeader(): PassengersGroupStandardAdapterItem {
        // Counts the selected places in this carriage and compartment. For example, two matching
        // selections make isNoSeatsLeft true, which in a sedentary carriage shows the
        // with-neighbour hint, while one or zero shows the without-neighbour hint.
        val isNoSeatsLeft = selection
            .tariffSelections
            .places
            .asSequence()
            .filter { matchesHostSegment(this, it) }
            .map(PassengerIdExtractor)
            .count() > 1

        // Only sedentary carriages get the neighbour hints. Every other carriage type shows the
        // gender hint, filled with the genderName value.
        val hintText = when {
            compartment.type == CarriageType.SEDENTARY && isNoSeatsLeft ->
                UiText.of(StringRes.sedentaryWithNeighbour)
            compartment.type == CarriageType.SEDENTARY && !isNoSeatsLeft ->
                UiText.of(StringRes.sedentaryWithoutNeighbour)
            else ->
                UiText.of(StringRes.genderHint, StringResource.ofText(genderName?.value ?: ""))
        }

        // genderName must be non-null when the header is built, or the !! on compartmentNumber
        // throws a NullPointerException.
        return PassengersGroupStandardAdapterItem(
            id = AdapterItem.AdapterItemIndex(attachmentKey, Int.MIN_VALUE),
            groupColorRes = ColorRes.defaultGroupColor,
            segmentId = selection.id,
            carriageId = compartment.id,
            carriageDescription = UiText.format(
                format = "%s %s %s",
                args = arrayOf(
                    StringResource.of(StringRes.passengerLabel),
                    StringResource.ofText(compartment.carriageNumber),
                    StringResource.of(priceFormatter.resolveTypeCode(compartment.type))
                )
            ),
            compartmentDescription = hintText,
            compartmentNumber = genderName!!,
            passengerGender = hostPassenger.gender,
            compartmentGender = placeSelection.compartmentGender,
            isCompartmentGenderEditable = isGenderCompatible(
                place = placeSelection.place,
                compartmentGender = placeSelection.compartmentGender
            ),
            discountState = resolveTariffAttachment()
        )
    }

    /**
     * Builds the row for the passenger who holds this attachment's place, showing its number and
     * place type.
     */
    override fun buildAttachmentPassenger(
        attachmentId: AdapterItem.AdapterItemIndex,
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean
    ): PassengerStandardAdapterItem {
        // The passenger's index must be present in both tariffSelections.tariffs and
        // tariffSelections.places, or the !! lookups throw a NullPointerException.
        return PassengerStandardAdapterItem(
            id = attachmentId,
            placeNumberText = UiText.of(
                StringRes.attachmentLabel, StringResource.ofText(placeSelection.place.number)
            ),
            groupColorRes = ColorRes.defaultGroupColor,
            segmentId = selection.id,
            carriageId = compartment.id,
            passengerIndex = passenger.index,
            nameAndLastName = passenger.fullName,
            middleName = passenger.middleName?.toTitleCase(),
            isSelected = selection.selectedPassengerIndex == passenger.index,
            placeTypeText = priceFormatter
                .findTypeLimit(placeSelection.place.type)
                ?.let(UiText::of),
            tariff = selection.tariffSelections.tariffs[passenger.index]!!,
            isAttachingToHostAvailable = isAttachingToHostAvailable,
            isTariffSelectorEditable = hasSeveralAlternatives(passenger),
            isFreeChildTariffAllowed = seatsState.isUnderFive(passenger.birthdate),
            beddingViewState = extraServicesMapper.buildPassengerOptions(passenger.index),
            nonRefundableViewState = buildPassengerDiscount(
                placeSelection = selection.tariffSelections.places[passenger.index]!!,
                passengerIndex = passenger.index
            )
        )
    }
}
