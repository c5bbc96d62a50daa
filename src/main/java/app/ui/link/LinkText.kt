/*
 * Shows an annotated text in the theme's link colour and makes the whole text one tap target that
 * calls onClick. Spans inside the text get no clicks of their own.
 */
package app.ui.link

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.theme.AppTheme

/**
 * [text] in the link colour; a tap calls [onClick].
 */
@Composable
fun LinkText(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        color = AppTheme.colors.textLink,
        modifier = modifier.clickable(onClick = onClick),
    )
}
