package app.mainflow.meal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import cyrovia.ProductOffer
import app.mainflow.AppColors
import app.mainflow.LargeResIds
import app.theme.AppTheme
import designsystem.Spacing
import designsystem.AppTextStyles
import meal.Meal

/**
 * Choosing a meal does not close the sheet. Closing is left to onDismissRequest and to the caller,
 * which decides when to stop showing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MealListBottomSheet(
    segmentMeals: List<Meal>,
    selectedId: ProductOffer.Id?,
    onMealClick: (ProductOffer.Id) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is never changed after the first composition, so skipPartiallyExpanded is always true
    // and the sheet opens fully expanded with no half-height stop.
    val sheetVisible by remember { mutableStateOf(true) }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = sheetVisible),
        containerColor = colorResource(id = AppColors.sheetBackground),
        content = {
            Text(
                text = stringResource(id = LargeResIds.mealListTitle),
                modifier = Modifier.padding(horizontal = Spacing.horizontalPadding()),
                style = AppTextStyles.mobileHeadlineH1Default,
                color = AppTheme.colors.textPrimary,
            )
            Spacer(modifier = Modifier.height(Spacing.horizontalPadding()))
            SegmentMealsList(segmentMeals, selectedId, { token -> onMealClick(token) })
        }
    )
}
