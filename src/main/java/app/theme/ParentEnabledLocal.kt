/*
 * Shares a parent's enabled flag; reading it unprovided throws IllegalStateException.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

val parentEnabled = compositionLocalOf<Boolean> { error("Provide parent enabled state via 'CompositionLocalProvider'") }
