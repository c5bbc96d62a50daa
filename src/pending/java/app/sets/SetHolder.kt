/*
 * Composition local for an optional set of SetElement, null when unprovided.
 */
package app.sets

import androidx.compose.runtime.staticCompositionLocalOf

val sets = staticCompositionLocalOf<Set<SetElement>?> { null }
