package app.mainflow.meal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import cyrovia.ProductOffer
import designsystem.AppSpacing
import designsystem.AppTextStyles
import meal.SegmentWithMeals

/**
 * Each segment with its passengers' cards. A tap on a meal field, or on "add", opens the segment's
 * meal list for that passenger; the meal picked there replaces the tapped one or is added. Without
 * multiselect a passenger takes one meal per segment.
 */
@Composable
fun SegmentsAndPassengersLayout(
    segments: List<SegmentWithMeals>,
    onMealSelected: (String, Int, ProductOffer.Id?, ProductOffer.Id) -> Unit,
    onRemoveMealClick: (String, Int, ProductOffer.Id) -> Unit,
    onAddClicked: (segmentKey: String, personIndex: Int) -> Unit,
    onBottomSheetDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The passenger whose meal list is open, and the meal being replaced (null when adding).
    var picking by remember { mutableStateOf<MealPick?>(null) }

    Column(modifier = modifier) {
        segments.forEach { segment ->
            Text(
                text = segment.segmentName,
                color = AppTheme.colors.textPrimary,
                style = AppTextStyles.mobileTextMediumBold(),
            )
            Spacer(modifier = Modifier.height(AppSpacing.blockSpacing))
            segment.passengers.forEach { passenger ->
                val personIndex = passenger.index.value
                PassengerCard(
                    passengerWithSelectedMeals = passenger,
                    // A segment with one meal a passenger shows it labelled: changed, not removed.
                    isExpanded = !segment.isMultiselect,
                    limit = if (segment.isMultiselect) segment.mealCount else 1,
                    onMealInputClick = { mealId -> picking = MealPick(segment.id, personIndex, mealId) },
                    onRemoveMealClick = { mealId -> onRemoveMealClick(segment.id, personIndex, mealId) },
                    onAddMealClick = {
                        onAddClicked(segment.id, personIndex)
                        picking = MealPick(segment.id, personIndex, null)
                    },
                )
                Spacer(modifier = Modifier.height(AppSpacing.blockSpacing))
            }
        }
    }

    val pick = picking ?: return
    val passenger = segments.firstOrNull { it.id == pick.segmentKey }
        ?.passengers?.firstOrNull { it.index.value == pick.personIndex }
    if (passenger == null) {
        picking = null
        return
    }
    MealListBottomSheet(
        segmentMeals = passenger.availableMeals,
        selectedId = pick.replacedMealId,
        onMealClick = { mealId ->
            onMealSelected(pick.segmentKey, pick.personIndex, pick.replacedMealId, mealId)
            picking = null
        },
        onDismissRequest = {
            picking = null
            onBottomSheetDismissed()
        },
    )
}

/** The passenger of a segment whose meal list is open, and the meal it replaces. */
private data class MealPick(
    val segmentKey: String,
    val personIndex: Int,
    val replacedMealId: ProductOffer.Id?,
)
