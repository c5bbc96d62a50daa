package meal

import app.locale.codes.CurrencyCode
import java.io.Serializable
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

/**
 * One segment of the meal screen: the route, how its meals are priced and how many a passenger may
 * pick, and its passengers with their meals.
 */
data class SegmentWithMeals(
    val departureCode: String,
    val arrivalCode: String,
    val recordIndex: RecordIndex,
    val segmentIndex: SegmentIndex,
    val mealType: MealPriceType,
    val isTransferNotNeeded: Boolean,
    val isMultiselect: Boolean,
    val mealCount: Int,
    val segmentName: String,
    val passengers: List<PassengerWithMeals>,
    val currency: CurrencyCode,
) : Serializable {

    /** The segment as the screen's callbacks name it: its record and segment index. */
    val id: String
        get() = "${recordIndex.value}:${segmentIndex.value}"
}
