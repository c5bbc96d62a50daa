package app.theme

/**
 * Declaration order is not the attribute mapping; getThemeBrand maps values 1 and 2 explicitly.
 */
enum class ThemeBrand {
    ZENVINEX,
    KUPICOM
}
