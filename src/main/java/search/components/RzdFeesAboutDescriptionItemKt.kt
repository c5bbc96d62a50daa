/*
 * Shows a full-width block of description text from a string resource, inset with design-system
 * spacing and drawn in the theme's description color and text style.
 */
package search.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.AppSpacing
import designsystem.AppTextStyles
import app.resources3.StringResourceIds
import app.theme.AppTheme

@Composable
fun RzdFeesAboutDescriptionItem() {
    // Start and end both use the same horizontal spacing, so the text is inset evenly on both
    // sides. The string is looked up through stringResource, so it follows the current
    // configuration, such as the locale.
    Text(
        text = stringResource(StringResourceIds.rzdFeesAboutDescription),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppSpacing.horizontalPadding(),
                top = AppSpacing.topPadding(),
                end = AppSpacing.horizontalPadding(),
                bottom = AppSpacing.bottomPadding(),
            ),
        color = AppTheme.colors.descriptionText(),
        style = AppTextStyles.mobileTextDescriptionNormal,
    )
}
