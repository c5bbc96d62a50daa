/*
 * Draws one passenger's meal section as a full-width elevated card with the passenger's name as a
 * headline, followed by either an infant notice or the meal selection controls. The card keeps no
 * state of its own: what it shows comes from the passenger data and flags, and clicks go back to
 * the caller through the forwarded callbacks.
 */
package app.mainflow.meal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cyrovia.ProductOffer
import meal.PassengerWithMeals
import app.mainflow.AppDrawables
import app.theme.AppTheme
import designsystem.AppTextStyles
import travel.AgeGroup
import app.mainflow.LargeResIds
import designsystem.AppSpacing
import androidx.compose.material3.Text
import errorstate.OldKpbInformationCard
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults

@Composable
internal fun PassengerCard(
    passengerWithSelectedMeals: PassengerWithMeals,
    isExpanded: Boolean,
    limit: Int,
    onMealInputClick: (ProductOffer.Id) -> Unit,
    onRemoveMealClick: (ProductOffer.Id) -> Unit,
    onAddMealClick: () -> Unit,
    modifier: Modifier = Modifier,
){
    val spacing = AppSpacing
    // The caller's modifier is applied first and fillMaxWidth is chained after it, so the caller
    // can add outer spacing but the card still stretches to the available width.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(spacing.cornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.secondaryBackground,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
    ) {
        // The Column has no bottom padding, so the gap under the content comes from each branch:
        // the infant branch adds its own spacer, while the meal selection branch adds nothing
        // here.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.horizontal,
                    top = spacing.vertical,
                    end = spacing.horizontal,
                )
        ) {
            Text(
                text = passengerWithSelectedMeals.fullName,
                style = AppTextStyles.mobileHeadlineH3Default(),
                color = AppTheme.colors.primaryText,
            )
            Spacer(
                modifier = Modifier.height(spacing.small)
            )
            // An infant passenger gets an information card instead of the meal selection
            if (passengerWithSelectedMeals.passengerAgeType == AgeGroup.INFANT) {
                OldKpbInformationCard(
                    backgroundColor = AppTheme.colors.primaryColor,
                    iconRes = AppDrawables.infoIcon,
                    iconTint = AppTheme.colors.secondaryText,
                    primaryValue = LargeResIds.infantMealTitle,
                )
                // This spacer stands in for the bottom padding the Column leaves out, using the
                // same vertical spacing as the top.
                Spacer(
                    modifier = Modifier.height(spacing.vertical)
                )
            } else {
                // isExpanded becomes showLabel and limit becomes maxMeals, and the three callbacks
                // are passed through unchanged, so meal ids from the selection reach the caller
                // directly.
                PassengerMealSelection(
                    passengerWithSelectedMeals = passengerWithSelectedMeals,
                    showLabel = isExpanded,
                    maxMeals = limit,
                    onMealInputClick = onMealInputClick,
                    onRemoveMealClick = onRemoveMealClick,
                    onAddMealClick = onAddMealClick,
                )
            }
        }
    }
}
