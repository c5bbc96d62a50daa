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
import garvivia.DiscountState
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

/**
 * Item provider for a SingleSelection: one group header, the host with its place and tariff, and
 * guests that ride without a place.
 */
internal class PlaceSelectionItemFactory(
    private val placeSelection: SingleSelection,
    private val hostPassenger: RailwayPassenger,
    state: RailwayState,
    selection: SegmentSelection,
    defineAvailableTariffsUseCase: TariffProvider,
    railwayComponent: AccountLinkDependencies,
    currencyTool: CurrencyTool,
) : BaseSeatAttachmentProvider(
    seatsState = placeSelection,
    state = state,
    selection = selection,
    defineAvailableTariffsUseCase = defineAvailableTariffsUseCase,
    railwayComponent = railwayComponent,
    currencyTool = currencyTool,
) {
    /**
     * Property initializers run after the base class constructor, so values the base sets up are
     * ready here.
     */
    private val tariffBuilder = ExtraServicesMapper(state.products, selection, currencyTool, compartment)

    /**
     * Luxury carriages show the discount as selected and sedentary ones as deselected. Other
     * carriage types show no discount control.
     */
    private fun createSeatTypeItem(): DiscountState? = when (compartment.carriageType) {
        CarriageType.LUXURY -> SelectedDiscountState(isSelected = true)
        CarriageType.SEDENTARY -> DeselectedDiscountState(isSelected = true)
        else -> null
    }

    override fun buildGuestHeader(): PassengerAdapterItem {
        // Three parts joined by spaces: carriage title, carriage number, carriage type name.
        val title = UiText.format(
            "%s %s %s",
            StringResource.resource(StringRes.carriageTitle),
            StringResource.text(compartment.carriageId.number),
            StringResource.resource(priceFormatter.formatCarriageType(compartment.carriageType))
        )

        // Sedentary carriages show a sedentary subtitle in place of a gender subtitle.
        val isShowGender = compartment.carriageType != CarriageType.SEDENTARY
        val placeName = if (isShowGender) {
            UiText.resource(StringRes.genderSubtitle, StringResource.text(genderName ?: ""))
        } else {
            UiText.resource(StringRes.sedentarySubtitle)
        }

        // Index Int.MIN_VALUE sorts the header ahead of every host and guest item in group
        // attachmentKey.
        return PassengersGroupStandardAdapterItem(
            id = AdapterItem.AdapterItemIndex(
                index = Int.MIN_VALUE,
                groupIndex = attachmentKey
            ),
            groupColorRes = ColorRes.singlePlace,
            segmentId = selection.id,
            carriageId = compartment.carriageId,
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

    /**
     * The passenger must have both a tariff and a seat selection in the segment selection, or the
     * !! below throws.
     */
    override fun buildAttachmentPassenger(
        attachmentId: AdapterItem.AdapterItemIndex,
        passenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerStandardAdapterItem {
        val tariffSubtitle = UiText.resource(StringRes.placeTitle, StringResource.text(placeSelection.place.label))
        return PassengerStandardAdapterItem(
            id = attachmentId,
            groupColorRes = ColorRes.singlePlace,
            segmentId = selection.id,
            carriageId = compartment.carriageId,
            passengerIndex = passenger.index,
            nameAndLastName = passenger.fullName,
            middleName = passenger.middleName?.toTitleCase(),
            isSelected = selection.hostPassengerIndex == PassengerIndex(passenger.index),
            placeNumberText = tariffSubtitle,
            placeTypeText = priceFormatter.tariffTitleRes(placeSelection.place.type)?.let { UiText.resource(it) },
            tariff = selection.passengerSelections.tariffs[PassengerIndex(passenger.index)]!!,
            isTariffSelectorEditable = false,
            beddingViewState = tariffBuilder.buildPassengerOptions(passenger.index),
            isAttachingToHostAvailable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isBirthdateAllowed(passenger.birthdate),
            nonRefundableViewState = buildPassengerDiscount(
                seatViewModel = selection.passengerSelections.seatSelections[PassengerIndex(passenger.index)]!!,
                resourcePassengerIndex = passenger.index
            ),
        )
    }

    /**
     * Guest items carry no place or tariff. The host's display name is the placeholder that links
     * the guest to the host.
     */
    override fun buildGuestAttachment(
        guestId: AdapterItem.AdapterItemIndex,
        guestPassenger: RailwayPassenger,
        hostPassenger: RailwayPassenger,
        isAttachingToHostAvailable: Boolean,
    ): PassengerStandardWithoutPlaceAdapterItem {
        return PassengerStandardWithoutPlaceAdapterItem(
            id = guestId,
            groupColorRes = ColorRes.singlePlace,
            segmentId = selection.id,
            passengerIndex = guestPassenger.index,
            nameAndLastName = guestPassenger.fullName,
            middleName = guestPassenger.middleName?.toCapitalized(),
            isCardSelected = selection.hostPassengerIndex == PassengerIndex(guestPassenger.index),
            tariffDescription = attachmentHint(passenger = guestPassenger),
            tariffTitle = attachmentTitle(passenger = guestPassenger),
            hostPassengerName = hostPassenger.displayName,
            isHostSelectorEditable = isAttachingToHostAvailable,
            isFreeChildTariffAllowed = seatsState.isBirthdateAllowed(guestPassenger.birthdate)
        )
    }
}
