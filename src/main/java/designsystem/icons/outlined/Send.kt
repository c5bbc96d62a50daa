package designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import designsystem.icons.AppIcons

private var sendIcon: ImageVector? = null

/**
 * The send button's icon: a placeholder drawing, one solid arrowhead pointing right, in the icon
 * grey; the button's tint colours it.
 */
val AppIcons.send: ImageVector
    get() = sendIcon ?: ImageVector.Builder(
        name = "AppIcons.send",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color(0xFF5F6B7A))) {
        moveTo(3f, 3f)
        lineTo(21f, 12f)
        lineTo(3f, 21f)
        lineTo(6f, 12f)
        close()
    }.build().also { sendIcon = it }
