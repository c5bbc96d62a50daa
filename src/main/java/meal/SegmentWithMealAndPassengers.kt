/*
 * Carries one trip segment's meal offer: its route codes, meal pricing type, per-passenger meal
 * limit, currency, and each passenger's selections.
 */
package meal

import app.locale.codes.CurrencyCode
import java.io.Serializable
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

internal data class SegmentWithMealAndPassengers(
    val departureCode: String,
    val arrivalCode: String,
    val recordIndex: RecordIndex,
    val segmentIndex: SegmentIndex,
    val mealType: MealPriceType,
    val isFirstSegmentOfBackTrip: Boolean,
    val isRzdSegment: Boolean,
    val maxMealsCountPerPassenger: Int,
    val directionFromTo: String,
    val passengers: List<PassengerWithSelectedMeals>,
    val currency: CurrencyCode,
) : Serializable {
    /**
     * Joins the record and segment index values with a dash, so record 1 and segment 2 give "1-2".
     */
    val route: String = "${recordIndex.value}-${segmentIndex.value}"
}
