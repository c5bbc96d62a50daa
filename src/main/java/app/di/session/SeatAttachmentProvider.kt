/*
 * Implements the item builders for a NegotiationSelection: a compartment group header, standard
 * items for passengers with seats, and seat-less guest items that name their host. Every item uses
 * ColorRes.b and selection.id, and the header reuses the base attachment key. The passenger items
 * read seat numbers, tariffs and per-passenger place selections by passenger index. Bedding
 * options come from one ExtraServicesMapper built per provider.
 */
package app.di.session

import app.vallerix.ExtraServicesMapper
import app.carriage.CarriageType
import app.compartment.MultiSeatMode
import currency.CurrencyTool
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.PassengerTariff
import app.providers.TariffProvider
import app.railway.epics.RailwayState
import app.segment.SegmentSelection
import app.seatselection2.NegotiationSelection
import text.StringResource
import text.UiText
import app.railway.genderpicker.ColorRes
import app.resources.StringRes
import accountlink.di.AccountLinkDependencies
import passenger.adapter.PassengerStandardAdapterItem
import passenger.adapter.PassengerStandardWithoutPlaceAdapterItem
import passenger.adapter.PassengersGroupNegotiationAdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ru.zenvinex.core.main.utils.toCapitalized
import ru.zenvinex.core.main.utils.toTitleCase

internal class SeatAttachmentProvider(
    private val placeSelection: NegotiationSelection,
    state: RailwayState,
    selection: SegmentSelection,
    defineAvailableTariffsUseCase: TariffProvider,
    railwayComponent: AccountLinkDependencies,
    currencyTool: CurrencyTool,
) : BaseSeatAttachmentProvider(
    placeSelection,
    state,
    selection,
    defineAvailableTariffsUseCase,
    railwayComponent,
    currencyTool,
) {
    /**
     * Built once with this compartment's carriage; buildAttachmentPassenger asks it for each
     * passenger's bedding options by index.
     */
    private val attachmentCalculator = ExtraServicesMapper(state.products, selection, currencyTool, compartment)

    override fun buildGuestHeader(): PassengersGroupNegotiationAdapterItem {
        // Joins the o resource, the carriage number and the carriage type label, separated by
        // single spaces.
        val carriageType = UiText.Format(
            "%s %s %s",
            StringResource.fromRes(StringRes.o),
            StringResource.fromString(compartment.carriageNumber),
            StringResource.fromRes(priceFormatter.resolveTypeCode(compartment.type)),
        )
        val compartmentName = UiText.res(StringRes.y, StringResource.fromString(genderName?.value ?: ""))
        // The when covers both MultiSeatMode values: four places at once always counts as
        // multi-place, while two places at once counts only outside LUXURY carriages.
        val multiPlaces = when (placeSelection.place.negotiationType) {
            MultiSeatMode.FOUR_PLACES_AT_ONCE -> true
            MultiSeatMode.TWO_PLACES_AT_ONCE -> compartment.type != CarriageType.LUXURY
        }

        // The id equals the base attachmentId, and genderName!! throws NullPointerException when
        // the selected compartment number was not found.
        return PassengersGroupNegotiationAdapterItem(
            AdapterItemIndex(attachmentKey, Int.MIN_VALUE),
            ColorRes.b,
            selection.id,
            carriageType,
            compartmentName,
            genderName!!,
            placeSelection.place.negotiationType,
            multiPlaces,
        )
    }

    override fun buildAttachmentPassenger(
        attachmentId: AdapterItemIndex,
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerStandardAdapterItem {
        // Each !! below throws when the passenger has no seat number, tariff or place entry, and
        // the tariff must also be a PassengerTariff; the discount uses the passenger's own place
        // selection rather than the negotiation selection.
        return PassengerStandardAdapterItem(
            id = attachmentId,
            groupColorRes = ColorRes.b,
            segmentId = selection.id,
            carriageId = compartment.id,
            passengerIndex = passenger.index,
            nameAndLastName = passenger.fullName,
            middleName = passenger.middleName?.toTitleCase(),
            isSelected = selection.selectedPassengerIndex == passenger.index,
            placeNumberText = UiText.res(
                StringRes.S,
                StringResource.fromString(placeSelection.seatNumberAt(passenger.index)!!),
            ),
            placeTypeText = priceFormatter.findTypeLimit(placeSelection.place.type)?.let { UiText.res(it) },
            tariff = selection.tariffSelections.tariffs[passenger.index]!! as PassengerTariff,
            isAttachingToHostAvailable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(passenger.birthdate),
            isTariffSelectorEditable = hasSeveralTariffs(passenger),
            beddingViewState = attachmentCalculator.buildPassengerOptions(passenger.index),
            nonRefundableViewState = buildPassengerDiscount(
                placeSelection = selection.tariffSelections.places[passenger.index]!!,
                passengerIndex = passenger.index,
            ),
        )
    }

    override fun buildGuestAttachment(
        guestId: AdapterItemIndex,
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerStandardWithoutPlaceAdapterItem {
        // Middle names are capitalized here but title-cased in the seated item; the hint and title
        // calls throw unless the guest's tariff is FreeChild or AdditionalFreeChild.
        return PassengerStandardWithoutPlaceAdapterItem(
            id = guestId,
            groupColorRes = ColorRes.b,
            segmentId = selection.id,
            passengerIndex = guestPassenger.index,
            nameAndLastName = guestPassenger.fullName,
            middleName = guestPassenger.middleName?.toCapitalized(),
            isCardSelected = selection.selectedPassengerIndex == guestPassenger.index,
            tariffDescription = attachmentHint(guestPassenger),
            tariffTitle = attachmentTitle(guestPassenger),
            hostPassengerName = hostPassenger.displayName,
            isHostSelectorEditable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(guestPassenger.birthdate),
        )
    }

    /**
     * The tariff selector is editable only when the provider returns more than one tariff;
     * state.isSinglePassenger is passed as isSameCarrierInAllSegments.
     */
    private fun hasSeveralTariffs(passenger: RailwayPassenger) = defineAvailableTariffsUseCase.defineTariffs(
        passenger = passenger,
        segment = seatsState,
        selection = selection,
        placeSelection = placeSelection,
        isSameCarrierInAllSegments = state.isSinglePassenger,
    )
        .let { it.size > 1 }
}
