/*
 * Wraps a Material 3 OutlinedTextField: the caller holds the text and receives each edit through
 * onValueChange, the style gives only the outline shape, and the field is always stretched to the
 * full width after the caller's modifier.
 */
package designsystem.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.compose.IconAction

/**
 * A text field in the given style with its label and placeholder. The trailing action is a button
 * with the action's icon; while isLoading a progress indicator stands in its place.
 */
@Composable
fun AppInput(
    style: InputStyle,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailingIcon: IconAction? = null,
    placeholder: String = "",
    isLoading: Boolean = false,
    maxLines: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        placeholder = { Text(placeholder, color = AppTheme.colors.textSecondary) },
        trailingIcon = trailingIcon?.let { action ->
            {
                // isLoading counts only when a trailing action is given; with a null action there
                // is no trailing slot, so no indicator appears either.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // A null onClick leaves the button enabled but doing nothing, while
                    // action.enabled turns it off; a null iconTint falls back to the surrounding
                    // content colour.
                    IconButton(onClick = { action.onClick?.invoke() }, enabled = action.enabled) {
                        Icon(
                            imageVector = action.icon,
                            contentDescription = action.description,
                            tint = action.iconTint ?: LocalContentColor.current,
                        )
                    }
                }
            }
        },
        maxLines = maxLines,
        shape = style.shape,
    )
}
