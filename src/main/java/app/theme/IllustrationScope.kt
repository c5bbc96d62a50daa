package app.theme

/**
 * The receiver of the illustration vectors (app.illustration): they are read as
 * `KpbTheme.IllustrationXxx`, or on the scope itself.
 */
interface IllustrationScope {
    companion object : IllustrationScope
}
