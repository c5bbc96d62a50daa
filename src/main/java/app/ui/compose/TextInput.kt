/*
 * Builds the app's text field on Material's OutlinedTextField, with the shape taken from the given
 * InputStyle and the placeholder colour from the app theme. Leading and trailing icons go through
 * IconActionButton, which draws a plain icon or a tappable one depending on whether the action has
 * a click. The field holds no state of its own: the caller owns value and gets each edit back
 * through onValueChange.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppTheme
import designsystem.input.InputStyle

/**
 * The app's text field in [style]: its label, the placeholder while empty, an icon action on
 * either side, and the error text under it while [isError]. Edits reach the caller only through
 * [onValueChange]; the field shows [value].
 */
@Composable
fun TextInput(
    style: InputStyle,
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    label: String = "",
    placeholder: String = "",
    leadingIcon: IconAction? = null,
    trailingIcon: IconAction? = null,
    errorText: String = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
) {
    // The label and placeholder slots are always filled, even when their strings are empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        placeholder = { Text(placeholder, color = AppTheme.colors.textSecondary) },
        leadingIcon = leadingIcon?.let { action -> { IconActionButton(action) } },
        trailingIcon = trailingIcon?.let { action -> { IconActionButton(action) } },
        supportingText = if (isError && errorText.isNotEmpty()) {
            { Text(errorText) }
        } else {
            // The error text shows only when isError is true and errorText is not empty. isError
            // on its own still gives the field its error look, with nothing under it.
            null
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = style.shape,
    )
}

/** The action's icon; a button when the action has a click. */
@Composable
private fun IconActionButton(action: IconAction) {
    // Copied into a local so that the null check below makes it a non-null function for
    // IconButton.
    val onClick = action.onClick
    // With no click the icon is drawn as plain decoration, and action.enabled is not read.
    if (onClick == null) {
        // With no tint on the action, the icon takes LocalContentColor, the colour of the
        // surroundings it is drawn in.
        Icon(action.icon, action.description, tint = action.iconTint ?: LocalContentColor.current)
    } else {
        IconButton(onClick = onClick, enabled = action.enabled) {
            Icon(action.icon, action.description, tint = action.iconTint ?: LocalContentColor.current)
        }
    }
}
