package input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.IconAction
import designsystem.input.AppInput
import designsystem.input.InputStyle

/**
 * A text field without a label: the app's input in [style], showing [placeholder] while empty;
 * a single-line field keeps to one line.
 */
@Composable
fun textInputCore(
    modifier: Modifier,
    textState: String,
    trailingIcon: IconAction?,
    placeholder: String,
    onChange: (String) -> Unit,
    singleLine: Boolean,
    style: InputStyle,
) {
    AppInput(
        style = style,
        value = textState,
        onValueChange = onChange,
        label = "",
        modifier = modifier,
        trailingIcon = trailingIcon,
        placeholder = placeholder,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
    )
}
