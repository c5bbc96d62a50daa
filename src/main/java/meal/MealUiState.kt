package meal

import java.io.Serializable
import app.locale.codes.CurrencyCode
import currency.CurrencyTool
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import ru.zenvinex.core.main.model.zero

/**
 * UI state for meal selection screen.
 *
 * Contains merged state of all meal-related data:
 * - Segments with passengers and their available/selected meals
 * - Calculated prices for display
 *
 */
data class MealUiState(
    /** List of segments, each containing passengers with their meal selections */
    val segments: List<SegmentWithMeals>,

    /** Sum of the selected meals in paid segments, null when there are no paid segments */
    var selectedPrice: Price?,

    /** Formatted text of [selectedPrice] */
    var selectedPriceText: String?,

    /** Price of the confirmed selection */
    val confirmedPrice: Price?,

    /** Cheapest price among all available meal offers */
    val cheapestMealPrice: Price?,

    /** Whether the screen started with meals pre-selected */
    val startsWithPrePickedMeals: Boolean,

    /** Whether smart split avia-railway mode is active */
    val isSmartSplitAviaRailway: Boolean,

    /** Currency for price display */
    val currency: CurrencyCode,

    /** Whether the info label should be shown */
    val isInfoLabelVisible: Boolean,
) : Serializable {

    /**
     * This mutates the instance because selectedPrice and selectedPriceText are vars. Copies made
     * before the call keep their old values.
     */
    fun updateSelectedPriceText(currencyTool: CurrencyTool) {
        val selectedPayableSegments: List<SegmentWithMeals> = segments.filter { segment ->
            segment.mealType == MealPriceType.PAID
        }
        // No PAID segment means there is no price at all, which is different from a zero price, so
        // both fields become null.
        if (selectedPayableSegments.isEmpty()) {
            selectedPrice = null
            selectedPriceText = null
            return
        }
        // This sums every selected meal in PAID segments. If sumOrNull yields null, the price
        // falls back to zero in [currency], so once a paid segment exists the text is always set.
        val selectedPrice = selectedPayableSegments
            .flatMap { it.passengers }
            .filter { passenger -> passenger.selectedMeals.isNotEmpty() }
            .flatMap { passenger -> passenger.selectedMeals }
            .map { it.price }
            .toList()
            .sumOrNull()
            ?: kotlin.run {
                Price.zero(currency)
            }
        this.selectedPrice = selectedPrice
        this.selectedPriceText = currencyTool.format(price = selectedPrice)
    }

    /**
     * This counts selections in every segment, free or paid, unlike updateSelectedPriceText.
     */
    fun hasSelectedMeals(): Boolean {
        return segments.any { segment ->
            segment.passengers.any { passenger ->
                passenger.selectedMeals.isNotEmpty()
            }
        }
    }
}
