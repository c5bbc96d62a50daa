/*
 * Builds the bottom-sheet dialogs for seat selection, each created from the fragment's activity
 * through the same Builder and shown immediately. Six of them wrap a single-select list whose
 * adapter turns each item into a title, and sometimes a caption, subtitle or start icon. Where a
 * callback exists, picking an item wraps it with the segment, and for tariffs the passenger index,
 * into an action object handed to the caller. The negotiation and info sheets only set a title and
 * description, and the gender sheet delegates to a picker holder that reports on submit. No
 * function keeps state between calls.
 */
package app.booking.selection

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.carriage.CarriageType
import app.compartment.CompartmentNumber
import app.compartment.MultiSeatMode
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.PassengerTariff
import app.railway.genderpicker.ColorRes
import app.railway.genderpicker.GenderPickerViewHolder
import app.resources.StringRes
import app.seatmap.action.ChangeCompartmentGenderAction
import app.seatmap.action.SelectCarriageType
import app.seatmap.action.SelectPassengerTariff
import app.seatmap.action.SelectServiceType
import app.seatmap.action.UpdateSeatOption
import app.seatselection5.CompartmentSelection
import app.seatselection5.TooltipIcon
import allocation.CompartmentType
import allocation.PlaceAllocationType
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import colors.resolveColor as resolve
import sorting.ComparisonUtils
import currency.CurrencyTool
import labels.getCompartmentGenderRes
import labels.getCompartmentTypeRes
import labels.getTariffRes
import listbehavior.BaseListBehavior.ItemViewAdapter
import listbehavior.SingleSelectBehavior
import railway.tariff.RailwayTariffResolver
import androidx.core.content.ContextCompat as DrawableResources
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

/**
 * Lists carriage types ordered by price, shows each type's formatted price as its caption, and
 * preselects the current type.
 */
internal fun Fragment.showPriceSelectDialog(
    type: SelectionState.PriceSelection,
    currencyTool: CurrencyTool,
    railwayResourcesMapper: RailwayTariffResolver,
    onItemSelect: (SelectCarriageType) -> Unit
) {
    // Sorting the pairs first and then calling toMap keeps the price order, because toMap builds a
    // LinkedHashMap. If a carriage type appears twice, it keeps its first position but takes the
    // later pair's price.
    val prices = type.items.sortedWith { (_, price1), (_, price2) ->
        ComparisonUtils.comparePrices(price1, price2)
    }.toMap()

    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = getString(StringRes.carriage_type_title)

        // The preselected item is matched to type.selected by identity (===), not equals, so an
        // equal but distinct instance leaves nothing preselected.
        content = SingleSelectBehavior(
            items = prices.keys.toList(),

            itemViewAdapter = object : ItemViewAdapter<CarriageType> {

                override fun getTitle(item: CarriageType): String {
                    return getString(railwayResourcesMapper.resolveTypeCode(item))
                }

                override fun getCaption(item: CarriageType): String? {
                    // When the lookup yields null, the row gets no caption instead of a formatted
                    // price.
                    return prices[item]?.let { currencyTool.format(it) }
                }

            },

            onItemSelect = {
                onItemSelect(SelectCarriageType(type.segmentId, it))
            },
            selectedItem = prices.keys.firstOrNull { it === type.selected }
        )
    }.build().show()
}

/**
 * Offers compartment types for one segment with no preselection. Titles come from the compartment
 * gender label, and the pick becomes a SelectServiceType for that segment.
 */
internal fun Fragment.showSegmentSelectDialog(
    segmentId: SegmentId,
    items: List<CompartmentType>,
    onItemSelect: (SelectServiceType) -> Unit
) {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = getString(StringRes.service_type_title)

        content = SingleSelectBehavior(
            items = items,
            itemViewAdapter = object : ItemViewAdapter<CompartmentType> {

                override fun getTitle(item: CompartmentType): String {
                    return getString(item.getCompartmentGenderRes())
                }
            },
            onItemSelect = {
                onItemSelect(SelectServiceType(segmentId, it))
            }
        )
    }.build().show()
}

/**
 * Sets only a submit label, with no title, and delegates the content to the gender picker. On
 * submit it copies the segment, carriage and compartment number from the state, wraps the number
 * in CompartmentNumber, and adds the chosen gender.
 */
internal fun Fragment.showGenderSelectDialog(
    state: CompartmentSelection,
    onItemSelect: (ChangeCompartmentGenderAction) -> Unit
) {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        submitText = getString(StringRes.gender_submit)

        content = GenderPickerViewHolder(
            state = state,
            onSubmit = { selectedGender ->
                onItemSelect(
                    ChangeCompartmentGenderAction(
                        segmentId = state.segmentId,
                        carriageId = state.carriageId,
                        compartmentNumber = CompartmentNumber(state.compartmentNumber),
                        gender = selectedGender
                    )
                )
            },
        )
    }.build().show()
}

