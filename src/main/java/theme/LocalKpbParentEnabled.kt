package theme

import androidx.compose.runtime.compositionLocalOf

/** Whether the enclosing KpbInputGpt is enabled; its icon button reads it (true outside a field). */
val LocalKpbParentEnabled = compositionLocalOf { true }
