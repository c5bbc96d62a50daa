/*
 * Names two screens, each carrying the string value used for it.
 */
package analytics5

enum class AnalyticsScreen(val value: String) {
    PROFILE("profile"),
    ORDER_LIST("order_list")
}
