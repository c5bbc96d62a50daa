/*
 * Text label for input fields, drawn with one fixed label style and a color chosen from the
 * enabled, focus and error flags.
 */
package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import designsystem.AppTextStyles
import androidx.compose.material3.Text

@Composable
fun InputLabel(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    isError: Boolean = false,
) {

    // The branches are checked in order, so a disabled label always uses textDisabled. Focused,
    // error and default all give textPrimary, so only enabled changes the color.
    val labelColor = when {
        !enabled -> AppTheme.colors.textDisabled
        isFocused -> AppTheme.colors.textPrimary
        isError -> AppTheme.colors.textPrimary
        else -> AppTheme.colors.textPrimary
    }

    Text(
        text = text,
        modifier = modifier,
        color = labelColor,
        style = AppTextStyles.componentsMobileInputLabelMediumDefault,
    )

}
