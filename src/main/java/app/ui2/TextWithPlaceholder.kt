/*
 * Renders one line of text, or the placeholder when text is empty, ellipsized if too long. The
 * color marks three states: active, placeholder, or filled.
 */
package app.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import designsystem.AppTextStyles
import app.theme.AppTheme

@Composable
fun TextWithPlaceholder(
    text: String,
    placeholderText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false

) {
    // Enabled overrides the emptiness check: an empty text with enabled true shows the placeholder
    // string in the active color.
    val color =
        if (enabled) AppTheme.colors.contentActive
        else {
            if (text.isEmpty()) AppTheme.colors.contentPlaceholder
            else AppTheme.colors.contentPrimary
        }
    Text(
        modifier = modifier,
        text = text.ifEmpty { placeholderText },
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTextStyles.componentsMobileInputTextMediumDefault,
    )
}
