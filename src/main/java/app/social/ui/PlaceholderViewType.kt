/*
 * Marker object whose class identifies placeholder items for the list delegate.
 */
package app.social.ui

object PlaceholderViewType
