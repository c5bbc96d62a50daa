/*
 * Shows a bottom-sheet sort picker that lists every Sorting.SortingVariant in single-select mode,
 * with the current choice preselected. Each variant's label comes from string resources with its
 * first character title-cased, and the carrier label depends on showRzdCarrier. The dialog is
 * shown before it is returned, so the caller keeps it only to dismiss or inspect it; selections go
 * straight to onItemSelect.
 */
package filter.dialog

import android.app.Activity
import app.resources3.StringResourceIds
import app.search.filter3.Sorting
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import java.util.Locale

fun Activity.showSortDialog(
    selectedItem: Sorting.SortingVariant,
    onItemSelect: (Sorting.SortingVariant) -> Unit,
    showRzdCarrier: Boolean,
): BottomSheetDialog {
    val dialog = BottomSheetDialog.Builder(this)
        .apply {
            title = getString(StringResourceIds.sortingTitle)
            content = (
                SingleSelectBehavior(
                    items = Sorting.SortingVariant.values().toList(),
                    itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<Sorting.SortingVariant> {

                        override fun getTitle(item: Sorting.SortingVariant): String {
                            // Has no else branch, so adding a SortingVariant fails compilation
                            // until it gets a label.
                            return when (item) {
                                Sorting.SortingVariant.PRICE -> getString(StringResourceIds.sortingByPrice)
                                Sorting.SortingVariant.DEPARTURE_TIME -> getString(StringResourceIds.sortingByDepartureTime)
                                Sorting.SortingVariant.ARRIVAL_TIME -> getString(StringResourceIds.sortingByArrivalTime)
                                Sorting.SortingVariant.TRAVEL_TIME -> getString(StringResourceIds.sortingByTravelTime)
                                Sorting.SortingVariant.TRANSFERS_COUNT -> getString(StringResourceIds.sortingByTransfersCount)
                                Sorting.SortingVariant.CARRIER_NAME -> {
                                    if (showRzdCarrier) {
                                        getString(StringResourceIds.sortingByRzdCarrier)
                                    } else {
                                        getString(StringResourceIds.sortingByCarrier)
                                    }
                                }
                            }
                                .replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                }
                        }
                    },
                    onItemSelect = onItemSelect,
                    selectedItem = selectedItem,
                )
            )
        }
        .build()
        .apply { show() }

    return dialog
}
