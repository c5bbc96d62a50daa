/*
 * Shows a bottom-sheet multi-select of carriers and reports the chosen airline codes. Each carrier
 * in the state becomes an item named from its info entry. Items are sorted by name, and those
 * already checked are preselected. The dialog lists the items under a header and draws each item's
 * airline logo and display code. On submit, it passes the codes of the checked items to the
 * callback.
 */
package app.ui.picker

import android.app.Activity
import android.widget.ImageView
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog
import filter.dialog.FilterDialogElement
import filter.dialog.FilterDialogHeader
import filter.dialog.FilterDialogItem
import images.loadAirlineLogo
import listbehavior.BaseListBehavior
import listbehavior.HeaderMultiSelectBehavior
import app.chatstatus.CarrierListState
import place.AirlineCode
import app.resources3.StringResourceIds

fun Activity.showCarrierPicker(
    state: CarrierListState,
    onCarriersSelected: (Collection<AirlineCode>) -> Unit,
) {
    // This list is filled as a side effect while toList drains the lazy sequence, so it keeps the
    // state's order, not the sorted order.
    val selectedItems = mutableListOf<FilterDialogItem<AirlineCode>>()
    val orderedCarriers =
        state.carriers.asSequence()
            .map { (carrier, isChecked) ->
                val carrierName = state.carrierInfos[carrier]?.name ?: ""
                // A carrier with no info entry gets an empty name, so it sorts before the named
                // carriers.
                val item = FilterDialogItem(carrier, carrierName, isChecked)
                    .also { if (it.isChecked) selectedItems.add(it) }
                item
            }
            .sortedBy { it.name }
            .toList()

    BottomSheetDialog.Builder(this).apply {
        title = getString(StringResourceIds.carrierPickerTitle)
        cancelText = getString(StringResourceIds.pickerCancel)
        submitText = getString(android.R.string.ok)
        // On submit, the header is dropped from the checked elements, and only the item codes
        // reach onCarriersSelected.
        content = (
            HeaderMultiSelectBehavior(
                orderedCarriers,
                FilterDialogHeader(
                    getString(StringResourceIds.carrierPickerHeader),
                    true
                ),
                object :
                    BaseListBehavior.ItemViewAdapter<FilterDialogElement<AirlineCode>> {

                    // Headers get no image. For items, the logo is loaded, and returning true
                    // reports that the image was bound.
                    override fun bindStartImage(
                        element: FilterDialogElement<AirlineCode>,
                        imageView: ImageView
                    ) = when (element) {
                        is FilterDialogHeader -> false
                        is FilterDialogItem -> {
                            imageView.loadAirlineLogo(element.data)
                            true
                        }
                    }

                    override fun getCaption(element: FilterDialogElement<AirlineCode>) = when (element) {
                        is FilterDialogHeader -> ""
                        is FilterDialogItem -> element.data.displayCode()
                    }

                    override fun getTitle(element: FilterDialogElement<AirlineCode>) = element.name

                },
                selectedItems,
            ) { checked ->
                checked
                    .filterIsInstance<FilterDialogItem<AirlineCode>>()
                    .map { it.data }
                    .also(onCarriersSelected)
            }
        )
    }
        .build()
        .show()
}
