/*
 * Shows a full-width meal illustration with rounded corners and a title below it, plus an optional
 * info button that opens a bottom sheet. Whether the sheet is open is kept in rememberSaveable
 * state, so it survives recreation. The button toggles that state and the sheet's dismiss callback
 * clears it.
 */
package app.mainflow.meal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cyrovia.tagsheet.TagLabelInfoBottomSheet
import designsystem.AppSpacing
import designsystem.AppTextStyles
import app.model.TransportMode
import app.mainflow.LargeResIds
import app.theme.AppTheme

/**
 * Meal header with info button
 */
@Composable
fun MealHeader(
    showInfoIcon: Boolean,
    modifier: Modifier = Modifier
) {

    // Saved rather than only remembered, so an open sheet reopens after a configuration change.
    val showInfoSheet = rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier) {
        Image(
            AppTheme.illustrations.meal,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(LargeResIds.mealHeaderTitle),
            modifier = Modifier.padding(top = AppSpacing.blockSpacing),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileTextMediumBold()
        )
        // This only hides the button; a sheet that is already open stays open until dismissed.
        if (showInfoIcon) {
            MealInfoButton(
                onClick = { showInfoSheet.value = !showInfoSheet.value }
            )
        }

        if (showInfoSheet.value) {
            // The transport mode is always AIRPLANE here, whatever the caller passes in.
            TagLabelInfoBottomSheet(
                mode = TransportMode.AIRPLANE,
                onDismissRequest = { showInfoSheet.value = false }
            )

        }
    }
}
