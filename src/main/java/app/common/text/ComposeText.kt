package app.common.text

import androidx.compose.runtime.Composable
import text.UiText

/** The text resolved through the composition's resources, as Text() and friends take it. */
@Composable
fun UiText.asComposeString(): String = asString()
