/*
 * Describes an icon button: icon, optional click handler, description and tint, enabled by
 * default.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class IconAction(
    val icon: ImageVector,
    val enabled: Boolean = true,
    val description: String? = null,
    val onClick: (() -> Unit)? = null,
    val iconTint: Color? = null
)
