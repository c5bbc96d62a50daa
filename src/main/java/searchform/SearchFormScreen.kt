package searchform

import app.screen.Screen

/**
 * Sealed set of search form destinations; SourceScreen carries the screen the form was opened
 * from, which may be null.
 */
sealed interface SearchFormScreen {
    class SourceScreen(val source: Screen?) : SearchFormScreen
}
