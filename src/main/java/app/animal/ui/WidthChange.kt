/*
 * Diff payload holding the newer model's width, which may be null.
 */
package app.animal.ui

class WidthChange(val width: Int?) : Change
