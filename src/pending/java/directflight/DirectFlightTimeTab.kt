package directflight

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import designsystem.AppTextStyles
import designsystem.Dimens
import app.icons.getFireFilled16
import app.icons.IconsOutlined
import app.search.model.SearchVariantGroup
import app.common.text.asComposeString
import app.theme.AppTheme
import uistate.DirectFlightUiState

@Composable
fun DirectFlightTimeTab(
    state: DirectFlightUiState,
    onItemClick: (SearchVariantGroup) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors

    // Each value is assigned exactly once in either branch, so all of them stay read-only.
    val textColor: Color
    val secondTextColor: Color
    val backgroundColor: Color
    val borderColor: Color
    val iconTintColor: Color?

    if (state.isSelected) {
        textColor = colors.onAccent
        secondTextColor = colors.onAccent
        backgroundColor = colors.accent
        borderColor = colors.accent
        // A null tint doubles as the flag that hides the icon below.
        iconTintColor = if (state.hasIcon) colors.onAccent else null
    } else {
        textColor = colors.textPrimary
        // Highlighting only changes the subtitle, and only while unselected. Selection overrides
        // it.
        secondTextColor = if (state.isHighlighted) colors.textHighlighted else colors.textSecondary
        backgroundColor = colors.surface
        borderColor = colors.outline
        iconTintColor = if (state.hasIcon) colors.iconAccent else null
    }

    val shape = RoundedCornerShape(size = Dimens.cornerRadius)

    Column(
        modifier =
            modifier
                .widthIn(min = 94.dp)
                .clickable(enabled = !state.isSelected, onClick = { state.variantGroup?.let(onItemClick) })
                .border(width = 1.dp, color = borderColor, shape = shape)
                .background(color = backgroundColor, shape = shape)
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.smallSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconTintColor != null) {
                Icon(
                    imageVector = IconsOutlined.getFireFilled16(),
                    contentDescription = null,
                    tint = iconTintColor,
                )
                // The gap exists only beside the icon, so titles without one start flush.
                Spacer(modifier = Modifier.width(Dimens.smallSpacing))
            }

            Text(
                text = state.title,
                color = textColor,
                style = AppTextStyles.componentsMobileButtonSmallDefault,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        Text(
            text = state.subtitle.asComposeString(),
            color = secondTextColor,
            style = AppTextStyles.mobileTextCaptionNormal,
        )
    }
}
