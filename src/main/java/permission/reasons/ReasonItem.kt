/*
 * Holds a title resource, an optional subtitle resource and a function picking an icon from an
 * IconSet.
 */
package permission.reasons

import androidx.annotation.StringRes
import app.theme.IconSet
import androidx.compose.ui.graphics.vector.ImageVector

class ReasonItem(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int? = null,
    val image: (IconSet) -> ImageVector
)
