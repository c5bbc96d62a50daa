/*
 * An icon-only Compose button in the theme's primary text colour that only forwards the tap to
 * onClick; the caller decides what opens.
 */
package app.mainflow.meal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mainflow.LargeResIds
import app.theme.AppTheme

/**
 * The info button beside the meal header: opens the note about meals on the flight.
 */
@Composable
fun MealInfoButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // Screen readers announce the meal header's title string, since the icon has no text of
        // its own.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = stringResource(LargeResIds.mealHeaderTitle),
            tint = AppTheme.colors.textPrimary,
        )
    }
}
