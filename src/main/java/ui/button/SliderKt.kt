/*
 * Wraps the generic slider renderers in two themed, medium-sized variants, one for a single value
 * and one for a start–end range. Each composable builds a SliderColors from the current KpbTheme
 * palette on every recomposition. It then forwards the caller's arguments unchanged to
 * rangeSliderContent or sliderContent, adding that palette and the KpbDimensions thumb size and
 * track height. Nothing here stores the value: the caller passes it in and gets updates through
 * onValueChange.
 */
package ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.lambda.SliderColors
import app.compose.lambda.rangeSliderContent
import app.compose.lambda.sliderContent
import app.theme.KpbTheme
import designsystem.KpbDimensions

/**
 * Themed range slider whose range must be fed back in as value from onValueChange by the caller.
 * With the defaults, valueRange is 0f..1f, steps is 0, label is null and both end labels are empty
 * strings, all forwarded as they are.
 */
@Composable
fun RangeSliderMedium(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    modifier: Modifier = Modifier,
    onValueChangeFinished: (() -> Unit)? = null,
    label: String? = null,
    startLabel: String = "",
    endLabel: String = "",
) {
    // Enabled active and inactive tracks both get trackColor, so the track shows one color on
    // either side of the thumbs. Disabled tracks use neutralColor, while the disabled thumb keeps
    // handleColor.
    val colors =
        SliderColors(
            activeTrackColor = KpbTheme.colors.trackColor(),
            inactiveTrackColor = KpbTheme.colors.trackColor(),
            thumbColor = KpbTheme.colors.handleColor(),
            disabledActiveTrackColor = KpbTheme.colors.neutralColor(),
            disabledInactiveTrackColor = KpbTheme.colors.neutralColor(),
            disabledThumbColor = KpbTheme.colors.handleColor(),
            activeHandleColor = KpbTheme.colors.handleBorderColor(),
            inactiveHandleColor = KpbTheme.colors.handleAccentColor(),
            pressedHandleColor = KpbTheme.colors.handlePressedColor(),
            pressedTrackColor = KpbTheme.colors.trackPressedColor(),
            innerHandleColor = KpbTheme.colors.innerHandleColor(),
            iconColor = KpbTheme.colors.iconSecondaryColor(),
            disabledInnerHandleColor = KpbTheme.colors.neutralColor(),
            disabledTrackIconColor = KpbTheme.colors.neutralColor(),
        )
    // Only colors, thumbSize and trackHeight are fixed here, and these are what make this the
    // medium variant.
    rangeSliderContent(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        modifier = modifier,
        onValueChangeFinished = onValueChangeFinished,
        label = label,
        startLabel = startLabel,
        endLabel = endLabel,
        colors = colors,
        thumbSize = KpbDimensions.thumbSize(),
        trackHeight = KpbDimensions.trackHeight(),
    )
}

/**
 * Single-value counterpart that, unlike the range version, takes a contentDescription and an
 * interactionSource. The interactionSource defaults to one remembered across recompositions, and a
 * caller can pass its own to observe presses and drags.
 */
@Composable
fun SliderMedium(
    value: Float,
    onValueChange: (Float) -> Unit,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    modifier: Modifier = Modifier,
    onValueChangeFinished: (() -> Unit)? = null,
    label: String? = null,
    contentDescription: String = "",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Built from the same theme calls as the palette in RangeSliderMedium, so the two sliders
    // match only while both lists are kept identical.
    val colors =
        SliderColors(
            activeTrackColor = KpbTheme.colors.trackColor(),
            inactiveTrackColor = KpbTheme.colors.trackColor(),
            thumbColor = KpbTheme.colors.handleColor(),
            disabledActiveTrackColor = KpbTheme.colors.neutralColor(),
            disabledInactiveTrackColor = KpbTheme.colors.neutralColor(),
            disabledThumbColor = KpbTheme.colors.handleColor(),
            activeHandleColor = KpbTheme.colors.handleBorderColor(),
            inactiveHandleColor = KpbTheme.colors.handleAccentColor(),
            pressedHandleColor = KpbTheme.colors.handlePressedColor(),
            pressedTrackColor = KpbTheme.colors.trackPressedColor(),
            innerHandleColor = KpbTheme.colors.innerHandleColor(),
            iconColor = KpbTheme.colors.iconSecondaryColor(),
            disabledInnerHandleColor = KpbTheme.colors.neutralColor(),
            disabledTrackIconColor = KpbTheme.colors.neutralColor(),
        )

    sliderContent(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        modifier = modifier,
        onValueChangeFinished = onValueChangeFinished,
        label = label,
        contentDescription = contentDescription,
        colors = colors,
        thumbSize = KpbDimensions.thumbSize(),
        trackHeight = KpbDimensions.trackHeight(),
        interactionSource = interactionSource,
    )
}
