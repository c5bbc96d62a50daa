/*
 * Holds the flag that BaseBottomSheetFragment reads in onStart to expand or collapse its sheet.
 */
package app.fragment

class ExpandedState(val isExpanded: Boolean)
