/*
 * Draws a one-line row with a bold days-count label and, beside it, a small link-style button with
 * a down-arrow icon that forwards taps to onClick.
 */
package fennorex.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.nortanix.R
import app.theme.AppTheme
import designsystem.AppTextStyles
import app.icons.IconsOutlined
import app.icons.ArrowIosDownOutlined16
import ui.button.linkSmallButton

@Composable
fun SelectDaysCountTitle(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both children are vertically centered so the text and the icon button line up.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.days_count_title),
            style = AppTextStyles.mobileTextMediumBold,
            color = AppTheme.colors.textPrimary,
        )
        // The row only forwards the tap, and it is up to the caller what onClick does.
        linkSmallButton(
            text = AnnotatedString(stringResource(R.string.days_count_select)),
            rightIcon = IconsOutlined.ArrowIosDownOutlined16,
            onClick = onClick
        )
    }
}
