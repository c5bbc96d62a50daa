/*
 * Adapter payload carrying a single boolean visibility flag and nothing else.
 */
package app.passengers.form

import ui.adapter.delegate.AdapterPayload

internal class VisibleItem(val isVisible: Boolean) : AdapterPayload
