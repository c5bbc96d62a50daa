package app.ui.locals

import androidx.compose.runtime.compositionLocalOf

/** Whether the enclosing input field is enabled; its icon buttons read it (true outside a field). */
val LocalInputEnabled = compositionLocalOf { true }
