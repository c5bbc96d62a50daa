/*
 * Builds one-value and two-value sliders on Material's Slider and RangeSlider, replacing their
 * thumb and track with custom drawings in the SliderColors palette. Pressed and dragged states are
 * read from the interaction sources given to the Material slider. The track turns slider values
 * into width fractions through fraction() and lays them out as weighted pieces of a row. A label
 * above, and start and end labels below for the range slider, are drawn in the icon colour or its
 * disabled form.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement

/**
 * The handle: a round thumb of the given size with a ring and an inner dot; pressed, it takes the
 * pressed colour.
 */
@Composable
private fun SliderHandle(colors: SliderColors, enabled: Boolean, pressed: Boolean, size: Dp) {
    // Disabled wins over pressed, so a disabled handle never shows the pressed colour.
    val fill = when {
        !enabled -> colors.disabledThumbColor
        pressed -> colors.pressedHandleColor
        else -> colors.thumbColor
    }
    val ring = if (enabled) colors.activeHandleColor else colors.inactiveHandleColor
    // The ring and the dot scale with the handle: a 24 dp handle gets a 3 dp ring and an 8 dp dot.
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(fill).border(size / 8, ring, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier.size(size / 3).clip(CircleShape)
                .background(if (enabled) colors.innerHandleColor else colors.disabledInnerHandleColor)
        )
    }
}

/**
 * The track: the whole range in the inactive colour (pressed colour while dragged), the chosen
 * span from [start] to [end] (fractions of the width) in the active colour.
 */
@Composable
private fun SliderTrack(colors: SliderColors, enabled: Boolean, pressed: Boolean, height: Dp, start: Float, end: Float) {
    // As with the handle, disabled is checked before pressed.
    val inactive = when {
        !enabled -> colors.disabledInactiveTrackColor
        pressed -> colors.pressedTrackColor
        else -> colors.inactiveTrackColor
    }
    val active = if (enabled) colors.activeTrackColor else colors.disabledActiveTrackColor
    // The row is split into up to three weighted boxes: before, chosen span and after. Row weights
    // must be positive, so each piece is skipped when its share is zero. For start 0.2 and end 0.7
    // the weights are 0.2, 0.5 and 0.3, and only the middle box is filled.
    Row(Modifier.fillMaxWidth().height(height).clip(CircleShape).background(inactive)) {
        if (start > 0f) Box(Modifier.weight(start).height(height))
        if (end - start > 0f) Box(Modifier.weight(end - start).height(height).background(active))
        if (end < 1f) Box(Modifier.weight(1f - end).height(height))
    }
}

/**
 * Maps a value to its place in the range as a fraction from 0 to 1, clamped at the ends. For the
 * range 0 to 10, a value of 2.5 gives 0.25, and an empty or reversed range gives 0 instead of
 * dividing by zero.
 */
private fun fraction(value: Float, range: ClosedFloatingPointRange<Float>): Float {
    val span = range.endInclusive - range.start
    return if (span <= 0f) 0f else ((value - range.start) / span).coerceIn(0f, 1f)
}

@Composable
private fun SliderLabel(label: String?, enabled: Boolean, colors: SliderColors) {
    // A null or empty label draws nothing, so no space is kept above the slider.
    if (!label.isNullOrEmpty()) {
        Text(text = label, color = if (enabled) colors.iconColor else colors.disabledTrackIconColor)
    }
}

/**
 * One-value slider of the design system: an optional label above a Material slider drawn with
 * the given palette, handle size and track height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sliderContent(
    value: Float,
    onValueChange: (Float) -> Unit,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    modifier: Modifier,
    onValueChangeFinished: (() -> Unit)?,
    label: String?,
    contentDescription: String,
    colors: SliderColors,
    thumbSize: Dp,
    trackHeight: Dp,
    interactionSource: MutableInteractionSource,
) {
    // These read the caller's source, which is also passed to Slider below, so they follow the
    // slider's own gestures.
    val pressed by interactionSource.collectIsPressedAsState()
    val dragged by interactionSource.collectIsDraggedAsState()
    Column(modifier = modifier) {
        SliderLabel(label, enabled, colors)
        // The track always starts its active span at 0, so the filled part runs from the left edge
        // to the current value.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().semantics { this.contentDescription = contentDescription },
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            interactionSource = interactionSource,
            thumb = { SliderHandle(colors, enabled, pressed || dragged, thumbSize) },
            track = {
                SliderTrack(colors, enabled, pressed || dragged, trackHeight, 0f, fraction(value, valueRange))
            },
        )
    }
}

/**
 * Two-value counterpart of [sliderContent], with start and end labels under the track.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rangeSliderContent(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    modifier: Modifier,
    onValueChangeFinished: (() -> Unit)?,
    label: String?,
    startLabel: String,
    endLabel: String,
    colors: SliderColors,
    thumbSize: Dp,
    trackHeight: Dp,
) {
    // Each thumb gets its own remembered source, so pressing one handle recolours only that handle
    // while the track reacts to either.
    val startSource = remember { MutableInteractionSource() }
    val endSource = remember { MutableInteractionSource() }
    // The non-short-circuit or evaluates both sides, so both state collectors are called on every
    // composition whatever the pressed value.
    val startPressed = startSource.collectIsPressedAsState().value or startSource.collectIsDraggedAsState().value
    val endPressed = endSource.collectIsPressedAsState().value or endSource.collectIsDraggedAsState().value
    Column(modifier = modifier) {
        SliderLabel(label, enabled, colors)
        RangeSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            startInteractionSource = startSource,
            endInteractionSource = endSource,
            startThumb = { SliderHandle(colors, enabled, startPressed, thumbSize) },
            endThumb = { SliderHandle(colors, enabled, endPressed, thumbSize) },
            track = {
                SliderTrack(
                    colors, enabled, startPressed || endPressed, trackHeight,
                    fraction(value.start, valueRange), fraction(value.endInclusive, valueRange),
                )
            },
        )
        // The bottom row appears when at least one end label is non-empty, and SpaceBetween pins
        // the two labels to the left and right edges.
        if (startLabel.isNotEmpty() || endLabel.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = startLabel, color = if (enabled) colors.iconColor else colors.disabledTrackIconColor)
                Text(text = endLabel, color = if (enabled) colors.iconColor else colors.disabledTrackIconColor)
            }
        }
    }
}
