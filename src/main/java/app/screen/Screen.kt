/*
 * Lists the app's screens, each paired with a lowercase string value.
 */
package app.screen

enum class Screen(val value: String) {
    HOME("home"),
    SERP("serp"),
    HOTELS("hotels"),
    PROFILE("profile"),
    PRICE_MAP("price_map")
}
