package app.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector
import designsystem.icons.AppIcons

/** The help action of a field: the material info circle. */
val AppIcons.Info: ImageVector
    get() = Icons.Filled.Info
