package app.compose.lambda

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The design system's slider palette: Material's track and thumb colours plus the handle's ring,
 * inner dot and icon, and the pressed-state colours.
 */
@Immutable
class SliderColors(
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val thumbColor: Color,
    val disabledActiveTrackColor: Color,
    val disabledInactiveTrackColor: Color,
    val disabledThumbColor: Color,
    val activeHandleColor: Color,
    val inactiveHandleColor: Color,
    val pressedHandleColor: Color,
    val pressedTrackColor: Color,
    val innerHandleColor: Color,
    val iconColor: Color,
    val disabledInnerHandleColor: Color,
    val disabledTrackIconColor: Color,
)
