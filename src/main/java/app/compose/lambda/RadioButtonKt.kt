/*
 * Draws a full-width radio-button row: a 20dp circular indicator followed by a text label. Each of
 * the four colors (radio, border, dot, text) is picked from a disabled/selected/unselected triple.
 * The row reacts to clicks only while enabled.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import designsystem.Dimens

/**
 * The caller owns the selection state and passes it in through selected. Nothing here stores or
 * toggles it.
 */
@Composable
fun RadioButtonColor(
    text: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChanged: ((Boolean) -> Unit)? = null,
    radioUnselected: Color,
    radioSelected: Color,
    radioDisabled: Color,
    borderUnselected: Color,
    borderSelected: Color,
    borderDisabled: Color,
    dotUnselected: Color,
    dotSelected: Color,
    dotDisabled: Color,
    textUnselected: Color,
    textSelected: Color,
    textDisabled: Color,
    typographyText: TextStyle
) {
  // Disabled wins over selected. For example, enabled=false with selected=true gives
  // radioDisabled, not radioSelected. The same order applies to the three colors below.
  val radioColor = if (!enabled) radioDisabled else if (selected) radioSelected else radioUnselected
  val borderColor =
      if (!enabled) borderDisabled else if (selected) borderSelected else borderUnselected
  val dotColor = if (!enabled) dotDisabled else if (selected) dotSelected else dotUnselected
  val textColor = if (!enabled) textDisabled else if (selected) textSelected else textUnselected
  // Filling the width before the clickable modifier is added makes the tap area span the whole
  // row, not just the circle and text.
  val modifierBase = modifier.fillMaxWidth()
  // The callback receives the current selected value, not its negation, so the caller decides the
  // new state. When disabled, an empty Modifier adds no click handling. A null callback leaves the
  // row clickable but doing nothing.
  val modifierPlus = if (enabled) Modifier.clickable(onClick = { onValueChanged?.invoke(selected) }) else Modifier
  Row(
      modifier = modifierBase.then(modifierPlus),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // Selected: thick ring in the radio color around a dot; unselected: thin ring filled with the radio color.
    Spacer(
        modifier =
            Modifier.border(
                    if (selected) 6.dp else 1.dp,
                    if (selected) radioColor else borderColor,
                    CircleShape)
                .width(20.dp)
                .height(20.dp)
                .background(if (selected) dotColor else radioColor, CircleShape),
    )
    // The label sits after the circle, offset by Dimens.textPadding, in the state-chosen
    // textColor.
    Text(
        text = text,
        modifier = Modifier.padding(start = Dimens.textPadding),
        color = textColor,
        style = typographyText,
    )
  }
}
