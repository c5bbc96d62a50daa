/*
 * Draws a rounded, bordered tag chip that toggles a selected flag when tapped and, while selected,
 * shows a trailing unselect icon that clears the flag. One composable reads the enabled flag, the
 * selected state and the pressed state of its own interaction source, and from them picks the
 * background, border and content colors. Holding the selected state in a caller-supplied
 * MutableState lets the parent observe or reset selection. Without one, the default is remembered
 * locally.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import designsystem.Dimens
import app.icons.Unselect
import app.icons.IconsOutlined

/**
 * Pressed state comes from the same interaction source handed to the row's clickable. Tap feedback
 * comes only from the color changes, because indication is null and no ripple is drawn.
 */
@Composable
fun BaseTagPicker(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = { },
    onUnselectIconClick: () -> Unit = { },
    backGroundColor: Color,
    backgroundColorPressed: Color,
    backgroundColorSelected: Color,
    backgroundColorSelectedAndPressed: Color,
    backgroundColorDisabled: Color,
    borderColor: Color,
    borderColorPressed: Color,
    borderColorSelected: Color,
    borderColorSelectedAndPressed: Color,
    borderColorDisabled: Color,
    contentColor: Color,
    contentColorPressed: Color,
    contentColorSelected: Color,
    contentColorSelectedAndPressed: Color,
    contentColorDisabled: Color,
    textPadding: PaddingValues,
    startMarginUnselectIcon: Dp,
    cornerRadius: Dp,
    textTypographyStyle: TextStyle,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This is State rather than a plain Boolean, so a press or release recomposes the chip and
    // re-picks its colors.
    val pressed = interactionSource.collectIsPressedAsState()
    val disabled = !enabled

    // Cases are checked top to bottom, and the first match wins. Disabled beats everything, so a
    // disabled selected tag uses backgroundColorDisabled. The combined case must come before the
    // single ones: selected plus pressed gives backgroundColorSelectedAndPressed, not
    // backgroundColorSelected.
    val background = when {
        disabled -> backgroundColorDisabled
        pressed.value && selected.value -> backgroundColorSelectedAndPressed
        selected.value -> backgroundColorSelected
        pressed.value -> backgroundColorPressed
        else -> backGroundColor
    }

    // Uses the same order as the background colors, so border and fill always reflect the same
    // state.
    val tagBorderColor = when {
        disabled -> borderColorDisabled
        pressed.value && selected.value -> borderColorSelectedAndPressed
        selected.value -> borderColorSelected
        pressed.value -> borderColorPressed
        else -> borderColor
    }

    // The text and the unselect icon's tint both use this color.
    val textContentColor = when {
        disabled -> contentColorDisabled
        pressed.value && selected.value -> contentColorSelectedAndPressed
        selected.value -> contentColorSelected
        pressed.value -> contentColorPressed
        else -> contentColor
    }

    // End padding of the text; while selected it leaves room for the unselect icon.
    val paddingStartText = if (selected.value) {
        Dimens.selectedTextEndPadding
    } else {
        // Unselected, the end padding mirrors the start padding. Every start and end value here is
        // resolved with a fixed left-to-right direction, whatever the locale.
        textPadding.calculateStartPadding(LayoutDirection.Ltr)
    }


    Row(
        modifier = Modifier
            .padding(Dimens.tagOuterPadding)
            .clip(RoundedCornerShape(cornerRadius))
            .background(color = background)
            .border(
                width = 1.dp,
                color = tagBorderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .then(
                if (enabled) {
                    // The flag flips before onClick runs, so the callback sees the new selection
                    // value.
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                        onClick = { selected.value = !selected.value; onClick() }
                    )
                } else {
                    // When disabled, an empty Modifier leaves the chain unchanged and adds no
                    // click handling or Button role.
                    Modifier
                }
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The caller's modifier is applied after the padding, clip, background, border and click
        // modifiers, so it affects only the inner content area.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = textPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = textPadding.calculateTopPadding(),
                end = paddingStartText,
                bottom = textPadding.calculateBottomPadding()
            ),
            color = textContentColor,
            style = textTypographyStyle
        )

        // The icon is added only while selected, so the chip widens when selected and narrows
        // again when cleared.
        if (selected.value) {
            // The icon has its own remembered interaction source, so pressing it does not trigger
            // the chip's pressed colors. Tapping it always sets selected to false rather than
            // toggling, and then calls onUnselectIconClick.
            Icon(
                imageVector = IconsOutlined.Unselect,
                contentDescription = "",
                modifier = Modifier.padding(
                    start = startMarginUnselectIcon,
                    top = textPadding.calculateTopPadding(),
                    end = textPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = textPadding.calculateBottomPadding()
                ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { selected.value = false; onUnselectIconClick() }
                ),
                tint = textContentColor
            )
        }
    }
}
