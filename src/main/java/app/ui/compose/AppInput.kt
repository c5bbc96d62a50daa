/*
 * Wraps an outlined Material text field in a Box so that a transparent tap overlay can sit over
 * it. The field's label, hint placeholder, read-only state and trailing icon come from the
 * parameters. Taps on the overlay go to onClick, and taps on the icon go to onEditClick.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import app.theme.InputTheme

/**
 * An input field with its [label] and [hint]. A clickable field ([isClickable] with [onClick]) takes
 * the tap itself, as a picker does, instead of opening the keyboard; the trailing icon calls
 * [onEditClick].
 */
@Composable
fun AppInput(
    inputFieldStyle: InputTheme,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String? = null,
    readOnly: Boolean = false,
    onClick: (() -> Unit)? = null,
    @DrawableRes trailingIconRes: Int? = null,
    onEditClick: (() -> Unit)? = null,
    isClickable: Boolean = false,
) {
    // A Placeholder theme makes the field read-only whatever readOnly says; the style is used for
    // nothing else here.
    val isPlaceholder = inputFieldStyle is InputTheme.Placeholder
    Box(modifier = modifier) {
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            readOnly = readOnly || isPlaceholder,
            label = { Text(label) },
            placeholder = hint?.let { { Text(it, color = AppTheme.colors.textSecondary) } },
            trailingIcon = trailingIconRes?.let { iconRes ->
                {
                    // Without onEditClick the icon still shows and takes taps, which then do
                    // nothing.
                    IconButton(onClick = { onEditClick?.invoke() }) {
                        Icon(painter = painterResource(iconRes), contentDescription = null)
                    }
                }
            },
        )
        if (isClickable && onClick != null) {
            // This overlay fills the Box and is drawn after the field, so it gets the taps first
            // and the field does not focus. It is added only when isClickable is true and onClick
            // is set.
            Box(modifier = Modifier.matchParentSize().clickable(onClick = onClick))
        }
    }
}
