/*
 * Single-method contract for opening a link given as a string.
 */
package app.navigation

interface DeepLinkOpener {
    fun openLink(link: String)
}
