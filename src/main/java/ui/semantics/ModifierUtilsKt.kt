/*
 * Adds a modifier that marks a node invisible to accessibility services without merging its
 * descendants.
 */
package ui.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

@OptIn(ExperimentalComposeUiApi::class)
internal fun Modifier.hideFromAccessibility(): Modifier =
    semantics(mergeDescendants = false) { this.invisibleToUser() }
