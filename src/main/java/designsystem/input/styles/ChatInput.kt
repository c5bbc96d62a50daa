package designsystem.input.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import designsystem.input.InputStyle
import designsystem.theme.InputStyles

/** The chat's message field: a rounded outline. */
val InputStyles.chatInput: InputStyle
    get() = InputStyle(RoundedCornerShape(24.dp))
