package selectdialog

import android.app.Activity
import app.chatstatus.PortListState
import app.resources3.StringResourceIds
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import filter.dialog.FilterDialogElement
import filter.dialog.FilterDialogHeader
import filter.dialog.FilterDialogItem
import listbehavior.BaseListBehavior
import listbehavior.HeaderMultiSelectBehavior
import rail.routing.LocationCode

fun Activity.showSelectionDialog(
    isDeparture: Boolean,
    state: PortListState,
    onItemsSelected: (Collection<LocationCode>) -> Unit,
) {
    // Filled as a side effect of buildSelectableItem during mapping, so it is complete before the
    // dialog reads it. It keeps the map's iteration order, not the sorted order.
    val selectedItems = mutableListOf<FilterDialogItem<LocationCode>>()
    val dialogItems = state.ports.entries
        .map { (code, isSelected) -> buildSelectableItem(state, selectedItems, code to isSelected) }
        .sortedWith { left, right -> compareValues(left.name, right.name) }
    BottomSheetDialog2.Builder(this).apply {
        title = (
            getString(
                if (isDeparture) {
                    StringResourceIds.departurePortsTitle
                } else {
                    StringResourceIds.arrivalPortsTitle
                }
            )
        )
        cancelText = getString(StringResourceIds.cancelText)
        submitText = getString(android.R.string.ok)
        content = (
            HeaderMultiSelectBehavior(
                items = dialogItems,
                headerItem = FilterDialogHeader(getString(StringResourceIds.allPortsTitle), true),
                itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<FilterDialogElement<LocationCode>> {
                    // The header has no port code, so its caption is blank.
                    override fun getCaption(item: FilterDialogElement<LocationCode>) = when (item) {
                        is FilterDialogHeader -> ""
                        is FilterDialogItem -> item.data.code
                    }

                    override fun getTitle(item: FilterDialogElement<LocationCode>) = item.name
                },
                initialSelectedItems = selectedItems,
                onItemsSubmit = { items -> collectSelectedCodes(onItemsSelected, items) },
            )
        )
    }.build().show()
}

private fun buildSelectableItem(
    state: PortListState,
    selectedItems: MutableList<FilterDialogItem<LocationCode>>,
    entry: Pair<LocationCode, Boolean>,
): FilterDialogItem<LocationCode> {
    val (code, isSelected) = entry
    // A code with no entry in portInfos still appears, titled with an empty string.
    val portName = state.portInfos[code]?.name ?: ""
    return FilterDialogItem(code, portName, isSelected).also { item ->
        if (item.isChecked) {
            selectedItems.add(item)
        }
    }
}

private fun collectSelectedCodes(
    onItemsSelected: (Collection<LocationCode>) -> Unit,
    items: List<FilterDialogElement<LocationCode>>,
) {
    // Drops the header element so only port codes reach the callback. An empty selection yields an
    // empty collection.
    onItemsSelected(
        items
            .filterIsInstance<FilterDialogItem<LocationCode>>()
            .map(FilterDialogItem<LocationCode>::data),
    )
}
