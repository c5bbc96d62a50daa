package app.ui.directflight

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val FadingEdgeWidth = 24.dp

/** Fades the start edge of the content into [color] while [isVisible] (more content lies before it). */
fun Modifier.fadingEdgeStart(color: Color, isVisible: Boolean): Modifier = fadingEdge(color, isVisible, atStart = true)

/** Fades the end edge of the content into [color] while [isVisible] (more content lies after it). */
fun Modifier.fadingEdgeEnd(color: Color, isVisible: Boolean): Modifier = fadingEdge(color, isVisible, atStart = false)

private fun Modifier.fadingEdge(color: Color, isVisible: Boolean, atStart: Boolean): Modifier =
    if (!isVisible) this else drawWithContent {
        drawContent()
        val width = FadingEdgeWidth.toPx().coerceAtMost(size.width)
        val left = if (atStart) 0f else size.width - width
        val colors = if (atStart) listOf(color, Color.Transparent) else listOf(Color.Transparent, color)
        drawRect(
            brush = Brush.horizontalGradient(colors, startX = left, endX = left + width),
            topLeft = Offset(left, 0f),
            size = Size(width, size.height),
        )
    }
