package iconset

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import designsystem.icons.AppIcons

private var hintIcon: ImageVector? = null

/**
 * The hint row's icon: a placeholder drawing, one solid circle in the icon grey; the caller's tint
 * colours it.
 */
val AppIcons.Hint: ImageVector
    get() = hintIcon ?: ImageVector.Builder(
        name = "AppIcons.Hint",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color(0xFF5F6B7A))) {
        moveTo(12f, 2f)
        arcTo(10f, 10f, 0f, true, true, 11.99f, 2f)
        close()
    }.build().also { hintIcon = it }
