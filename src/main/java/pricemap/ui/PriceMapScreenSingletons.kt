/*
 * Holds the map screen's title and back-icon composables as vals of an object, so every caller
 * gets the same lambda instance rather than a newly created one.
 */
package pricemap.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import designsystem.AppTypography
import pricemap.R
import app.theme.AppTheme

internal object PriceMapScreenSingletons {

    /**
     * The title uses the same string resource as the list screen's title.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.price_map_title),
            style = AppTypography.title,
            color = AppTheme.colors.textPrimary,
        )
    }

    /**
     * No tint is given, so the icon follows the surrounding content colour.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_back),
            contentDescription = null,
        )
    }
}
