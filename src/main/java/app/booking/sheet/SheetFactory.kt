/*
 * A screen that is shown as a bottom sheet: both a serializable fragment screen and a
 * BottomSheetScreen.
 */
package app.booking.sheet

import app.navigation6.BottomSheetScreen

internal interface SheetFactory : Screen, BottomSheetScreen
