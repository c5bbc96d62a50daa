package style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.Placeholder
import designsystem.input.InputStyle

/**
 * The style of a field that stands for a choice being made, such as the place suggest query: a
 * rounded outline.
 */
fun inputStyle(theme: Placeholder): InputStyle = InputStyle(RoundedCornerShape(8.dp))
