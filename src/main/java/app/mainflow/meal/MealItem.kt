/*
 * Draws one selectable meal row: the meal's name, an optional price line, and a check mark when
 * the row is the chosen one. Tapping anywhere on the row sends the meal's id through onMealClick.
 * The row holds no selection state of its own, so the caller must pass a new selected value for
 * the mark to move.
 */
package app.mainflow.meal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cyrovia.ProductOffer
import app.mainflow.AppDrawables
import app.theme.AppTheme
import designsystem.Spacing
import designsystem.AppTextStyles
import meal.Meal

@Composable
fun MealItem(
    meal: Meal,
    selected: Boolean,
    onMealClick: (ProductOffer.Id) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The whole row, including both texts and the mark, is the touch target. It sends
                // the id rather than the Meal, so callers can compare it with a stored selection.
                onMealClick(meal.id)
            },
    ) {
        // Weight 1f gives the text column only the width left over after the icon, which keeps the
        // mark at the end of the row. Without it, a long name could leave the icon no room.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Spacing.horizontalPadding(), vertical = Spacing.verticalPadding()),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = meal.name,
                style = AppTextStyles.componentsMobileCellDropTextMediumDefault,
                color = AppTheme.colors.textPrimary,
            )
            // The price line is shown only for paid meals
            if (meal.price.amount > 0) {
                Text(
                    text = meal.priceText,
                    style = AppTextStyles.componentsMobileCellDropDescriptionMediumDefault,
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
        // Only the selected row reserves space for the icon, so the text in unselected rows runs
        // to the row's edge.
        if (selected) {
            // With a null contentDescription, accessibility services do not announce the mark.
            Icon(
                painterResource(AppDrawables.selectedMark),
                null,
                modifier = Modifier.padding(
                    start = Spacing.verticalPadding(),
                    end = Spacing.iconPadding(), top = Spacing.iconPadding()
                ),
                tint = AppTheme.colors.iconTint
            )
        }
    }
}
