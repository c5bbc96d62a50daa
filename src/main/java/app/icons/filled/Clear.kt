package app.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector
import designsystem.icons.AppIcons

/** The clear action of a field: the material cross. */
val AppIcons.Clear: ImageVector
    get() = Icons.Filled.Clear
