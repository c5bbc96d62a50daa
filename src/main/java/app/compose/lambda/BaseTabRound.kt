/*
 * Draws a rounded, bordered tab that shows optional icon and text, can be clicked, and picks its
 * container, border and content colors from the disabled, selected and pressed states. The pressed
 * state comes from the interaction source that the clickable modifier feeds, so a press recomposes
 * the tab with new colors. The padding values apply to the icon's and the text's own padding
 * rather than to the Row, which keeps the gap between icon and text apart from the outer insets.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import designsystem.Dimens

@Composable
fun BaseTabRound(
  text: String,
  modifier: Modifier = Modifier,
  icon: ImageVector? = null,
  contentDescription: String? = null,
  selected: Boolean = false,
  disabled: Boolean = false,
  onClick: () -> Unit = {},
  containerColor: Color,
  pressedContainerColor: Color,
  disabledContainerColor: Color,
  selectedContainerColor: Color,
  pressedSelectedContainerColor: Color,
  borderColor: Color,
  pressedBorderColor: Color,
  disabledBorderColor: Color,
  selectedBorderColor: Color,
  pressedSelectedBorderColor: Color,
  contentColor: Color,
  pressedContentColor: Color,
  disabledContentColor: Color,
  selectedContentColor: Color,
  pressedSelectedContentColor: Color,
  padding: PaddingValues,
  iconEndPadding: Dp = Dimens.spacing(),
  cornerRadius: Dp,
  typographyText: TextStyle
) {
  // Remembered so the same source lives across recompositions. It is given to clickable, which
  // makes pressed follow touches on this Row; with indication set to null, the color changes are
  // the only press feedback.
  val interactionSource = remember { MutableInteractionSource() }
  val pressed by interactionSource.collectIsPressedAsState()

  // Disabled wins, then pressed and selected, selected, pressed, default.
  val containerTargetColor = when {
    disabled -> disabledContainerColor
    pressed && selected -> pressedSelectedContainerColor
    selected -> selectedContainerColor
    pressed -> pressedContainerColor
    else -> containerColor
  }

  // The border and content colors use the same precedence as the container color above.
  val borderTargetColor = when {
    disabled -> disabledBorderColor
    pressed && selected -> pressedSelectedBorderColor
    selected -> selectedBorderColor
    pressed -> pressedBorderColor
    else -> borderColor
  }

  val contentTargetColor = when {
    disabled -> disabledContentColor
    pressed && selected -> pressedSelectedContentColor
    selected -> selectedContentColor
    pressed -> pressedContentColor
    else -> contentColor
  }
  // Outer padding comes before clip and background, so it stays outside the painted shape. The
  // caller's modifier is chained last, so it acts inside the border and click area rather than
  // around them.
  Row(
    modifier = Modifier
      .padding(Dimens.outerPadding())
      .clip(RoundedCornerShape(cornerRadius))
      .background(containerTargetColor)
      .border(1.dp, borderTargetColor, RoundedCornerShape(cornerRadius))
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = !disabled,
        role = Role.Button,
        onClick = { onClick() })
      .then(modifier),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon takes the start, top and bottom insets, and iconEndPadding stands in for the end
    // inset. Start and end are resolved as if the layout were left-to-right.
    if (icon != null) {
      Icon(
        modifier = Modifier
          .padding(
            start = padding.calculateStartPadding(LayoutDirection.Ltr),
            top = padding.calculateTopPadding(),
            end = iconEndPadding,
            bottom = padding.calculateBottomPadding()
          ),
        imageVector = icon,
        contentDescription = contentDescription,
        tint = contentTargetColor
      )
    }
    // After an icon, the start inset becomes Dimens.spacing(), so the gap between icon and text is
    // iconEndPadding plus that spacing. For example, 4.dp and 4.dp give an 8.dp gap. Without an
    // icon, the text takes the start inset from padding.
    Text(
      modifier = Modifier.padding(
        start = if (icon != null) Dimens.spacing() else padding.calculateStartPadding(LayoutDirection.Ltr),
        top = padding.calculateTopPadding(),
        end = padding.calculateEndPadding(LayoutDirection.Ltr),
        bottom = padding.calculateBottomPadding()
      ),
      text = text,
      color = contentTargetColor,
      style = typographyText
    )
  }
}
