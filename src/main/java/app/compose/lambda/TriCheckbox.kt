package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
 * triCheckbox(
 *     text = "tri",
 *     tristate = tri,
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
fun triCheckbox(
  text: String,
  modifier: Modifier = Modifier,
  annotatedText: AnnotatedString? = null,
  tristate: MutableState<TriState> = mutableStateOf(TriState.Off),
  enabled: Boolean = true,
  onStateChange: ((TriState) -> Unit)? = null,
  onClick: (() -> Unit)? = null,

  bgColor: Color, bgActiveColor: Color, bgDisabledColor: Color,
  borderColor: Color, borderActiveColor: Color, borderDisabledColor: Color,
  iconColor: Color, iconActiveColor: Color, iconDisabledColor: Color,
  labelColor: Color, labelActiveColor: Color, labelDisabledColor: Color,
  descColor: Color, descActiveColor: Color, descDisabledColor: Color,
  typographyText: TextStyle, typographyDescription: TextStyle,
) {
  // Resolve colors from the enabled flag and the current state
  val isActive = tristate.value.isActive()
  // These locals shadow the color parameters. Disabled wins over active, so a disabled On box
  // still uses the disabled colors.
  val bgColor = if (enabled.not()) bgDisabledColor else if (isActive) bgActiveColor else bgColor
  val borderColor = if (enabled.not()) borderDisabledColor else if (isActive) borderActiveColor else borderColor
  val iconColor = if (enabled.not()) iconDisabledColor else if (isActive) iconActiveColor else iconColor
  val labelColor = if (enabled.not()) labelDisabledColor else if (isActive) labelActiveColor else labelColor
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
        style = typographyText
      )
    }
    if (annotatedText != null) {
      // With onClick set, descColor is not passed, so the description's color comes from
      // typographyDescription or the spans in annotatedText.
      if (onClick != null)
        BasicText(
          annotatedText,
          modifier = Modifier.padding(start = Dimens.descriptionStartPadding),
          style = typographyDescription
        )
      else
        Text(
          annotatedText,
          color = descColor,
          modifier = Modifier.padding(start = Dimens.descriptionStartPadding),
          style = typographyDescription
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
