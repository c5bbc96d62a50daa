/*
 * Single-method contract for requesting a widget refresh, implemented by BroadcastWidgetRefresher.
 */
package widget

interface WidgetRefresher {
    fun refresh()
}
