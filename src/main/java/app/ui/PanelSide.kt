/*
 * Two-value enum for side or bottom panel placement, with no behavior.
 */
package app.ui

enum class PanelSide { SIDE, BOTTOM }
