/*
 * A Compose text button showing the given text, a small gap, then a close icon; the whole row is
 * one touch target that calls onClick.
 */
package app.mainflow.meal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import designsystem.AppSpacing

/**
 * Removes a passenger's meal: the meal's price with a cross.
 */
@Composable
fun RemoveButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = AppTheme.colors.textPrimary)
        // The gap uses the design system's inner spacing, so it follows the spacing tokens rather
        // than a fixed size.
        Spacer(modifier = Modifier.width(AppSpacing.innerSpacing))
        // No content description: the button's text is what accessibility services read for it.
        Icon(imageVector = Icons.Outlined.Close, contentDescription = null, tint = AppTheme.colors.textSecondary)
    }
}
