/*
 * Stateless action the addon toggle sends to onSelect on every click.
 */
package app.seatselection6

internal object SeatsMenuAction : SeatsAction
