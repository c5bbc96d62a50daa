/*
 * Singleton Selection case meaning everything is chosen; it carries no data.
 */
package app.calendar.selection

object AllSelection : Selection()
