/*
 * The avatar vector is built on the first read and stored in a file-level variable, so later reads
 * return that same ImageVector; avatarDecoration only clips to a circle and does not draw the
 * avatar.
 */
package designsystem.icons.illustrations

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import designsystem.icons.AppIcons

private var assistantAvatarIcon: ImageVector? = null

/**
 * The assistant's avatar: a placeholder drawing, one solid disc in the brand blue.
 */
val AppIcons.assistantAvatar: ImageVector
    get() = assistantAvatarIcon ?: ImageVector.Builder(
        name = "AppIcons.assistantAvatar",
        defaultWidth = 64.dp,
        defaultHeight = 64.dp,
        viewportWidth = 64f,
        viewportHeight = 64f,
    ).path(fill = SolidColor(Color(0xFF1A73E8))) {
        moveTo(32f, 0f)
        // Two arcs of radius 32 run from the top centre (32, 0) to the bottom centre (32, 64) and
        // back, tracing a full circle that fills the 64-unit viewport.
        arcTo(32f, 32f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 32f, y1 = 64f)
        arcTo(32f, 32f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 32f, y1 = 0f)
        close()
    }.build().also { assistantAvatarIcon = it }

/** Frames the avatar in a circle. */
fun Modifier.avatarDecoration(): Modifier = clip(CircleShape)
