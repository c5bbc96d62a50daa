package app.spans

import androidx.compose.runtime.Composable
import app.common.text.asString
import text.UiText

/** The text resolved against the composition's resources, as the Compose screens show it. */
@Composable
fun resolveText(text: UiText): String = text.asString()
