package app.labels

import android.content.Context
import ancillary2.OnlineRegistrationAncillary.SeatPosition
import app.resources.SortLabelResources
import java.util.Locale

fun SeatPosition.formatSortLabel(context: Context): String {
    val sortTypeLabels = context.resources.getStringArray(SortLabelResources.sortTypeLabels)
    val sortOrderLabels = context.resources.getStringArray(SortLabelResources.sortOrderLabels)

    // Both string arrays must list labels in enum constant order; an array shorter than the enum
    // throws ArrayIndexOutOfBoundsException.
    val sortType = sortTypeLabels[along.ordinal]
    val sortOrder = sortOrderLabels[across.ordinal]

    val base = StringBuilder(sortType)
    // The first "along" value is shown without the "across" part
    if (along.ordinal != 0) {
        base.append(", ").append(sortOrder.lowercase(Locale.getDefault()))
    }
    return base.toString()
}

/**
 * The same label, for callers that hand the seat position in.
 */
object SortLabelFormatter {
    fun formatSortLabel(sort: SeatPosition, context: Context): String = sort.formatSortLabel(context)
}
