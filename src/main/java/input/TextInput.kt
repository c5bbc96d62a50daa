package input

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.input.InputStyle

/**
 * A labelled text field in [style] that shows at least [minLines] lines; edits reach the caller
 * only through [onValueChange].
 */
@Composable
fun textInput(
    style: InputStyle,
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    minLines: Int,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        minLines = minLines,
        shape = style.shape,
    )
}
