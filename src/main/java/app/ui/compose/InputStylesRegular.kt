package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import designsystem.input.InputStyle
import designsystem.theme.InputStyles

/** The form fields' style: an outline with slightly rounded corners. */
fun InputStyles.regular(): InputStyle = InputStyle(RoundedCornerShape(8.dp))
