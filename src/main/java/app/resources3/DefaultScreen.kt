/*
 * Screen with no arguments that SearchScreenFactory maps to the filters fragment.
 */
package app.resources3

object DefaultScreen : SearchScreen
