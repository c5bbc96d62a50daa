/*
 * Next-step choices, each paired with a public string value.
 */
package app.analytics.booking

enum class ThanksNextStep(val value: String) {
    CLOSE("continue"),
    NEW_SEARCH("repeat_search"),
}
