/*
 * Info show event whose only key, "info", holds a nested map of title, the subtitle under "text",
 * and status.
 */
package analytics.order

import app.params.ReturnParams
import refund.analytics.RefundAnalyticsUserParams

class OrderRequestsInfoEvent(
    userParams: RefundAnalyticsUserParams,
    title: String,
    subtitle: String,
    status: String
) : ReturnParams() {
    override val label: String
        get() = "order_requests_info.show"

    init {
        put("info", buildMap<String, String?> {
            put("title", title)
            put("text", subtitle)
            put("status", status)
        })
    }
}
