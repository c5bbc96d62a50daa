/*
 * Builds the list items for one compartment group in railway seat selection: a group header, a
 * card for each passenger holding a seat, and a card for a guest attached to a host without a seat
 * of their own. It extends BaseSeatAttachmentProvider and overrides its three builder hooks. The
 * hooks read inherited state from it, such as compartment, selection, attachmentKey,
 * priceFormatter, genderName and seatsState. Bedding options come from one ExtraServicesMapper
 * built per factory over the same products, selection and compartment.
 */
package app.di.session

import accountlink.di.AccountLinkDependencies
import app.vallerix.ExtraServicesMapper
import currency.CurrencyTool
import ui.adapter.delegate.AdapterItem
import app.railway.epics.RailwayState
import app.railway.genderpicker.ColorRes
import app.resources.StringRes
import app.passenger.railway.RailwayPassenger
import passenger.adapter.PassengerAdapterItem
import passenger.adapter.PassengerStandardAdapterItem
import passenger.adapter.PassengerStandardWithoutPlaceAdapterItem
import passenger.adapter.PassengersGroupStandardAdapterItem
import passenger.adapter.SelectedState
import app.providers.TariffProvider
import ru.zenvinex.core.main.utils.toCapitalized
import ru.zenvinex.core.main.utils.toTitleCase
import app.seatselection2.KupekSelection as SeatSelection
import app.segment.SegmentSelection
import text.UiText
import text.UiTextArg

class PassengerSeatItemFactory(
    private val placeSelection: SeatSelection,
    private val hostPassenger: RailwayPassenger,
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
    currencyTool
) {

    /**
     * Built during construction, after the superclass constructor has run, so the inherited
     * compartment is already set here. Every passenger card this factory builds uses this same
     * mapper.
     */
    private val attachmentBuilder = ExtraServicesMapper(
        state.products,
        selection,
        currencyTool,
        compartment
    )

    /**
     * The header id pairs attachmentKey with Int.MIN_VALUE where a passenger index would go.
     * genderName must be set when this runs: compartmentNumber unwraps it with !!, which throws
     * NullPointerException when it is null. Whether the compartment gender can be edited comes
     * from the inherited isGenderCompatible check on the selected place and compartment gender.
     */
    override fun buildGuestHeader(): PassengerAdapterItem {
        return PassengersGroupStandardAdapterItem(
            id = AdapterItem.AdapterItemIndex(attachmentKey, Int.MIN_VALUE),
            groupColorRes = ColorRes.group,
            segmentId = selection.id,
            carriageId = compartment.id,
            carriageDescription = UiText.format(
                "%s %s %s",
                UiTextArg.resource(StringRes.carriage),
                UiTextArg.text(compartment.carriageNumber),
                UiTextArg.resource(priceFormatter.resolveTypeCode(compartment.type))
            ),
            compartmentDescription = UiText.fromResource(StringRes.genderTitle, UiTextArg.text(genderName?.value ?: "")),
            compartmentNumber = genderName!!,
            passengerGender = hostPassenger.gender,
            compartmentGender = placeSelection.compartmentGender,
            isCompartmentGenderEditable = isGenderCompatible(placeSelection.place, placeSelection.compartmentGender),
            discountState = SelectedState(true),
        )
    }

    /**
     * Card for a passenger who occupies a seat, keyed by passenger.index. The seat number, the
     * tariff and the place entry are all looked up by that index and unwrapped with !!, so each
     * must exist for this passenger or building the card throws. The tariff selector is never
     * editable here. The place type label is null when priceFormatter finds nothing for the place
     * type. The card is selected only when the segment's selectedPassengerIndex equals this index.
     */
    override fun buildAttachmentPassenger(
        attachmentId: AdapterItem.AdapterItemIndex,
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean
    ): PassengerAdapterItem {
        return PassengerStandardAdapterItem(
            id = attachmentId,
            groupColorRes = ColorRes.group,
            segmentId = selection.id,
            carriageId = compartment.id,
            passengerIndex = passenger.index,
            nameAndLastName = passenger.fullName,
            middleName = passenger.middleName?.toTitleCase(),
            isSelected = selection.selectedPassengerIndex == passenger.index,
            placeNumberText = UiText.fromResource(
                StringRes.placeNumber,
                UiTextArg.text(placeSelection.seatNumberAt(passenger.index)!!)
            ),
            placeTypeText = priceFormatter.findTypeLimit(placeSelection.place.type)?.let(
                UiText::fromResource
            ),
            tariff = selection.tariffSelections.tariffs[passenger.index]!!,
            isAttachingToHostAvailable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(passenger.birthdate),
            isTariffSelectorEditable = false,
            beddingViewState = attachmentBuilder.buildPassengerOptions(passenger.index),
            nonRefundableViewState = buildPassengerDiscount(selection.tariffSelections.places[passenger.index]!!,
                passenger.index
            ),
        )
    }

    /**
     * Card for a guest who has no seat and is attached to a host. The hostPassenger parameter
     * shadows the factory property of the same name, so the shown host name comes from the
     * caller's argument, not from the factory's host. Tariff text comes from the inherited
     * attachmentTitle and attachmentHint, and isAttachingToHostAvailable decides whether the host
     * can be changed.
     */
    override fun buildGuestAttachment(
        guestId: AdapterItem.AdapterItemIndex,
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean
    ): PassengerAdapterItem {
        return PassengerStandardWithoutPlaceAdapterItem(
            id = guestId,
            groupColorRes = ColorRes.group,
            segmentId = selection.id,
            passengerIndex = guestPassenger.index,
            nameAndLastName = guestPassenger.fullName,
            middleName = guestPassenger.middleName?.toCapitalized(),
            isCardSelected = selection.selectedPassengerIndex == guestPassenger.index,
            tariffTitle = attachmentTitle(guestPassenger),
            tariffDescription = attachmentHint(guestPassenger),
            hostPassengerName = hostPassenger.displayName,
            isHostSelectorEditable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(guestPassenger.birthdate),
        )
    }
}
