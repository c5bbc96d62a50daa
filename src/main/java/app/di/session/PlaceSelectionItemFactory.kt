/*
 * Item factory for a host whose place selection is a single place. It builds a group header naming
 * the carriage number, carriage type and compartment, and gives it a gender control and a discount
 * state. The host card shows the chosen place number and place type, the tariff and the
 * per-passenger options. Guest cards have no place of their own; they show an attachment hint, a
 * title and the host's name. PassengerSeatsMapper calls buildGuestHeader for the group and
 * buildAttachmentPassenger for the host, then buildGuestAttachment for each guest.
 */
package app.di.session

import accountlink.di.AccountLinkDependencies
import app.vallerix.ExtraServicesMapper
import app.carriage.CarriageType
import app.passenger.railway.RailwayPassenger
import app.railway.epics.RailwayState
import app.resources.StringRes
import app.seatselection2.SingleSelection
import app.segment.SegmentSelection
import currency.CurrencyTool
import text.StringResource
import text.UiText
import passenger.adapter.DeselectedDiscountState
import passenger.adapter.DiscountState
import passenger.adapter.PassengerAdapterItem
import passenger.adapter.PassengerStandardAdapterItem
import passenger.adapter.PassengerStandardWithoutPlaceAdapterItem
import passenger.adapter.PassengersGroupStandardAdapterItem
import passenger.adapter.SelectedDiscountState
import app.railway.genderpicker.ColorRes
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.utils.toCapitalized
import ru.zenvinex.core.main.utils.toTitleCase
import app.providers.TariffProvider
import ui.adapter.delegate.AdapterItem

internal class PlaceSelectionItemFactory(
    private val placeSelection: SingleSelection,
    private val hostPassenger: RailwayPassenger,
    state: RailwayState,
    selection: SegmentSelection,
    defineAvailableTariffsUseCase: TariffProvider,
    railwayComponent: AccountLinkDependencies,
    currencyTool: CurrencyTool,
) : BaseSeatAttachmentProvider(
    placeSelection = placeSelection,
    state = state,
    selection = selection,
    defineAvailableTariffsUseCase = defineAvailableTariffsUseCase,
    railwayComponent = railwayComponent,
    currencyTool = currencyTool,
) {
    /**
     * This initializer runs after the superclass constructor, so compartment is already set when
     * the options mapper is created.
     */
    private val tariffBuilder = ExtraServicesMapper(state.products, selection, currencyTool, compartment)

    /**
     * Luxury carriages get a preselected discount state and sedentary ones a deselected one. Every
     * other type gets null, so the header carries no discount state.
     */
    private fun createSeatTypeItem(): DiscountState? = when (compartment.type) {
        CarriageType.LUXURY -> SelectedDiscountState(isSelected = true)
        CarriageType.SEDENTARY -> DeselectedDiscountState(isSelected = false)
        else -> null
    }

    override fun buildGuestHeader(): PassengerAdapterItem {
        // The title joins the carriage title, the carriage number and the carriage type's name,
        // separated by spaces.
        val title = UiText.format(
            "%s %s %s",
            StringResource.resource(StringRes.carriageTitle),
            StringResource.text(compartment.carriageNumber),
            StringResource.resource(priceFormatter.resolveTypeCode(compartment.type))
        )

        // Sedentary carriages show a fixed subtitle; all other types show the compartment gender
        // subtitle.
        val isShowGender = compartment.type != CarriageType.SEDENTARY
        val placeName = if (isShowGender) {
            // A null genderName is shown here as empty text.
            UiText.resource(StringRes.genderSubtitle, StringResource.text(genderName?.value ?: ""))
        } else {
            UiText.resource(StringRes.sedentarySubtitle)
        }

        // Int.MIN_VALUE in the group attachmentKey sorts this header above the host and guest
        // cards.
        return PassengersGroupStandardAdapterItem(
            id = AdapterItem.AdapterItemIndex(
                indexInGroup = Int.MIN_VALUE,
                groupIndex = attachmentKey
            ),
            groupColorRes = ColorRes.singlePlace,
            segmentId = selection.id,
            carriageId = compartment.id,
            carriageDescription = title,
            compartmentDescription = placeName,
            compartmentNumber = genderName!!,
            passengerGender = hostPassenger.gender,
            compartmentGender = placeSelection.compartmentGender,
            isCompartmentGenderEditable = isGenderCompatible(
                place = placeSelection.place,
                compartmentGender = placeSelection.compartmentGender
            ),
            discountState = createSeatTypeItem()
        )
    }

    override fun buildAttachmentPassenger(
        attachmentId: AdapterItem.AdapterItemIndex,
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerStandardAdapterItem {
        // The subtitle shows the number of the host's single chosen place.
        val tariffSubtitle = UiText.resource(StringRes.placeTitle, StringResource.text(placeSelection.place.number))
        return PassengerStandardAdapterItem(
            id = attachmentId,
            groupColorRes = ColorRes.singlePlace,
            segmentId = selection.id,
            carriageId = compartment.id,
            passengerIndex = passenger.index,
            nameAndLastName = passenger.fullName,
            middleName = passenger.middleName?.toTitleCase(),
            isSelected = selection.selectedPassengerIndex == passenger.index,
            placeNumberText = tariffSubtitle,
            placeTypeText = priceFormatter.findTypeLimit(placeSelection.place.type)?.let { UiText.resource(it) },
            tariff = selection.tariffSelections.tariffs[passenger.index]!!,
            isTariffSelectorEditable = false,
            beddingViewState = tariffBuilder.buildPassengerOptions(passenger.index),
            isAttachingToHostAvailable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(passenger.birthdate),
            nonRefundableViewState = buildPassengerDiscount(
                placeSelection = selection.tariffSelections.places[passenger.index]!!,
                passengerIndex = passenger.index
            ),
        )
    }

    override fun buildGuestAttachment(
        guestId: AdapterItem.AdapterItemIndex,
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerStandardWithoutPlaceAdapterItem {
        // The host selector is editable only when the pairing resolver found some host able to
        // take this guest.
        return PassengerStandardWithoutPlaceAdapterItem(
            id = guestId,
            groupColorRes = ColorRes.singlePlace,
            segmentId = selection.id,
            passengerIndex = guestPassenger.index,
            nameAndLastName = guestPassenger.fullName,
            middleName = guestPassenger.middleName?.toCapitalized(),
            isCardSelected = selection.selectedPassengerIndex == guestPassenger.index,
            tariffDescription = attachmentHint(guestPassenger = guestPassenger),
            tariffTitle = attachmentTitle(guestPassenger = guestPassenger),
            hostPassengerName = hostPassenger.displayName,
            isHostSelectorEditable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isUnderFive(guestPassenger.birthdate)
        )
    }
}