/**
 * Lets the user link to one of the host passengers, titled by display name. The callback receives
 * only the chosen passenger's index, not the passenger itself.
 */
internal fun Fragment.showPassengerSelectDialog(
    type: SelectionState.PassengerLink,
    onItemSelect: (PassengerIndex) -> Unit
) {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = getString(StringRes.passenger_title)

        content = SingleSelectBehavior(
            items = type.hostPassengersList,

            itemViewAdapter = object : ItemViewAdapter<RailwayPassenger> {

                override fun getTitle(item: RailwayPassenger): String {
                    return item.displayName
                }
            },

            onItemSelect = {
                onItemSelect(it.index)
            },
            selectedItem = type.selectedHostIndex
        )
    }.build().show()
}

internal fun Fragment.showNegotiationTypeDialog(
    negotiationType: MultiSeatMode
) {
    // This when is an expression with no else branch, so adding a MultiSeatMode constant breaks
    // compilation here until it gets its own title and message pair.
    val (titleId, messageId) = when (negotiationType) {
        MultiSeatMode.FOUR_PLACES_AT_ONCE -> {
            Pair(
                StringRes.four_places_title,
                StringRes.four_places_message
            )
        }
        MultiSeatMode.TWO_PLACES_AT_ONCE -> {
            Pair(
                StringRes.two_places_title,
                StringRes.two_places_message
            )
        }
    }
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = requireContext().getString(titleId)
        description = requireContext().getString(messageId)
    }.build().show()
}

/**
 * Shows a static sheet with a fixed title and message, no list and no callback.
 */
internal fun Fragment.showInfoDialog() {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = requireContext().getString(StringRes.info_title)
        description = requireContext().getString(StringRes.info_message)
    }.build().show()
}

/**
 * Offers place-allocation options for one segment with no preselection, titled by the
 * compartment-type label. The choice is wrapped in an UpdateSeatOption for that segment.
 */
internal fun Fragment.showRouteSelectDialog(
    segmentId: SegmentId,
    items: List<PlaceAllocationType>,
    onItemSelect: (UpdateSeatOption) -> Unit
) {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = getString(StringRes.place_allocation_title)

        content = SingleSelectBehavior(
            items = items,
            itemViewAdapter = object : ItemViewAdapter<PlaceAllocationType> {

                override fun getTitle(item: PlaceAllocationType): String {
                    return getString(item.getCompartmentTypeRes())
                }
            },
            onItemSelect = {
                onItemSelect(UpdateSeatOption(segmentId, it))
            }
        )
    }.build().show()
}

/**
 * Lists passenger tariffs for one passenger and preselects type.selected. The title comes from the
 * resolver's tariff-id resource and the subtitle from the tariff's own label resource.
 */
internal fun Fragment.showRailwaySelectDialog(
    type: SelectionState.PassengerChoice,
    railwayResourcesMapper: RailwayTariffResolver,
    onItemSelect: (SelectPassengerTariff) -> Unit
) {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = getString(StringRes.tariff_title)

        content = SingleSelectBehavior(
            items = type.items,

            itemViewAdapter = object : ItemViewAdapter<PassengerTariff> {

                override fun getTitle(item: PassengerTariff): String {
                    return getString(railwayResourcesMapper.resolveTariffId(item))
                }

                override fun getSubtitle(item: PassengerTariff): String? {
                    return getString(item.getTariffRes())
                }
            },
            onItemSelect = {
                onItemSelect(SelectPassengerTariff(type.segmentId, type.passengerIndex, it))
            },
            selectedItem = type.selected
        )
    }.build().show()
}

/**
 * Shows the carriage utilities as a list with a tinted icon per row. No selection callback or
 * preselected item is passed, so nothing is reported back to the caller.
 */
internal fun Fragment.showUtilitiesDialog(
    utilities: List<TooltipIcon>
) {
    BottomSheetDialog2.Builder(requireActivity()).apply {
        title = getString(StringRes.utilities_title)

        // The list handed to the dialog is a fresh copy made by toList, so later changes to the
        // caller's list do not reach it.
        content = SingleSelectBehavior(
            items = utilities.toList(),

            itemViewAdapter = object : ItemViewAdapter<TooltipIcon> {

                override fun getTitle(item: TooltipIcon): String {
                    return requireContext().getString(item.tooltipResId)
                }

                override fun bindStartImage(item: TooltipIcon, imageView: ImageView): Boolean {
                    // getDrawable may return null. In that case the tint step is skipped and the
                    // image view is set to null.
                    val icon = DrawableResources.getDrawable(requireContext(), item.iconResId)?.apply {
                        setTint(requireContext().resolve(ColorRes.icon_tint))
                    }
                    imageView.setImageDrawable(icon)
                    // Reports true after binding even when the drawable was null and the image was
                    // cleared.
                    return true
                }
            }
        )
    }.build().show()
}
