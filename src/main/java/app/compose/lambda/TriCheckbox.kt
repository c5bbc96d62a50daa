package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Text
import androidx.compose.material.Icon
import designsystem.Dimens
import app.theme.CheckIcon
import app.theme.CheckboxMultiIcon

/**
 * Checkbox backed by a `TriState`, with customizable colors and typography.
 *
 * Each visual part takes three colors: the inactive one, the active one (state is
 * `On` or `Indeterminate`) and the disabled one.
 *
 * Usage:
 * ```
 * val tri = remember { mutableStateOf(TriState.Indeterminate) }
 * triCheckboxContent(
 *     text = "tri",
 *     state = tri,
 *     onStateChange = { },
 *     ...
 * )
 * ```
 *
 * Notes/limitations:
 * - Click handling depends on `enabled` and `onStateChange` being set.
 * - Clicking an active checkbox turns it `Off`, otherwise it turns `On`.
 *
 * @param text Text accompanying the checkbox.
 * @param annotatedText Optional rich text displayed under the label.
 * @param tristate Mutable state supporting Indeterminate.
 * @param enabled Whether the checkbox is interactive.
 * @param onStateChange Optional callback invoked with the new state after a click.
 * @param onClick When non-null, the description is drawn with `BasicText` instead of `Text`.
 */
@Composable
fun triCheckboxContent(
  text: String,
  modifier: Modifier = Modifier,
  annotatedText: AnnotatedString? = null,
  state: MutableState<TriState> = remember { mutableStateOf(TriState.Off) },
  enabled: Boolean = true,
  onStateChange: ((TriState) -> Unit)? = null,
  onClick: (() -> Unit)? = null,

  backgroundColorOff: Color, backgroundColorTrue: Color, backgroundColorOff_disabled: Color, backgroundColorTrue_disabled: Color,
  borderColorOff: Color, borderColorOn: Color, borderColorOff_disabled: Color, borderColorOn_disabled: Color,
  iconColorOff: Color, iconColorTrue: Color, iconColorOff_disabled: Color, iconColorTrue_disabled: Color,
  textColorOff: Color, textColorTrue: Color, textColorOff_disabled: Color,
  descColor: Color = Color.Unspecified, descActiveColor: Color = Color.Unspecified, descDisabledColor: Color = Color.Unspecified,
  textStyle: TextStyle, annotatedTextStyle: TextStyle,
) {
  val tristate = state
  // Resolve colors from the enabled flag and the current state
  val isActive = tristate.value.isActive()
  // Disabled wins over active: a disabled box takes the disabled color of its state.
  val bgColor = if (enabled.not()) (if (isActive) backgroundColorTrue_disabled else backgroundColorOff_disabled) else if (isActive) backgroundColorTrue else backgroundColorOff
  val borderColor = if (enabled.not()) (if (isActive) borderColorOn_disabled else borderColorOff_disabled) else if (isActive) borderColorOn else borderColorOff
  val iconColor = if (enabled.not()) (if (isActive) iconColorTrue_disabled else iconColorOff_disabled) else if (isActive) iconColorTrue else iconColorOff
  val labelColor = if (enabled.not()) textColorOff_disabled else if (isActive) textColorTrue else textColorOff
  val descColor = if (enabled.not()) descDisabledColor else if (isActive) descActiveColor else descColor

  Column {
    Row(
      modifier = modifier.fillMaxWidth().then(
        if (enabled && (onStateChange != null)) Modifier.clickable {
            // Indeterminate counts as active, so a click turns it Off, never On. A click only ever
            // yields On or Off, so Indeterminate can only be set from outside.
            if (tristate.value.isActive()) {
              tristate.value = TriState.Off
            } else {
              tristate.value = TriState.On
            }
            // The callback receives the value just written to tristate, so a listener reading
            // tristate sees the same state.
            onStateChange(tristate.value)
          }
        else Modifier),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Box(
        modifier = Modifier
          .padding(2.dp)
          .align(Alignment.Top)
          .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(4.dp))
          .width(20.dp)
          .height(20.dp)
          .background(bgColor, shape = RoundedCornerShape(4.dp)),
          contentAlignment = Alignment.Center,
      ) {
        if (isActive) {
          // On draws a check mark and Indeterminate draws the multi icon. Off never reaches this
          // block, so its box stays empty.
          val isIndeterminate = (tristate.value == TriState.Indeterminate)
          Icon(
            if (isIndeterminate.not()) CheckIcon else CheckboxMultiIcon,
            contentDescription = "",
            tint = iconColor
          )
        }
      }
      Text(
        text,
        color = labelColor,
        modifier = Modifier.padding(start = Dimens.labelStartPadding),
        style = textStyle
      )
    }
    if (annotatedText != null) {
      // With onClick set, descColor is not passed, so the description's color comes from
      // annotatedTextStyle or the spans in annotatedText.
      if (onClick != null)
        BasicText(
          annotatedText,
          modifier = Modifier.padding(start = Dimens.descriptionStartPadding),
          style = annotatedTextStyle
        )
      else
        Text(
          annotatedText,
          color = descColor,
          modifier = Modifier.padding(start = Dimens.descriptionStartPadding),
          style = annotatedTextStyle
        )
    }
  }
}

/**
 * Convenience helpers for converting and checking `TriState` values.
 */
fun Boolean.toTriState(): TriState = if (this) TriState.On else TriState.Off
/**
 * Only Off is inactive. Indeterminate uses the active colors and draws an icon.
 */
fun TriState.isActive(): Boolean = this != TriState.Off
