package search.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.search.filter3.Sorting
import ru.zenvinex.search.ui.R

/**
 * The filters screen's sorting choice: one row per sorting variant, the current one checked; a tap
 * hands the variant on and closes the dialog. The carrier row reads as the original carrier title
 * when [isOriginalCarrierTitle] is set.
 */
fun showSortingDialog(
    activity: Activity,
    currentVariant: Sorting.SortingVariant,
    onVariantSelected: (Sorting.SortingVariant) -> Unit,
    isOriginalCarrierTitle: Boolean,
) {
    val variants = Sorting.SortingVariant.values()
    val titles = variants.map { variant ->
        activity.getString(
            when (variant) {
                Sorting.SortingVariant.PRICE -> R.string.sort_by_price_short
                Sorting.SortingVariant.DEPARTURE_TIME -> R.string.sort_by_departure_time_short
                Sorting.SortingVariant.ARRIVAL_TIME -> R.string.sort_by_arrival_time_short
                Sorting.SortingVariant.TRAVEL_TIME -> R.string.sort_by_travel_time_short
                Sorting.SortingVariant.TRANSFERS_COUNT -> R.string.sort_by_transfers_short
                Sorting.SortingVariant.CARRIER_NAME -> if (isOriginalCarrierTitle) {
                    R.string.sort_by_carrier_short_original
                } else {
                    R.string.sort_by_carrier_short
                }
            }
        )
    }.toTypedArray()
    AlertDialog.Builder(activity)
        .setSingleChoiceItems(titles, variants.indexOf(currentVariant)) { dialog, which ->
            onVariantSelected(variants[which])
            dialog.dismiss()
        }
        .show()
}
