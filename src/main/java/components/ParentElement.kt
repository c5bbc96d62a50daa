/*
 * Describes the parent checkbox, with a title, a tri-state value, an enabled flag and an optional
 * description, defaulting to off, enabled and no description.
 */
package components

import androidx.compose.ui.text.AnnotatedString
import app.compose.lambda.TriState

data class ParentElement(
    val title: String,
    val state: TriState = TriState.Off,
    val enabled: Boolean = true,
    val description: AnnotatedString? = null,
)
