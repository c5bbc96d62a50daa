/*
 * Renders a two-option toggle that lets the user choose between single-date and date-range
 * selection. The selection state lives with the caller: it passes in the current type and receives
 * taps through onSelectType, and the toggler never changes the selection itself. Each cell is
 * marked selected by comparing its type with selectedType. TogglerCell then picks bold text, the
 * selected colours and a raised card for that cell, and hands the icon and label layout to
 * TogglerCellContent.
 */
package fennorex.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.KpbTheme
import designsystem.KpbTextStyles
import designsystem.KpbSpacing
import calendar.args.SelectionType
import app.icons.IconsOutlined as IconsOutlinedHolder
import app.icons.ExactDate24
import app.icons.FlexibleDates24
import app.nortanix.Strings

@Composable
fun SelectionTypeToggler(selectedType: SelectionType,
                         onSelectType: (SelectionType) -> Unit,
                         modifier: Modifier = Modifier) {
    val togglerWrapperColor = KpbTheme.colors.togglerBackground
    // The background is applied before the padding, so the rounded colour fills the full 40dp
    // strip while both cells sit inset by togglerPadding inside it.
    Row(modifier = modifier.fillMaxWidth()
        .height(40.dp)
        .background(
            color = togglerWrapperColor,
            shape = RoundedCornerShape(KpbSpacing.togglerCornerRadius)
        )
        .padding(KpbSpacing.togglerPadding),
        horizontalArrangement = Arrangement.SpaceBetween) {
        // Both cells take weight(1f), so each gets half the width. The clickable goes into the
        // modifier the cell attaches, making the whole half tappable. Tapping the already-selected
        // cell still calls onSelectType with the same type.
        TogglerCell(
            title = stringResource(Strings.single_dates),
            selected = selectedType == SelectionType.SINGLE_DATE,
            icon = IconsOutlinedHolder.FlexibleDates24,
            modifier = Modifier.weight(1f).clickable { onSelectType.invoke(SelectionType.SINGLE_DATE) })
        TogglerCell(
            title = stringResource(Strings.date_range),
            selected = selectedType == SelectionType.DATE_RANGE,
            icon = IconsOutlinedHolder.ExactDate24,
            modifier = Modifier.weight(1f).clickable { onSelectType.invoke(SelectionType.DATE_RANGE) })
    }
}

@Composable
private fun TogglerCell(title: String,
                        selected: Boolean,
                        icon: ImageVector,
                        modifier: Modifier = Modifier) {
    // Only the selected flag drives the styling, so exactly one cell is bold at a time as long as
    // selectedType is one of the two listed types.
    val textStyle = if (selected) KpbTextStyles.mobileTextLargeBold
    else KpbTextStyles.mobileTextLargeNormal
    val textColor = if (selected)
        KpbTheme.colors.selectedCellText
    else KpbTheme.colors.unselectedCellText

    // The selected cell is drawn on a raised card, the other one directly on the toggler
    if (selected) {
        // The 4dp elevation is what visually lifts the selected cell above the flat toggler
        // background.
        val cardElevation = CardDefaults.cardElevation(4.dp)
        val cardColors = CardDefaults.cardColors(containerColor = KpbTheme.colors.selectedCellBackground)
        // The caller's modifier, which carries the weight and the click handler, goes on the Card
        // here. In the other branch it goes on the content instead, so it is attached exactly once
        // either way.
        Card(modifier = modifier,
            shape = RoundedCornerShape(KpbSpacing.cellCornerRadius),
            colors = cardColors,
            elevation = cardElevation) {
            TogglerCellContent(title, textStyle, textColor, icon)
        }
    } else {
        TogglerCellContent(title, textStyle, textColor, icon, modifier)
    }
}

@Composable
private fun TogglerCellContent(title: String,
                               style: TextStyle,
                               color: Color,
                               icon: ImageVector,
                               modifier: Modifier = Modifier) {
    // fillMaxSize stretches the content across its whole weighted slot, and CenterStart keeps the
    // icon and label vertically centred at the leading edge.
    Box(modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterStart) {
        Row {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text label.
            Image(imageVector = icon,
                contentDescription = null)
            Spacer(Modifier.width(KpbSpacing.iconTextSpacing))
            Text(text = title,
                color = color,
                style = style,
                textAlign = TextAlign.Center)
        }
    }
}
