/*
 * Renders meals lazily as MealItem rows and marks the row whose id equals selectedId.
 */
package app.mainflow.meal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cyrovia.ProductOffer
import designsystem.Spacing
import meal.Meal

@Composable
fun SegmentMealsList(
    meals: List<Meal>,
    selectedId: ProductOffer.Id?,
    onMealClick: (ProductOffer.Id) -> Unit,
    modifier: Modifier = Modifier
) {
    // This padding applies to the list as a whole rather than to its content, so the last item
    // never scrolls into it.
    LazyColumn(
        modifier = modifier.padding(bottom = Spacing.listBottomPadding()),
    ) {
        // Keying by id keeps each row's state with its meal when the list reorders. Ids must be
        // unique, because a lazy list rejects duplicate keys.
        items(
            items = meals.toList(),
            key = {
                it.id
            },
            contentType = {
                null
            }
        ) { meal ->
            MealItem(
                meal = meal,
                selected = meal.id == selectedId,
                onMealClick = onMealClick,
            )
        }
    }
}
