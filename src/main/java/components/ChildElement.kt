/*
 * Holds the title, selection flag, enabled flag and optional description of one child checkbox.
 */
package components

import androidx.compose.ui.text.AnnotatedString

data class ChildElement(
    val title: String,
    val isSelected: Boolean,
    val enabled: Boolean,
    val description: AnnotatedString?,
)
