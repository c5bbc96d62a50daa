/*
 * Draws a pill-shaped tab whose container, text and icon tint, and border stroke are each chosen
 * from the caller's colours by the enabled, checked, selected and pressed flags. The press state
 * comes from a remembered interaction source shared with the click handler. The three when-blocks
 * run top to bottom, so the first matching case wins. The label comes first in the row and the
 * optional icon follows it.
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
import androidx.compose.foundation.layout.size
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
import designsystem.Dimens

/**
 * Round pill tab (the form TabRound draws) whose colours follow two flags: checked (the tab that is
 * active) and selected (the tab that was last picked). The container and content take one of four
 * colours for the four combinations, a disabled tab takes the disabled content colours, the stroke
 * follows selected and enabled, and a held press shows the plain container colour. The icon trails
 * the text.
 */
@Composable
fun BaseTabRound(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    description: String? = null,
    checked: Boolean = false,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    containerColor: Color,
    containerColorCheckedSelected: Color,
    containerColorCheckedUnselected: Color,
    containerColorUncheckedSelected: Color,
    containerColorUncheckedUnselected: Color,
    contentColorCheckedSelected: Color,
    contentColorCheckedUnselected: Color,
    contentColorUncheckedSelected: Color,
    contentColorUncheckedUnselected: Color,
    contentColorDisabledUncheckedSelected: Color,
    contentColorDisabledUncheckedUnselected: Color,
    strokeColorSelectedAndEnabled: Color,
    strokeColorUnselectedAndEnabled: Color,
    strokeColorSelectedAndDisabled: Color,
    strokeColorUnselectedAndDisabled: Color,
    padding: PaddingValues,
    strokeWidth: Dp,
    iconSize: Dp,
    textStyle: TextStyle,
) {
    // Shared with clickable below, so the pressed flag follows real touches on the tab.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // A held press on an enabled tab overrides every checked and selected combination; for example
    // checked, unselected and not pressed gives containerColorCheckedUnselected.
    val container = when {
        pressed && enabled -> containerColor
        checked && selected -> containerColorCheckedSelected
        checked -> containerColorCheckedUnselected
        selected -> containerColorUncheckedSelected
        else -> containerColorUncheckedUnselected
    }
    // Disabled is tested first, so a disabled tab takes a colour by selected alone and ignores
    // checked; a disabled, checked and selected tab still gets
    // contentColorDisabledUncheckedSelected.
    val content = when {
        !enabled && selected -> contentColorDisabledUncheckedSelected
        !enabled -> contentColorDisabledUncheckedUnselected
        checked && selected -> contentColorCheckedSelected
        checked -> contentColorCheckedUnselected
        selected -> contentColorUncheckedSelected
        else -> contentColorUncheckedUnselected
    }
    // The stroke ignores checked and pressed: enabled and selected alone pick one of four colours.
    val stroke = when {
        enabled && selected -> strokeColorSelectedAndEnabled
        enabled -> strokeColorUnselectedAndEnabled
        selected -> strokeColorSelectedAndDisabled
        else -> strokeColorUnselectedAndDisabled
    }
    // Fifty percent corners give each end a radius of half the shorter side; for a tab 40 dp high
    // and wider than that, 20 dp, which makes the pill.
    val shape = RoundedCornerShape(percent = 50)
    // The clip and the border share the pill shape so fill and stroke line up. With no indication,
    // the pressed container colour is the only press feedback, and padding comes last so the touch
    // area includes it.
    Row(
        modifier = modifier
            .clip(shape)
            .background(container)
            .border(strokeWidth, stroke, shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick,
            )
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = content, style = textStyle)
        if (icon != null) {
            // The start padding keeps a gap between the label and the trailing icon, and the icon
            // takes the same tint as the text.
            Icon(
                modifier = Modifier
                    .padding(start = Dimens.spacing())
                    .size(iconSize),
                imageVector = icon,
                contentDescription = description,
                tint = content,
            )
        }
    }
}
