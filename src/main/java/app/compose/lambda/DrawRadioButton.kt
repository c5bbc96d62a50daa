/*
 * Draws a Material radio button and its label in one row. The row takes the taps, and the caller's
 * colours are mapped onto the radio's selected, unselected and disabled slots.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle

/**
 * A radio button with its label. The whole row is selectable; a tap reports true to
 * [onCheckedChange] (a radio button is only ever checked by a tap).
 */
@Composable
fun DrawRadioButton(
    text: String,
    checked: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    stateLayerColor: Color,
    outlineColor: Color,
    fillColor: Color,
    stateLayerColorDisabled: Color,
    outlineColorDisabled: Color,
    fillColorDisabled: Color,
    labelColor: Color,
    iconColor: Color,
    deselectedColor: Color,
    stateLayerColorSelected: Color,
    containerColorSelected: Color,
    iconColorSelected: Color,
    textStyle: TextStyle,
) {
    // The row is the selectable target, so a tap anywhere on it counts. It is enabled only when
    // there is a callback, and every tap reports true whether or not the button is already
    // checked.
    Row(
        modifier = modifier.selectable(
            selected = checked,
            enabled = enabled && onCheckedChange != null,
            role = Role.RadioButton,
            onClick = { onCheckedChange?.invoke(true) },
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the radio itself takes no clicks and the row's selectable handles
        // them alone.
        RadioButton(
            selected = checked,
            onClick = null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = iconColorSelected,
                unselectedColor = outlineColor,
                disabledSelectedColor = fillColorDisabled,
                disabledUnselectedColor = outlineColorDisabled,
            ),
        )
        // A disabled label takes the disabled outline colour.
        Text(text = text, color = if (enabled) labelColor else outlineColorDisabled, style = textStyle)
    }
}
