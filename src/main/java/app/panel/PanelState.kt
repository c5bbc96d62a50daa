/*
 * Two-valued panel visibility flag with the states OPEN and HIDE.
 */
package app.panel

enum class PanelState { OPEN, HIDE }
