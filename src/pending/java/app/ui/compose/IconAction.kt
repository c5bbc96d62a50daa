package app.ui.compose

import s1.v1_2
import x1.d_2

/**
 * Only icon is required; enabled defaults to true, everything else to null.
 */
class IconAction(
    val icon: d_2,
    val enabled: Boolean = true,
    val description: String? = null,
    val onClick: (() -> Unit)? = null,
    val iconTint: v1_2? = null
)
