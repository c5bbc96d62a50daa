/*
 * Holds two composable lambdas created once, a headline title and a bin icon, so callers can pass
 * the same instances as slot content.
 */
package meal

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.mainflow.AppDrawables
import app.mainflow.LargeResIds
import app.theme.AppTheme
import designsystem.AppTextStyles

object MealComposableSingletons {
    /**
     * The text comes from a string resource and the colour from the current AppTheme, both
     * resolved each time the lambda is composed.
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(LargeResIds.mealScreenTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.headline,
        )
    }
    /**
     * A null contentDescription leaves the icon unannounced by accessibility services, so any
     * label must come from the surrounding element.
     */
    val binIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(AppDrawables.ic_svg_outline_bin_16),
            contentDescription = null,
        )
    }
}
