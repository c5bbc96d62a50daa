/*
 * Serializable widget snapshot; only agent and state lack defaults, and tickets defaults to empty.
 */
package widget2

import java.io.Serializable

data class WidgetData(
    val direction: String? = null,

    val date: String? = null,

    val searchId: String? = null,

    val agent: String,

    val tickets: List<WidgetTicketData> = emptyList(),

    val state: WidgetState
) : Serializable
