/*
 * Sealed base type, so a when over its cases can be exhaustive without an else branch.
 */
package app.calendar.selection

sealed class Selection
