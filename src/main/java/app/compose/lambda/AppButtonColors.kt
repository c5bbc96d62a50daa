package app.compose.lambda

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The design-system button's colour set, as the app's own button takes it. */
typealias AppButtonColorSet = ButtonColorSet

/** The colours of a button in its current state: the container, its border and the content. */
@Immutable
data class AppButtonColors(
    val container: Color,
    val border: Color,
    val content: Color,
)
