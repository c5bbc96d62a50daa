/*
 * Singleton filter action with no data, told apart from ApplyChanges only by type.
 */
package app.filters

data object DiscardChanges : FilterAction
