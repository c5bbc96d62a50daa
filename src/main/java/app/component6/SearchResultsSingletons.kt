/*
 * Holds composable slot lambdas in one object, so callers reuse the same lambda instances instead
 * of creating new ones.
 */
package app.component6

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import app.icons.ArrowLeftOutlined24
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
object SearchResultsSingletons {

    /**
     * A thin 46 by 2 dp drag handle in the theme divider color; the opt-in covers the experimental
     * bottom-sheet defaults.
     */
    val headerContent: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 46.dp,
            height = 2.dp,
            color = AppTheme.colors.dividerColor,
        )
    }

    /**
     * The arrow icon has no content description.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(IconsOutlined.ArrowLeftOutlined24, null, tint = AppTheme.colors.iconColor)
    }

}
